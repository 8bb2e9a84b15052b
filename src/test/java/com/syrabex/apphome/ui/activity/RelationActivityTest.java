package com.syrabex.apphome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.R;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.RelationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.Store;

/**
 * The fans list: opened as the "me" page opens it, it shows the users the server stand-in has
 * following the user, and following one back is saved on the server and marks the row mutual; the
 * visitors list shows who visited the user's page, with the visit's time.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationActivityTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
    }

    @Test
    public void fanIsListedAndFollowingBackIsSaved() throws Exception {
        Store store = StartDriver.server().getStore();
        synchronized (store) {
            JsonArray follows = new JsonArray();
            follows.add(10001L);
            store.user(10002).add("follows", follows);
        }
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        RecyclerView list = linasList(2);
        RelationBean fan = (RelationBean) ((com.syrabex.apphome.ui.adapter.RelationAdapter) list.getAdapter()).getData().get(0);
        assertEquals(10002L, fan.getUserId());
        assertEquals("Omar", fan.getNickname());

        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.imgState).performClick();

        assertTrue(waitFor(() -> fan.getRelationType() == 3));
        assertTrue(follows(store.user(10001), 10002L));
    }

    @Test
    public void visitorsAreListedWithTheirVisitsTime() throws Exception {
        JsonObject visit = new JsonObject();
        visit.addProperty("otherId", 10001L);
        com.syrabex.appuser.ui.activity.WalletTest.post("v1/user/access", visit,
                StartDriver.login("5550002", "omar1234").get("token").getAsString());
        long after = System.currentTimeMillis();
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        RecyclerView list = linasList(11);

        RelationBean visitor = (RelationBean) ((com.syrabex.apphome.ui.adapter.RelationAdapter) list.getAdapter()).getData().get(0);
        assertEquals("Omar", visitor.getNickname());
        assertTrue(visitor.getAccessTime() > 0 && visitor.getAccessTime() <= after);
    }

    /** Lina's relations of the type, from the start, as the "me" page opens them: one row. */
    private static RecyclerView linasList(int type) throws Exception {
        assertEquals("/home/home", StartDriver.launch(15000).route);

        // ARouter runs its interceptors on a thread of its own, then starts the page on the main thread
        RouteNavigator.navigateToRelation(type);
        Intent[] opened = new Intent[1];
        assertTrue(waitFor(() -> (opened[0] = nextStarted(RelationActivity.class)) != null));
        RelationActivity activity = Robolectric.buildActivity(RelationActivity.class, opened[0]).setup().get();

        RecyclerView list = activity.binding.loadRefreshView.getRecyclerView();
        assertTrue(waitFor(() -> ((com.syrabex.apphome.ui.adapter.RelationAdapter) list.getAdapter()).getData().size() == 1));
        return list;
    }

    private static boolean follows(JsonObject user, long otherId) {
        if (!user.has("follows")) {
            return false;
        }
        for (JsonElement e : user.getAsJsonArray("follows")) {
            if (e.getAsLong() == otherId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next page started of the given class: pages that the home screen opens by itself in the
     * meantime (from its own server answers) are passed over.
     */
    private static Intent nextStarted(Class<?> page) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && page.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
