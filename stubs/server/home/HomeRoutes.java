package server.home;

import server.StandInServer;

/**
 * The home module's endpoints of the API server stand-in: the badges of the user's pages, the
 * lucky draw, the recharge offers and the activity pop-ups asked for by the main screen.
 */
public final class HomeRoutes {

    private HomeRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v1/user/find/badge/list", new BadgeListHandler(server.getStore()));
        server.route("POST", "v1/user/badge/remove", new BadgeRemoveHandler(server.getStore()));
        LuckDrawHandler luckDraw = new LuckDrawHandler(server.getStore());
        server.route("GET", "v1/user/loadActivities/activity", luckDraw.info());
        server.route("POST", "v1/user/loadActivities/lottery", luckDraw.lottery());
        server.route("GET", "v2/user/guide/recharge/info/new", new OffRechargeHandler(server.getStore()));
        SystemDialogHandler systemDialogs = new SystemDialogHandler(server.getStore());
        server.route("GET", "v2/user/app/systemTop", systemDialogs.list());
        server.route("POST", "v2/user/app/signSystemTop", systemDialogs.sign());
    }
}
