package server.misc;

import server.StandInServer;

/**
 * The greeting endpoints of the API server stand-in.
 */
public final class MiscRoutes {

    private MiscRoutes() {
    }

    public static void register(StandInServer server) {
        GreetHandler greet = new GreetHandler(server.getStore());
        server.route("GET", "v1/chat/greet/template/list", greet.templates());
        server.route("GET", "v1/chat/greet/user/list", greet.users());
        server.route("POST", "v1/chat/greet/send", greet.send());
        server.route("POST", "v1/chat/greet/template/add", greet.addTemplate());
        server.route("DELETE", "v1/chat/greet/template", greet.deleteTemplate());
    }
}
