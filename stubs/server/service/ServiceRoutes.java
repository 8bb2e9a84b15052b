package server.service;

import server.StandInServer;

/**
 * The service module's endpoints of the API server stand-in (balance, gift catalogue, sending a gift,
 * password recovery, binding a phone, deleting the account, the user's language and the server texts,
 * a call's wishes).
 */
public final class ServiceRoutes {

    private ServiceRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "v1/user/coin", new CoinHandler(server.getStore()));
        server.route("GET", "v1/user/gift/list", new GiftListHandler(server.getStore()));
        server.route("POST", "v1/user/gift/sendSingleGift", new SendGiftHandler(server.getStore()));
        server.route("GET", "v1/chat/call/wish", new CallWishHandler(server.getStore()));
        AccountHandlers account = new AccountHandlers(server.getStore());
        server.route("PUT", "v1/user/find", account.recoverPassword());
        server.route("POST", "v1/user/binding", account.bindPhone());
        server.route("DELETE", "v1/user/logout", account.deleteAccount());
        LanguageHandlers language = new LanguageHandlers(server.getStore());
        server.route("POST", "v1/user/languageHabits", language.languageHabits());
        server.route("GET", "v2/user/languagePack", language.languagePack());
    }
}
