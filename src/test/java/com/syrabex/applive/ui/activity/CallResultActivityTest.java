package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.user.UserManager;
import server.Store;

/**
 * The page after a call: Mia (who pays) has talked with Omar (60 coins a minute, half of it her
 * earnings) and the call has ended; the page the call screen opens shows the server's count and
 * takes her grade.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallResultActivityTest {

    /**
     * Omar's user id in the seeded store, used as the callee and to read his labels.
     */
    private static final long OMAR = 10002L;

    /**
     * Each post sends one of these tokens, so the server acts as that user.
     */
    private String miaToken;
    private String omarToken;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject mia = StartDriver.login("5550003", "mia12345");
        miaToken = mia.get("token").getAsString();
        StartDriver.storeLogin(mia);
        UserManager.getInstance().login();
        // Only Mia's login is stored, so the app stays signed in as her after this.
        omarToken = StartDriver.login("5550002", "omar1234").get("token").getAsString();
    }

    @Test
    public void ratedWithAGradeAndTwoLabelsThatCountOnTheOtherUser() throws Exception {
        // Reading the score first keeps the later check relative: a seed score of 0 must become 1.
        long before = labelCount("1");
        CallResultActivity page = openResultOfATalkedCall();
        assertEquals("Cost 60 coins", page.binding.tvCallCost.getText().toString());
        assertTrue(page.binding.tvCallTime.getText().toString().startsWith("Call time 00:0"));
        // The clicks below need those label rows to exist.
        waitFor(() -> page.binding.rvLabel.getAdapter().getItemCount() == 4);

        // Grade at position 3 and labels at positions 0 and 2; the asserts expect these to land on
        // label codes "1" and "3".
        click(page.binding.rvGrade, 3, R.id.imgValuationIcon);
        click(page.binding.rvLabel, 0, R.id.tvCallLabel);
        click(page.binding.rvLabel, 2, R.id.tvCallLabel);
        StartDriver.screenshot(page, new File("target/call-result.png"));
        page.binding.tvSubmit.performClick();
        // Waiting for the page to close orders the server checks after the submitted grade.
        waitFor(page::isFinishing);

        assertEquals(before + 1, labelCount("1"));
        assertEquals(before + 1, labelCount("3"));
        // Label "2" was never chosen; labelCount answers 0 when Omar has no entry for it.
        assertEquals(0, labelCount("2"));
    }

    @Test
    public void sendingWithoutAGradeAsksForOneAndClosingLeavesTheCallUngraded() throws Exception {
        // Snapshot of Omar's labels (null when he has none), compared after closing.
        JsonElement before = omar().get("labels");
        CallResultActivity page = openResultOfATalkedCall();
        waitFor(() -> page.binding.rvLabel.getAdapter().getItemCount() == 4);
        click(page.binding.rvLabel, 1, R.id.tvCallLabel);

        page.binding.tvSubmit.performClick();
        idle();
        assertEquals("Choose a rating first", page.binding.tvTip.getText().toString());
        assertFalse(page.isFinishing());

        page.binding.tvClose.performClick();
        assertTrue(page.isFinishing());
        // Leaves time for any late request before the record is compared.
        Thread.sleep(300);
        assertEquals(before, omar().get("labels"));
    }

    /**
     * Mia's call with Omar runs on the server (start, answer, both in the channel, a hang-up);
     * then the app opens the result as its call screen does.
     */
    private CallResultActivity openResultOfATalkedCall() throws Exception {
        // Each later post uses the callId this start returns, so the order start, answer,
        // connected, end must hold.
        JsonObject call = post(miaToken, "v2/chat/call/start", "\"answerId\":" + OMAR + ",\"callType\":2,\"fromType\":1");
        long callId = call.get("callId").getAsLong();
        post(omarToken, "v2/chat/call/answer", "\"callId\":" + callId + ",\"answer\":true");
        post(miaToken, "v2/chat/call/connected", "\"callId\":" + callId);
        post(miaToken, "v2/chat/call/end", "\"callId\":" + callId);

        // The CallBean is built from the start answer's other user and channel id.
        UserBean other = GsonUtil.fromJson(call.get("otherUser").toString(), UserBean.class);
        CallBean bean = new CallBean(callId, 2, 60, 30, "", call.get("channelId").getAsString(), false, 100, other);
        ARouter.getInstance().build("/live/callResult").withParcelable("callBean", bean).navigation();
        // getNextStartedActivity consumes the intent, so the one-slot array keeps it the first
        // time it is non-null.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Robolectric records the started intent but does not launch it; the page is built from it
        // here.
        CallResultActivity page = Robolectric.buildActivity(CallResultActivity.class, opened[0]).setup().get();
        waitFor(() -> page.binding.tvCallCost.getText().length() > 0);
        assertEquals("Omar", page.binding.tvName.getText().toString());
        return page;
    }

    /** The score of a label among Omar's labels on the server. */
    private static long labelCount(String code) throws Exception {
        JsonObject omar = omar();
        if (omar.has("labels")) {
            for (JsonElement e : omar.getAsJsonArray("labels")) {
                if (e.getAsJsonObject().get("label").getAsString().equals(code)) {
                    return e.getAsJsonObject().get("score").getAsLong();
                }
            }
        }
        // No labels array, or no entry with that code, counts as 0.
        return 0;
    }

    private static JsonObject omar() throws Exception {
        Store store = StartDriver.server().getStore();
        // The store is locked while copying so the record does not change mid-copy; the copy is
        // the caller's.
        synchronized (store) {
            return store.user(OMAR).deepCopy();
        }
    }

    private static void click(RecyclerView list, int position, int childId) {
        idle();
        // findViewHolderForAdapterPosition gives null for rows not laid out, hence the idle before
        // it.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        idle();
    }

    private static JsonObject post(String token, String path, String fields) throws Exception {
        // fields must be key-value pairs without braces; the JSON goes URL-encoded in the params
        // query parameter, and the POST has no body.
        String params = "{\"token\":\"" + token + "\"," + fields + "}";
        URL url = new URL(StartDriver.server().getUrl() + path + "?params=" + URLEncoder.encode(params, StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // A non-zero code fails the test with the whole envelope as its message.
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
            return envelope.getAsJsonObject("data");
        }
    }

    /** Runs what the main thread has queued, with a frame's time so that views are laid out. */
    private static void idle() {
        // idleFor also moves the looper clock 20 ms on, so delayed posts within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls every 50 ms for up to 15 s of real time, then tries once more and fails with a
        // message.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
