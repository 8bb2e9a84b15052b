package server.message;

import server.StandInServer;

/**
 * The message module's endpoints of the API server stand-in: the banners of a place, the customer
 * service accounts and the pinned users among strangers (the users' states are the live module's).
 */
public final class MessageRoutes {

    private MessageRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v2/user/app/banner", new BannerHandler(server.getStore()));
        server.route("GET", "v1/user/customerIds", new CustomerIdsHandler(server.getStore()));
        server.route("GET", "v1/chat/single/topUser/sort", new TopUserSortHandler(server.getStore()));
    }
}
