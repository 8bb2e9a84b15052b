package server.live;

import server.StandInServer;
import server.user.GameListHandler;

/**
 * The party endpoints of the API server stand-in: the IM party commands (SmartFox extension), the
 * HTTP lists of open parties, the set-up configuration (seed section "partyConfig") and the party
 * room's gifts, media reports and game box (PartyRoomHandlers), and its lucky disc (LuckyDiscHandlers).
 */
public final class PartyRoutes {

    private PartyRoutes() {
    }

    public static void register(StandInServer server) {
        PartyImHandler parties = new PartyImHandler(server.getStore());
        // Live room commands go to the live rooms' extension, the rest on to the parties'.
        LiveRoomImHandler.register(server, parties);
        server.route("GET", "v1/party/home/list", parties.homeList());
        server.route("GET", "v1/party/home/status/ifStartParty", parties.ifStartParty());
        LuckyDiscHandlers discs = new LuckyDiscHandlers(server.getStore(), parties);
        server.route("POST", "v1/party/turntable/init", discs.init());
        server.route("POST", "v1/party/turntable/join", discs.join());
        server.route("POST", "v1/party/turntable/start", discs.start());
        server.route("POST", "v1/party/turntable/end", discs.end());
        PartyRoomHandlers room = new PartyRoomHandlers(server.getStore(), parties);
        server.route("GET", "v1/user/gift/myGift", room.myGifts());
        server.route("GET", "v1/user/gift/backpack/party", room.backpackRose());
        server.route("GET", "v1/user/gift/backpack/call", room.backpackRose());
        server.route("GET", "v1/party/gift/guide", room.giftGuide());
        server.route("POST", "v1/party/media/duration", room.mediaDuration());
        server.route("PUT", "v1/party/media/state", room.mediaState());
        server.route("GET", "v1/party/gameBox/info", room.gameBoxInfo());
        server.route("POST", "v1/party/gameBox/receive", room.gameBoxReceive());
        server.route("GET", "v1/game/entrance/list", new GameListHandler(server.getStore()));
        server.route("GET", "v1/party/prepare/config", call -> {
            server.getStore().requireUser(call);
            return server.getStore().seed("partyConfig");
        });
    }
}
