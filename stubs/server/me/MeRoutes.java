package server.me;

import server.StandInServer;

/**
 * The endpoints of the "me" tab's own pages: call price, daily sign-in, treasure box, level,
 * invitations, weekly tasks and guild.
 */
public final class MeRoutes {

    private MeRoutes() {
    }

    public static void register(StandInServer server) {
        CallPriceHandler callPrice = new CallPriceHandler(server.getStore());
        server.route("POST", "v1/user/call/charge", callPrice.charge());
        server.route("PUT", "v1/user/call/price", callPrice.level());
        server.route("GET", "v2/user/common/charmsPriceRule", callPrice.rule());
        SignHandler sign = new SignHandler(server.getStore());
        server.route("GET", "v1/user/sign/list", sign.list());
        server.route("POST", "v1/user/sign/in", sign.signIn());
        InviteHandler invite = new InviteHandler(server.getStore());
        server.route("POST", "v1/user/checkInviteCode", invite.check());
        server.route("POST", "v1/user/invite/code", invite.enter());
        server.route("GET", "v1/user/invitation/reward", invite.reward());
        server.route("GET", "v1/user/invitation/income", invite.income());
        server.route("GET", "v1/user/invitation/users", invite.users());
        server.route("GET", "v1/user/invite/scroll", invite.scroll());
        server.route("GET", "v1/user/invite/rank", invite.rank());
        PropHandler prop = new PropHandler(server.getStore());
        server.route("GET", "v1/user/prop/shop", prop.shop());
        server.route("GET", "v1/user/prop/backpack", prop.backpack());
        server.route("POST", "v1/user/prop/buy", prop.buy());
        server.route("PUT", "v1/user/prop/state", prop.state());
        server.route("GET", "v1/user/weeklyTasks", new WeeklyTaskHandler(server.getStore()));
        GuildHandler guild = new GuildHandler(server.getStore());
        server.route("GET", "v1/user/guild/find", guild.find());
        server.route("GET", "v1/user/guild/check", guild.check());
        server.route("POST", "v1/user/guild/join", guild.join());
        server.route("GET", "v1/user/guild", guild.mine());
        server.route("GET", "v1/user/guild/member", guild.member());
        server.route("GET", "v1/user/guild/member/list", guild.memberList());
    }
}
