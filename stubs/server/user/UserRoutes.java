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
    }
}
