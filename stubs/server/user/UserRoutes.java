package server.user;

import server.StandInServer;

/**
 * The user module's endpoints of the API server stand-in.
 */
public final class UserRoutes {

    private UserRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v1/user/guide/mine", new GuideMineHandler(server.getStore()));
        RelationHandler relation = new RelationHandler(server.getStore());
        server.route("GET", "v1/user/relation", relation.list());
        server.route("PUT", "v1/user/relation", relation.update());
        CallCardHandler callCard = new CallCardHandler(server.getStore());
        server.route("GET", "v1/user/callCard/info", callCard.info());
        server.route("POST", "v1/user/callCard/receive", callCard.receive());
        server.route("GET", "v1/user/recharge/epay/order/list", new EpayOrderHandler(server.getStore()));
        server.route("POST", "v1/user/info", new CompleteInfoHandler(server.getStore()));
        server.route("GET", "v1/user/game/list", new SeedListHandler(server.getStore(), "games"));
        server.route("GET", "v1/user/recharge/acting/recommend", new SeedListHandler(server.getStore(), "proxyUsers"));
    }
}
