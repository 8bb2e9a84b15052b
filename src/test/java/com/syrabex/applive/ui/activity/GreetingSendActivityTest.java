/*
 * Tests the greeting screens against the server's store. signIn removes OMAR's sent greetings and
 * templates so no earlier test's records remain, and the tests then drive the activities and read
 * both the views and the store. A screen is either opened through the live home fragment with
 * StartDriver.follow or built directly with Robolectric. Every wait uses waitFor, whose Supplier
 * is done once it returns non-null, so a Boolean condition is written as "? true : null". tapChild
 * lays a list out at a fixed size so the row's view holder exists before its button is clicked.
 */
package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.applive.server.entiey.GreetMessageBean;
import com.syrabex.applive.server.entiey.SendGreetListBean;
import com.syrabex.libservice.server.impl.ServerClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Supplier;

/**
 * Greetings (/live/greetingSend) of a signed-in woman: opened from the live home's greeting
 * button, it shows her greetings and the men to greet (no age for one who gave no birthday);
 * sending the selected greeting to one of them is recorded by the server and counted against the
 * day's free greetings, which the server refuses once they are used up. The greeting editor
 * (/live/greetingMessage) adds greetings and deletes them at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingSendActivityTest {

    private static final long OMAR = 10002L;
    /** A man to greet, made once for this class's JVM. */
    private static long karim;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        Store store = StartDriver.server().getStore();
        // JUnit builds a new instance for every test, but the static field keeps the id, so the
        // user is created only before the first test; sex 2 is what gives the ♂ later checked in
        // his row.
        if (karim == 0) {
            JsonObject fields = new JsonObject();
            fields.addProperty("nickname", "Karim");
            fields.addProperty("sex", 2);
            fields.addProperty("country", "EG");
            karim = store.createUser(fields).get("userId").getAsLong();
        }
        // With both removed, the send test starts at 3 free greetings and with no greetsSent at
        // all.
        store.user(OMAR).remove("greetsSent");
        store.user(OMAR).remove("greetTemplates");
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        // what the app keeps for its requests after a login
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
    }

    @Test
    public void greetingFromTheHomeTabReachesTheServer() throws Exception {
        GreetingSendActivity page = openFromHome();
        RecyclerView users = page.findViewById(R.id.rvUser);
        // rowOf returns null until the user list has loaded karim, so waitFor keeps polling; the
        // row index is then used for tapSend.
        int row = waitFor(() -> rowOf(users, karim));
        RecyclerView rvMessage = page.findViewById(R.id.rvMessage);
        List<?> messages = waitFor(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) rvMessage.getAdapter()).getData();
            return data.isEmpty() ? null : data;
        });
        // a greeting's card is as wide as what it shows, not the strip
        waitFor(() -> rvMessage.getChildCount() > 0 ? true : null);
        assertTrue(rvMessage.getChildAt(0).getWidth() < rvMessage.getWidth());
        GreetMessageBean first = (GreetMessageBean) messages.get(0);
        // The first greeting is selected by default, so the send uses it.
        assertTrue(first.isIsSelect());
        assertEquals("Free greetings left today: 3", ((TextView) page.findViewById(R.id.tvGreetCount)).getText().toString());

        // tapSend lays the list out and clicks tvSend in karim's row.
        tapSend(users, row);
        // Karim gave no birthday: his row shows no age
        assertEquals("\u2642 ", ((TextView) users.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.atGender)).getText().toString());

        Store store = StartDriver.server().getStore();
        // The store has no greetsSent until the send request arrives, so this returns null and
        // keeps polling until then.
        JsonArray sent = waitFor(() -> store.user(OMAR).getAsJsonArray("greetsSent"));
        JsonObject greet = sent.get(0).getAsJsonObject();
        assertEquals(karim, greet.get("userId").getAsLong());
        assertEquals(first.getContent(), greet.get("content").getAsString());
        TextView count = page.findViewById(R.id.tvGreetCount);
        // One send drops the free count from 3 to 2.
        waitFor(() -> count.getText().toString().equals("Free greetings left today: 2") ? true : null);
        assertEquals("Greetings sent today: 1", ((TextView) page.findViewById(R.id.tvSentCount)).getText().toString());
        // The row's bean is marked sent once the server has accepted the greeting.
        assertTrue(((SendGreetListBean) ((BaseQuickAdapter<?, ?>) users.getAdapter()).getItem(row)).isSend());
    }

    @Test
    public void noGreetingIsSentOnceTheDaysFreeOnesAreUsed() throws Exception {
        // Three greetings dated today, to user ids 1 to 3, use up the day's free ones before the
        // screen opens, so the page shows 0 left.
        JsonArray used = new JsonArray();
        for (long id = 1; id <= 3; id++) {
            JsonObject greet = new JsonObject();
            greet.addProperty("userId", id);
            greet.addProperty("content", "Hi");
            greet.addProperty("day", LocalDate.now().toString());
            used.add(greet);
        }
        StartDriver.server().getStore().user(OMAR).add("greetsSent", used);

        GreetingSendActivity page = Robolectric.buildActivity(GreetingSendActivity.class).setup().get();
        RecyclerView users = page.findViewById(R.id.rvUser);
        int row = waitFor(() -> rowOf(users, karim));
        TextView count = page.findViewById(R.id.tvGreetCount);
        waitFor(() -> count.getText().toString().equals("Free greetings left today: 0") ? true : null);

        tapSend(users, row);

        // The refusal shows a toast, while the store keeps only the three prefilled sends and
        // karim's row stays unmarked.
        Toast toast = waitFor(ShadowToast::getLatestToast);
        assertNotNull(toast);
        assertEquals(3, StartDriver.server().getStore().user(OMAR).getAsJsonArray("greetsSent").size());
        assertFalse(((SendGreetListBean) ((BaseQuickAdapter<?, ?>) users.getAdapter()).getItem(row)).isSend());
    }

    @Test
    public void aGreetingWrittenInTheEditorIsAddedAtTheServer() throws Exception {
        Store store = StartDriver.server().getStore();
        GreetingSendActivity page = Robolectric.buildActivity(GreetingSendActivity.class).setup().get();
        RecyclerView messages = page.findViewById(R.id.rvMessage);
        // the add tile (a null entry) follows the greetings while more may be added
        int addTile = waitFor(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData();
            // The last index is the add tile's.
            return data.isEmpty() ? null : data.size() - 1;
        });
        assertEquals(null, ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getItem(addTile));

        // ivAdd on the add tile opens the editor.
        StartDriver.Arrival arrival = StartDriver.follow(page, () -> tapChild(messages, addTile, R.id.ivAdd), 20000);
        assertEquals("/live/greetingMessage", arrival.route);
        GreetingMessageActivity editor = (GreetingMessageActivity) arrival.screen;
        // The template count before any edit; a save must grow it by exactly one.
        int before = store.user(OMAR).getAsJsonArray("greetTemplates").size();

        // an empty greeting is not sent
        editor.findViewById(R.id.tvSave).performClick();
        // One idle runs the click's work before the count is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, store.user(OMAR).getAsJsonArray("greetTemplates").size());

        ((TextView) editor.findViewById(R.id.etContent)).setText("Good evening!");
        editor.findViewById(R.id.tvSave).performClick();
        // The editor finishes once the save is done, and the new greeting is appended last, at
        // index before.
        waitFor(() -> editor.isFinishing() ? true : null);
        JsonArray templates = store.user(OMAR).getAsJsonArray("greetTemplates");
        assertEquals(before + 1, templates.size());
        assertEquals("Good evening!", templates.get(before).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aGreetingDeletedInTheEditorLeavesTheSendersList() throws Exception {
        Store store = StartDriver.server().getStore();
        GreetingSendActivity page = Robolectric.buildActivity(GreetingSendActivity.class).setup().get();
        RecyclerView messages = page.findViewById(R.id.rvMessage);
        // before is the adapter's size, which includes the trailing add tile.
        int before = waitFor(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData();
            return data.isEmpty() ? null : data.size();
        });
        GreetMessageBean first = (GreetMessageBean) ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getItem(0);

        // ivEdit on the first greeting opens the editor filled with that greeting's text.
        StartDriver.Arrival arrival = StartDriver.follow(page, () -> tapChild(messages, 0, R.id.ivEdit), 20000);
        GreetingMessageActivity editor = (GreetingMessageActivity) arrival.screen;
        assertEquals(first.getContent(), ((TextView) editor.findViewById(R.id.etContent)).getText().toString());
        editor.findViewById(R.id.tvDelete).performClick();

        // The sender's list drops one row after the delete, without being reopened.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().size() == before - 1 ? true : null);
        JsonArray left = store.user(OMAR).getAsJsonArray("greetTemplates");
        // The store holds before - 2: the adapter count minus the add tile and the deleted
        // greeting; for example 4 rows (3 greetings and the tile) leave 2.
        assertEquals(before - 2, left.size());
        // No remaining template may carry the deleted text.
        for (int i = 0; i < left.size(); i++) {
            assertFalse(first.getContent().equals(left.get(i).getAsJsonObject().get("content").getAsString()));
        }
        assertTrue(editor.isFinishing());
    }

    private static GreetingSendActivity openFromHome() throws Exception {
        // The live home is a fragment, so it is hosted in a bare activity and committed with
        // commitNow, which makes its view exist before imgHi is tapped.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/live/liveHome").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Runs the home's queued main-thread work before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        StartDriver.Arrival arrival = StartDriver.follow(activity,
                () -> home.requireView().findViewById(R.id.imgHi).performClick(), 20000);
        assertEquals("/live/greetingSend", arrival.route);
        return (GreetingSendActivity) arrival.screen;
    }

    private static Integer rowOf(RecyclerView list, long userId) {
        // Each item is cast to SendGreetListBean; null means karim is not loaded yet, and waitFor
        // keeps polling on that.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((SendGreetListBean) rows.get(i)).getUserId() == userId) {
                return i;
            }
        }
        return null;
    }

    private static void tapSend(RecyclerView list, int row) {
        tapChild(list, row, R.id.tvSend);
    }

    private static void tapChild(RecyclerView list, int row, int id) {
        // After scrolling, the list is measured and laid out at 480 by 2000, which binds view
        // holders for the rows in that area; row must fall within it for the holder to be found.
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        holder.itemView.findViewById(id).performClick();
    }

    private static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        // Polls every 20 ms for up to 20 s, idling the main looper before each try, and returns
        // the first non-null value. Once the deadline passes it throws without a last check.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
