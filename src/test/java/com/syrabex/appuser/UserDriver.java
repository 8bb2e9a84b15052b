package com.syrabex.appuser;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.user.UserManager;

/**
 * What the user-page tests do as the user: sign in, open the "me" tab as the home screen opens it,
 * tap its entries, and wait for what the server answered to show.
 */
public final class UserDriver {

    /** Mia (seed user 10003). */
    public static final long MIA = 10003L;

    private UserDriver() {
    }

    /** Mia signs in: the server's login kept as the app keeps it, and the app's login run. */
    public static void signInMia() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject mia = StartDriver.login("5550003", "mia12345");
        StartDriver.storeLogin(mia);
        UserManager.getInstance().login();
        idle();
    }

    /** The "me" tab as the home screen opens it: the fragment of its route, in an activity. */
    public static FragmentActivity openMe() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/user/MyFragment").navigation(host);
        assertNotNull(fragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /** Taps a view of the screen and follows the app to the screen it opens. */
    public static FragmentActivity tapAndFollow(FragmentActivity from, int viewId) throws InterruptedException {
        StartDriver.Arrival arrival = StartDriver.follow(from, () -> from.findViewById(viewId).performClick(), 10_000);
        assertNotNull("no screen opened, route " + arrival.route, arrival.screen);
        idle();
        return (FragmentActivity) arrival.screen;
    }

    /** The first TextView under root that shows text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof RecyclerView) {
            layout((RecyclerView) root);
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        idle();
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    public static String latestToastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = firstText(toast.getView());
            if (text != null) {
                return text.getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View root) {
        if (root instanceof TextView) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
