package server.call;

import server.StandInServer;

/**
 * The one-to-one call endpoints of the API server stand-in, and a woman's waiting for calls.
 */
public final class CallRoutes {

    private CallRoutes() {
    }

    public static void register(StandInServer server) {
        CallHandler calls = new CallHandler(server.getStore());
        server.route("POST", "v2/chat/call/start", calls.start());
        server.route("POST", "v1/chat/call/prepare", calls.prepare());
        server.route("POST", "v2/chat/call/answer", calls.answer());
        server.route("POST", "v2/chat/call/refuse", calls.refuse());
        server.route("POST", "v2/chat/call/cancel", calls.cancel());
        server.route("POST", "v1/chat/call/noAnswer", calls.noAnswer());
        server.route("POST", "v2/chat/call/connected", calls.connected());
        server.route("POST", "v2/chat/call/check", calls.check());
        server.route("POST", "v2/chat/call/end", calls.end());
        server.route("GET", "v1/user/call/info", calls.info());
        server.route("POST", "v1/user/call/grade", calls.grade());
        server.route("POST", "v1/chat/screenshot/save", calls.screenshot());
        CallWaitingHandler waiting = new CallWaitingHandler(server.getStore());
        server.route("GET", "v1/party/live/config", waiting.openInfo());
        server.route("POST", "v1/chat/waitingCall/start", waiting.start());
        server.route("DELETE", "v1/chat/waitingCall/end", waiting.end());
    }
}
