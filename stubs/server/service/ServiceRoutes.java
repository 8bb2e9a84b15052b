package server.service;

import server.StandInServer;

/**
 * The service module's endpoints of the API server stand-in (balance, gift catalogue, sending a gift).
 */
public final class ServiceRoutes {

    private ServiceRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v1/user/coin", new CoinHandler(server.getStore()));
        server.route("GET", "v1/user/gift/list", new GiftListHandler(server.getStore()));
        server.route("POST", "v1/user/gift/sendSingleGift", new SendGiftHandler(server.getStore()));
        server.route("GET", "v2/user/languagePack", new LanguagePackHandler(server.getStore()));
    }
}
