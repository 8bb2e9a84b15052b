package com.syrabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.ui.activity.WelcomeActivity;
import com.syrabex.libservice.utils.HawkUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserManager;
import server.StandInServer;

/**
 * Starts the app as Android does under Robolectric: the API server stand-in on a free localhost
 * port, the app (MyApplication, booted by Robolectric from the manifest) pointed at it through
 * its own server setting, then the launcher activity, followed to where it routes.
 */
public final class StartDriver {

    private static final Pattern LOST_ROUTE = Pattern.compile("path \\[([^\\]]+)\\]");
    private static StandInServer server;

    private StartDriver() {
    }

    /** The server stand-in, started once for this JVM. */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start(0, System.getProperty("start.seed"));
        }
        return server;
    }

    /**
     * Points the app at the server stand-in: stores the "serverCustom" environment and its URL
     * (what the debug environment switch stores) and lets the app pick its server again; the
     * translator's address ("tagTranslateUrl") is the translator stand-in's on that server.
     */
    public static void useServerStandIn() throws IOException {
        HawkUtil.put("hawkTagServerConfigs", "serverCustom");
        HawkUtil.put("tagCustomIp", server().getUrl());
        HawkUtil.put("tagTranslateUrl", server().getUrl() + "language/translate/v2");
        ((MyApplication) RuntimeEnvironment.getApplication()).applyServerEnv();
        routeFromThisApplication();
    }

    /**
     * Robolectric gives each test a new Application, while the router (statics of the test JVM)
     * keeps the first one it was initialised with and would start activities from it, out of the
     * test's sight: points the router at this test's Application.
     */
    private static void routeFromThisApplication() {
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            try {
                java.lang.reflect.Field context = Class.forName(holder).getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Asks the server stand-in for a login by phone number and password (sent Base64-encoded, as
     * the app's login sends it); answers the user's data.
     */
    public static JsonObject login(String phone, String password) throws IOException {
        JsonObject params = new JsonObject();
        params.addProperty("loginForm", 2);
        params.addProperty("phoneNumber", phone);
        params.addProperty("password", java.util.Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
        return login(params);
    }

    /** Asks the server stand-in for a login (or sign-up) of the given form; answers the user's data. */
    public static JsonObject login(JsonObject params) throws IOException {
        URL url = new URL(server().getUrl() + "v1/user/login?params="
                + URLEncoder.encode(params.toString(), StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 0) {
                throw new IOException(envelope.get("msg").getAsString());
            }
            return envelope.getAsJsonObject("data");
        }
    }

    /**
     * Starts from no stored login. Robolectric gives each test new storage, but the app's session
     * holder lives on in the test JVM, so the app's own logout clears it.
     */
    public static void forgetLogin() {
        UserManager.getInstance().logout();
    }

    /**
     * Keeps a user the server stand-in logged in as the app's stored login (what the app keeps
     * after a login), so that the next start finds a stored token.
     */
    public static void storeLogin(JsonObject user) {
        UserManager.getInstance().setUser(GsonUtil.fromJson(user.toString(), UserBean.class));
        KVUtil.put(UserManager.KEY_HAWK_IS_LOGIN, true);
    }

    /** Where the launch went: the route path, and the screen it opened (null when none). */
    public static final class Arrival {
        public final String route;
        public final Activity screen;
        /** The screen it was routed from (the launcher for a launch). */
        public final Activity from;

        Arrival(String route, Activity screen, Activity from) {
            this.route = route;
            this.screen = screen;
            this.from = from;
        }

        /** The screen that shows now: the one routed to, else the one routed from. */
        public Activity shown() {
            return screen != null ? screen : from;
        }
    }

    /**
     * Launches WelcomeActivity as the launcher does and runs the main looper (and waits for
     * background work) until it routes on: to a started activity, or to a route that is not in
     * the build (then ARouter's degrade service handles it).
     */
    public static Arrival launch(long timeoutMillis) throws InterruptedException {
        // ARouter logs each route it cannot find; that is how a route not in the build is told
        ARouter.openLog();
        ShadowLog.clear();
        // A cold start: the home screen of an earlier test in this JVM (statics outlive its
        // Application) is not open, else the launcher takes home for open and routes there twice.
        ActivityCollector.get().closeMain();
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // Not made visible: its splash screen holds every frame until a route arrives, and a
        // route that is not in the build never arrives (the screenshot draws the views itself).
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, launcher)
                .create().start().postCreate(null).resume();
        WelcomeActivity welcome = controller.get();
        return arrive(welcome, timeoutMillis);
    }

    /**
     * Does what a user does on a screen (a tap, a typed text) and follows the app to where it
     * routes next, as {@link #launch(long)} does.
     */
    public static Arrival follow(Activity from, Runnable userAction, long timeoutMillis) throws InterruptedException {
        ShadowLog.clear();
        userAction.run();
        return arrive(from, timeoutMillis);
    }

    private static Arrival arrive(Activity from, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStarted(from);
            if (next != null) {
                return new Arrival(routeOf(next), open(next), from);
            }
            String lost = lostRoute();
            if (lost != null) {
                return new Arrival(lost, null, from);
            }
            Thread.sleep(50);
        }
        return new Arrival(null, null, from);
    }

    /** The next activity the app started by its class (other intents, e.g. system pages, are passed over). */
    private static Intent nextStarted(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null
                || (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** The route ARouter reported as not found (it logs each one under "ARouter::"). */
    private static String lostRoute() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter::")) {
            if (item.msg != null && item.msg.contains("There is no route match")) {
                Matcher m = LOST_ROUTE.matcher(item.msg);
                if (m.find()) {
                    return m.group(1);
                }
            }
        }
        return null;
    }

    /** The route path of the started activity, from the app's route tables. */
    private static String routeOf(Intent intent) {
        String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            try {
                group.getConstructor().newInstance().loadInto(atlas);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (RouteMeta meta : atlas.values()) {
                if (meta.getDestination().getName().equals(cls)) {
                    return meta.getPath();
                }
            }
        }
        return cls;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The text the last toast showed (the app's toasts show their text in a view of their own), or null. */
    public static String latestToastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(android.view.View view) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textIn(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Saves what the activity's window shows as a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
