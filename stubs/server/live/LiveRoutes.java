package server.live;

import server.StandInServer;
import sfs2x.client.SmartFox;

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
        // home tab lists
        server.route("GET", "v1/user/discover/list", new DiscoverHandler(server.getStore()));
        server.route("GET", "v1/user/main/list", new MainListHandler(server.getStore()));
        // the last activity the lists show: a user leaving the IM (IM user names are user ids)
        SmartFox.setLogoutListener(name -> server.getStore().active(Long.parseLong(name)));
        server.route("POST", "v1/user/userState", new UserStateHandler(server.getStore()));
        server.route("GET", "v1/chat/fakeCall/user", new FakeCallHandler(server.getStore()));
        server.route("GET", "v1/game/sweet/fakeCallUser", new FakeCallHandler(server.getStore()));
        MatchHandler match = new MatchHandler(server.getStore());
        server.route("POST", "v2/chat/matchingCall/start", match.start());
        server.route("DELETE", "v1/chat/matchingCall/end", match.end());
        server.route("GET", "v1/chat/matchingCall/list", match.list());
        server.route("GET", "v1/chat/matchingCall/detail", match.detail());
        CountryLanguageHandler countries = new CountryLanguageHandler(server.getStore());
        server.route("GET", "v1/user/country/language", countries);
        server.route("GET", "v1/user/country/recommend", countries.recommend());
        LiveRoomListHandler liveRooms = new LiveRoomListHandler(server.getStore());
        server.route("GET", "v1/party/live/list", liveRooms.list());
        server.route("GET", "v1/party/live/rank/entrance", liveRooms.rankEntrance());
        SweetCallHandler sweetCall = new SweetCallHandler(server.getStore());
        server.route("GET", "v1/user/sweet/call/config", sweetCall.config());
        server.route("GET", "v1/game/sweet/getSweetCallInfo", sweetCall.user());
        server.route("GET", "v1/user/recharge/liveRechargeDetail", new LiveRechargeDetailHandler(server.getStore()));
    }
}
