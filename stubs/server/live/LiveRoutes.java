package server.live;

import server.StandInServer;

/**
 * The live module's endpoints of the API server stand-in.
 */
public final class LiveRoutes {

    private LiveRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v1/user/rank/charm", new AnchorRankingHandler(server.getStore()));
        GameBetHandler gameBet = new GameBetHandler(server.getStore());
        server.route("GET", "v1/game/bet/help", gameBet.rules());
        server.route("GET", "v1/game/bet/history", gameBet.history());
    }
}
