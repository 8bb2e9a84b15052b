package server.message;

import server.StandInServer;
import sfs2x.client.SmartFox;

/**
 * The message module's endpoints of the API server stand-in: the banners of a place, the customer
 * service accounts, the pinned users among strangers, a new chat's quick replies, its free and
 * paid messages (the IM stand-in lets a paid one through when it is paid) and the invitation to
 * recharge (the users' states are the live module's).
 */
public final class MessageRoutes {

    private MessageRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v2/user/app/banner", new BannerHandler(server.getStore()));
        server.route("GET", "v1/user/customerIds", new CustomerIdsHandler(server.getStore()));
        server.route("GET", "v1/chat/single/topUser/sort", new TopUserSortHandler(server.getStore()));
        server.route("POST", "v1/chat/greet/message/quick", new QuickGreetHandler(server.getStore()));
        ChatFreeCountHandler chatFree = new ChatFreeCountHandler(server.getStore(), new PrivateChatCounts().listen());
        server.route("GET", "v1/chat/single/message/getManFreeMsgNum", chatFree.manFreeMsgNum());
        server.route("GET", "v1/chat/single/message/freeCount", chatFree.freeCount());
        server.route("GET", "v1/chat/single/message/freePayIncome", chatFree.freePayIncome());
        SmartFox.setPrivateMessageGate(chatFree::pay);
        server.route("GET", "v1/chat/single/message/getGuidedRechargeInfo", new InviteRechargeHandler(server.getStore()));
    }
}
