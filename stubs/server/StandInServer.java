package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import server.start.AppConfigHandler;
import server.start.AppKeysHandler;
import server.start.LoginHandler;
import server.start.LogoutHandler;
import server.start.PhoneRegisteredHandler;
import server.start.QuickLoginHandler;
import server.start.SmsCodeHandler;
import server.start.TrackerConfigHandler;
import server.start.UserInfoHandler;

/**
 * Stand-in for the app's API server (which is not part of the app): a small HTTP server on the
 * JDK's com.sun.net.httpserver, on localhost. Each endpoint is a {@link Handler} registered by
 * verb and path in {@link #routes()}; answers go out in the app's ServerResult envelope, computed
 * from what the app sent and from the data in {@link Store} (seeded from seed.json).
 * <p>
 * Run: {@code java -cp <classes> server.StandInServer [port] [seed.json]} (port 0 = a free one).
 */
public class StandInServer {

    /** The envelope's fields and its success code, as the app's ServerResult reads them. */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_MESSAGE = "msg";
    public static final String FIELD_DATA = "data";
    public static final int CODE_SUCCESS = 0;

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Store store;
    private final server.files.FileHandler files;
    private HttpServer http;

    public StandInServer(Store store) {
        this.store = store;
        this.files = new server.files.FileHandler(store);
        routes();
    }

    /** The endpoints, one handler per verb and path (paths without the leading slash). */
    private void routes() {
        // start-up: config, update check, auto-login
        route("GET", "v1/user/app/config", new AppConfigHandler(store));
        route("GET", "v1/user/app/trackConfig", new TrackerConfigHandler(store));
        route("GET", "v1/user/app/key", new AppKeysHandler(store));
        route("POST", "v1/user/login", new LoginHandler(store));
        route("POST", "v1/user/quickLogin", new QuickLoginHandler(store));
        route("GET", "v1/user/info", new UserInfoHandler(store));
        // phone sign-up check and login
        route("GET", "v1/user/isRegistered", new PhoneRegisteredHandler(store));
        route("POST", "v1/user/sms/send", new SmsCodeHandler(store));
        route("PUT", "v1/user/logout", new LogoutHandler(store));
        // live module
        server.live.LiveRoutes.register(this);
        server.live.PartyRoutes.register(this);
        server.call.CallRoutes.register(this);
        // user module
        server.user.UserRoutes.register(this);
        // service module
        server.service.ServiceRoutes.register(this);
        // home module
        server.home.HomeRoutes.register(this);
        // message module
        server.message.MessageRoutes.register(this);
        // short videos
        server.video.VideoRoutes.register(this);
        // greetings
        server.misc.MiscRoutes.register(this);
        // the "me" tab's pages
        server.me.MeRoutes.register(this);
        // push messages
        server.push.PushRoutes.register(this);
        // translation (and the translator host's stand-in)
        server.translate.TranslateRoutes.register(this);
    }

    public void route(String method, String path, Handler handler) {
        handlers.put(key(method, path), handler);
    }

    public Store getStore() {
        return store;
    }

    private static String key(String method, String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return method.toUpperCase() + " " + p;
    }

    /** Starts listening on localhost; port 0 takes a free port. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at ("tagCustomIp"). */
    public String getUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (files.serve(exchange)) {
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), body, exchange.getRequestHeaders());
        Handler handler = handlers.get(key(call.method, call.path));
        int status = 200;
        JsonObject envelope = new JsonObject();
        if (handler == null) {
            status = 404;
            envelope.addProperty(FIELD_CODE, 404);
            envelope.addProperty(FIELD_MESSAGE, "No such endpoint: " + call.method + " " + call.path);
        } else {
            try {
                Object data = handler.handle(call);
                envelope.addProperty(FIELD_CODE, CODE_SUCCESS);
                envelope.addProperty(FIELD_MESSAGE, "success");
                envelope.add(FIELD_DATA, gson.toJsonTree(data));
            } catch (ApiException e) {
                envelope.addProperty(FIELD_CODE, e.getCode());
                envelope.addProperty(FIELD_MESSAGE, e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                envelope.addProperty(FIELD_CODE, 500);
                envelope.addProperty(FIELD_MESSAGE, String.valueOf(e));
            }
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Starts a server with the seed file at the given path (or the default one). */
    public static StandInServer start(int port, String seedPath) throws IOException {
        Path seed = Paths.get(seedPath == null ? DEFAULT_SEED : seedPath);
        return new StandInServer(new Store(seed)).start(port);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println("API server stand-in on " + server.getUrl());
        Thread.currentThread().join();
    }
}
