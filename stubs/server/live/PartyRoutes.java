package server.live;

import server.StandInServer;
import sfs2x.client.SmartFox;

/**
 * The party endpoints of the API server stand-in: the IM party commands (SmartFox extension), the
 * HTTP lists of open parties and the set-up configuration (seed section "partyConfig").
 */
public final class PartyRoutes {

    private PartyRoutes() {
    }

    public static void register(StandInServer server) {
        PartyImHandler parties = new PartyImHandler(server.getStore());
        SmartFox.setExtensionHandler(parties);
        server.route("GET", "v1/party/home/list", parties.homeList());
        server.route("GET", "v1/party/home/status/ifStartParty", parties.ifStartParty());
        server.route("GET", "v1/party/prepare/config", call -> {
            server.getStore().requireUser(call);
            return server.getStore().seed("partyConfig");
        });
    }
}
