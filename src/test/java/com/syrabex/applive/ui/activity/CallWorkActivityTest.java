/*
 * Drives the one-to-one video call page end to end under Robolectric. The app is signed in as MIA,
 * and OMAR's side is played by hand through three channels: a second SmartFox client that collects
 * her "chat" signals, HTTP posts to the call API made by omar(), and an RtcEngineImpl that joins
 * the call's channel. signIn must run its steps in order: the edited seed is written and named in
 * a system property before useServerStandIn, then both logins happen, then OMAR's IM login. Every
 * wait goes through waitFor, which idles the main looper between checks so callbacks posted to the
 * main thread get to run.
 */
package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.syrabex.StartDriver;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.applive.R;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.user.UserManager;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.internal.RtcEngineImpl;
import sfs2x.client.SmartFox;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.requests.LoginRequest;

/**
 * One-to-one call: Mia (a man, by the app's sex codes) calls Omar (a woman) from their chat; Omar's
 * side is played through the servers (IM client, API calls, RTC channel). Her price is 60 coins a
 * minute, half of it her earnings (seed).
 */
@RunWith(RobolectricTestRunner.class)
public class CallWorkActivityTest {

    private static final long OMAR = 10002L;
    private static final long MIA = 10003L;

    /**
     * The SmartFox event thread adds to this list while waitForSignal iterates it on the test
     * thread, so a copy-on-write list lets both happen without locking. JUnit builds a new
     * instance for each test, so each test starts with an empty list.
     */
    private final List<ChatMessage> omarSignals = new CopyOnWriteArrayList<>();
    /**
     * OMAR's own IM connection, opened in signIn and closed in signOut.
     */
    private SmartFox omarIm;
    /**
     * OMAR's login token; it is her IM password and goes into the params of every omar() call.
     */
    private String omarToken;

    @Before
    public void signIn() throws Exception {
        // The server's config has the content-safety snapshots of calls on: two shots, a second apart
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        seed.getAsJsonObject("config").addProperty("callScreenshotSwitch", 1);
        seed.getAsJsonObject("config").addProperty("callSnapCount", 2);
        seed.getAsJsonObject("config").addProperty("callSnapTimeinterval", 1);
        // The edited seed goes to a separate file, so stubs/server/seed.json on disk stays
        // unchanged; the property naming it is set before useServerStandIn is called.
        Path file = Path.of("target/seed-call-snapshots.json");
        Files.writeString(file, seed.toString());
        System.setProperty("start.seed", file.toString());
        StartDriver.useServerStandIn();
        // ARouter logs the routes it cannot find (the result page is not in the build)
        ARouter.openLog();
        // The app is signed in as MIA: the login answer is stored where the app reads it, then
        // UserManager picks it up.
        StartDriver.storeLogin(StartDriver.login("5550003", "mia12345"));
        UserManager.getInstance().login();
        // the app's config, as its start loads it (an incoming call counts within its wait time)
        RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig());
        // Camera and microphone are granted up front, so the call page's permission checks for
        // them pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        omarToken = StartDriver.login("5550002", "omar1234").get("token").getAsString();
        omarIm = new SmartFox();
        // Only extension responses whose cmd is "chat" are kept, converted to ChatMessage; their
        // content holds the call status word that waitForSignal matches, such as START or OVER.
        omarIm.addEventListener(SFSEvent.EXTENSION_RESPONSE, event -> {
            if ("chat".equals(event.getArguments().get("cmd"))) {
                omarSignals.add(ImManager.fromParams((ISFSObject) event.getArguments().get("params")));
            }
        });
        omarIm.connect("localhost", 9933);
        // Logs in with OMAR's id as the user name and her token as the password, in the app's IM
        // zone.
        omarIm.send(new LoginRequest(String.valueOf(OMAR), omarToken, ImManager.ZONE));
        // Runs the main-thread work queued during login before a test begins.
        idle();
    }

    @After
    public void signOut() {
        // Closing OMAR's connection lets the next test's signIn open a fresh one.
        omarIm.disconnect();
    }

    @Test
    public void manCallsWomanSheAnswersTheyTalkChargedByTheMinuteAndHeHangsUp() throws Exception {
        // The balance before the call; each charge below is checked as a difference from it.
        long coins = UserUtil.getRechargeCoin();
        CallWorkActivity page = callOmarFromChat();
        long callId = page.getCurrentCallBean().getCallId();
        // START reaches OMAR's client when the call rings, and its sender must be MIA, the caller.
        ChatMessage start = waitForSignal("START");
        assertEquals(MIA, start.getSender());

        // Omar picks up on her side and comes into the call's channel.
        assertEquals(0, omar("v2/chat/call/answer", callId, "\"answer\":true").get("code").getAsInt());
        // The app enters the channel only after the answer reaches it, so this keeps idling until
        // isInChannel turns true.
        waitFor(page::isInChannel);
        RtcEngineImpl omarRtc = new RtcEngineImpl();
        // OMAR joins the same channel id with her user id cast to int as the RTC uid, and a null
        // token.
        omarRtc.joinChannel(null, page.getCurrentCallBean().getChannelId(), (int) OMAR, new ChannelMediaOptions());
        waitFor(() -> page.getCallFragmentHelper().getCallingFragment() != null
                && page.getCallFragmentHelper().getCallingFragment().isResumed());

        // The first minute is charged as the call connects (her price, 60), and the app is told.
        waitFor(() -> UserUtil.getRechargeCoin() == coins - 60);
        // Right after connecting, the server's check reports zero online time; after the hang-up
        // below it must be above zero.
        JsonObject check = omar("v2/chat/call/check", callId, null);
        assertEquals(0, check.getAsJsonObject("data").get("onlineTime").getAsLong());

        Fragment calling = page.getCallFragmentHelper().getCallingFragment();
        // follow performs the tap, then waits up to 15 s for the next screen the page starts and
        // returns its route and screen.
        StartDriver.Arrival result = StartDriver.follow(page,
                () -> calling.requireView().findViewById(R.id.tvHangUp).performClick(), 15000);
        assertEquals("/live/callResult", result.route);
        assertTrue(page.isFinishing());
        // OVER reaches OMAR once MIA's side has ended the call.
        assertNotNull(waitForSignal("OVER"));
        assertTrue(omar("v2/chat/call/check", callId, null).getAsJsonObject("data").get("onlineTime").getAsLong() > 0);
        omarRtc.destroy();
    }

    @Test
    public void womanRefusesTheCallPageClosesAndNothingIsCharged() throws Exception {
        long coins = UserUtil.getRechargeCoin();
        CallWorkActivity page = callOmarFromChat();
        long callId = page.getCurrentCallBean().getCallId();
        waitForSignal("START");

        assertEquals(0, omar("v2/chat/call/refuse", callId, null).get("code").getAsInt());
        // A refusal closes MIA's page, and the balance must stay as it was because no minute was
        // charged.
        waitFor(page::isFinishing);
        assertEquals(coins, UserUtil.getRechargeCoin());
        // the call is over on the server: answering it now is refused
        assertTrue(omar("v2/chat/call/answer", callId, "\"answer\":true").get("code").getAsInt() != 0);
    }

    @Test
    public void callerHangsUpWhileItRingsAndTheWomanIsToldItWasCancelled() throws Exception {
        long coins = UserUtil.getRechargeCoin();
        CallWorkActivity page = callOmarFromChat();
        waitForSignal("START");
        // The prepare fragment is the ringing view; its buttons are only tapped once it is
        // resumed.
        waitFor(() -> page.getCallFragmentHelper().getPrepareFragment() != null
                && page.getCallFragmentHelper().getPrepareFragment().isResumed());
        // a woman's page shows her charm level, if any, and no rich-level badge
        assertEquals(View.GONE, page.getCallFragmentHelper().getPrepareFragment().requireView().findViewById(R.id.richView).getVisibility());

        // A hang-up tap while the call still rings must finish the page, send CANCEL to OMAR and
        // leave the balance as it was.
        page.getCallFragmentHelper().getPrepareFragment().requireView().findViewById(R.id.imgHangUp).performClick();
        waitFor(page::isFinishing);
        assertNotNull(waitForSignal("CANCEL"));
        assertEquals(coins, UserUtil.getRechargeCoin());
    }

    @Test
    public void womanCallsTheManHeAnswersAndSheHangsUp() throws Exception {
        long coins = UserUtil.getRechargeCoin();
        PrivateChatActivity chat = openChatWithOmar();

        // Omar calls Mia: the server rings him over IM and his app opens the call page.
        JsonObject start = omar("v2/chat/call/start", 0, "\"answerId\":" + MIA + ",\"callType\":2,\"fromType\":1");
        assertEquals(0, start.get("code").getAsInt());
        long callId = start.getAsJsonObject("data").get("callId").getAsLong();
        // The action is empty: follow only waits for the call screen that the incoming IM ring
        // opens over the chat page.
        StartDriver.Arrival ringing = StartDriver.follow(chat, () -> { }, 15000);
        assertEquals("/live/callWork", ringing.route);
        CallWorkActivity page = (CallWorkActivity) ringing.screen;
        // The ringing page must carry the same call the server created.
        assertEquals(callId, page.getCurrentCallBean().getCallId());
        waitFor(() -> page.getCallFragmentHelper().getPrepareFragment() != null
                && page.getCallFragmentHelper().getPrepareFragment().isResumed());

        // He picks up; Omar is told and comes into the channel; the man pays her price.
        page.getCallFragmentHelper().getPrepareFragment().requireView().findViewById(R.id.imgPickUp).performClick();
        // ANSWER reaches OMAR's client when MIA picks up.
        assertNotNull(waitForSignal("ANSWER"));
        waitFor(page::isInChannel);
        RtcEngineImpl omarRtc = new RtcEngineImpl();
        omarRtc.joinChannel(null, page.getCurrentCallBean().getChannelId(), (int) OMAR, new ChannelMediaOptions());
        // Even as the one who was called, MIA pays OMAR's 60-coin price for the first minute.
        waitFor(() -> UserUtil.getRechargeCoin() == coins - 60);
        waitFor(() -> page.getCallFragmentHelper().getCallingFragment() != null);

        // She hangs up: his page ends the call and opens its result.
        assertEquals(0, omar("v2/chat/call/end", callId, "\"closeUserId\":" + OMAR).get("code").getAsInt());
        // Again the action is empty: the server-side end alone must drive MIA's page to the result
        // screen.
        StartDriver.Arrival result = StartDriver.follow(page, () -> { }, 15000);
        assertEquals("/live/callResult", result.route);
        assertTrue(page.isFinishing());
        omarRtc.destroy();
    }

    @Test
    public void aManWithNoCoinsIsOfferedARechargeAndThenPicksUp() throws Exception {
        long coins = UserUtil.getRechargeCoin();
        PrivateChatActivity chat = openChatWithOmar();
        JsonObject start = omar("v2/chat/call/start", 0, "\"answerId\":" + MIA + ",\"callType\":2,\"fromType\":1");
        long callId = start.getAsJsonObject("data").get("callId").getAsLong();
        CallWorkActivity page = (CallWorkActivity) StartDriver.follow(chat, () -> { }, 15000).screen;
        waitFor(() -> page.getCallFragmentHelper().getPrepareFragment() != null
                && page.getCallFragmentHelper().getPrepareFragment().isResumed());
        View pickUp = page.getCallFragmentHelper().getPrepareFragment().requireView().findViewById(R.id.imgPickUp);

        // With no coins his tap offers a recharge; once he has coins, his next tap answers.
        UserUtil.getUser().setRechargeCoin(0);
        pickUp.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        // Dismissed before the second tap, so the recharge dialog does not stay open behind the
        // call.
        ShadowDialog.getLatestDialog().dismiss();
        // Restoring the original balance lets the same pick-up view answer on its next tap.
        UserUtil.getUser().setRechargeCoin(coins);
        pickUp.performClick();
        assertNotNull(waitForSignal("ANSWER"));
        waitFor(page::isInChannel);

        assertEquals(0, omar("v2/chat/call/end", callId, "\"closeUserId\":" + OMAR).get("code").getAsInt());
        // Waits for the result screen that the end opens before the finished call page is
        // destroyed.
        StartDriver.follow(page, () -> { }, 15000);
        end(page);
    }

    @Test
    public void aSecondCallRightAfterTheFirstRingsToo() throws Exception {
        PrivateChatActivity chat = openChatWithOmar();
        // The pages are kept until both rounds have run, then ended together.
        List<CallWorkActivity> pages = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Omar calls Mia and, while it rings, cancels.
            JsonObject start = omar("v2/chat/call/start", 0, "\"answerId\":" + MIA + ",\"callType\":2,\"fromType\":1");
            long callId = start.getAsJsonObject("data").get("callId").getAsLong();
            StartDriver.Arrival ringing = StartDriver.follow(chat, () -> { }, 15000);
            assertEquals("/live/callWork", ringing.route);
            CallWorkActivity page = (CallWorkActivity) ringing.screen;
            assertEquals(callId, page.getCurrentCallBean().getCallId());
            // Cancelled while it rings; the page must finish before the next round starts a second
            // call.
            assertEquals(0, omar("v2/chat/call/cancel", callId, null).get("code").getAsInt());
            waitFor(page::isFinishing);
            pages.add(page);
        }
        // Both finished pages are then taken through their destroy callbacks.
        pages.forEach(CallWorkActivityTest::end);
    }

    /** The system ends a finished screen. */
    private static void end(android.app.Activity page) {
        // Pause, stop and destroy run on the main thread, in the order an activity leaves by.
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.runOnMainSync(() -> {
            system.callActivityOnPause(page);
            system.callActivityOnStop(page);
            system.callActivityOnDestroy(page);
        });
    }

    @Test
    public void aTalkingCallsSnapshotsAreUploadedAndReportedUpToTheLimit() throws Exception {
        CallWorkActivity page = callOmarFromChat();
        long callId = page.getCurrentCallBean().getCallId();
        waitForSignal("START");
        assertEquals(0, omar("v2/chat/call/answer", callId, "\"answer\":true").get("code").getAsInt());
        waitFor(page::isInChannel);
        RtcEngineImpl omarRtc = new RtcEngineImpl();
        omarRtc.joinChannel(null, page.getCurrentCallBean().getChannelId(), (int) OMAR, new ChannelMediaOptions());

        // The first shot comes 5 s into the call and is handed on twice (the main channel and the
        // call's connection), which reaches the limit of two: the app stops the shots and may drop
        // the upload that was under way (its threads decide), so one or two are reported, then no
        // more, though the timer would shoot every second.
        JsonObject mia = StartDriver.server().getStore().user(MIA);
        waitFor(() -> mia.has("callSnapshots") && mia.getAsJsonArray("callSnapshots").size() >= 1, 40000);
        // After the first report, 2.5 s more lets the 1 s timer try further shots; the count must
        // still be one or two, which shows the limit stopped the shots.
        Thread.sleep(2500);
        // Runs any main-thread work those shots posted before the count is read.
        idle();
        int reported = mia.getAsJsonArray("callSnapshots").size();
        assertTrue(reported >= 1 && reported <= 2);
        // Each reported shot must name this call, and its url must be served under files with
        // status 200, which shows the upload happened.
        for (JsonElement shot : mia.getAsJsonArray("callSnapshots")) {
            assertEquals(callId, shot.getAsJsonObject().get("callId").getAsLong());
            String url = shot.getAsJsonObject().get("url").getAsString();
            HttpURLConnection c = (HttpURLConnection) new URL(StartDriver.server().getUrl() + "files" + url).openConnection();
            assertEquals(200, c.getResponseCode());
        }
        // OMAR ends the call, so the page finishes and can be destroyed.
        assertEquals(0, omar("v2/chat/call/end", callId, "\"closeUserId\":" + OMAR).get("code").getAsInt());
        waitFor(page::isFinishing);
        end(page);
        omarRtc.destroy();
    }

    private PrivateChatActivity openChatWithOmar() throws Exception {
        // Navigation only starts an activity; Robolectric records the intent without creating the
        // activity, so the intent is read back and the activity is built from it through setup.
        RouteNavigator.navigateToChat(OMAR);
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda pass the started intent out.
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(PrivateChatActivity.class, opened[0]).setup().get();
    }

    /** Mia opens her chat with Omar and taps the video call of its tools. */
    private CallWorkActivity callOmarFromChat() throws Exception {
        PrivateChatActivity chat = openChatWithOmar();
        // The chat's content fragment sits in flContainer; binding its view reaches the chat edit
        // view, whose tvVideoCall starts the call.
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(com.syrabex.appmessage.R.id.flContainer);
        MessageFragmentPrivateChatBinding page = MessageFragmentPrivateChatBinding.bind(fragment.requireView());
        StartDriver.Arrival arrival = StartDriver.follow(chat,
                () -> page.chatEditView.findViewById(com.syrabex.libservice.R.id.tvVideoCall).performClick(), 15000);
        assertEquals("/live/callWork", arrival.route);
        return (CallWorkActivity) arrival.screen;
    }

    /**
     * Returns the first collected signal whose content equals status; waitFor fails the test after
     * 15 s if none arrives. The list is never cleared within a test, so an earlier signal with the
     * same status also matches.
     */
    private ChatMessage waitForSignal(String status) throws Exception {
        ChatMessage[] found = new ChatMessage[1];
        waitFor(() -> {
            for (ChatMessage message : omarSignals) {
                if (status.equals(message.getContent())) {
                    found[0] = message;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Omar's app calls the API server stand-in about the call; answers its envelope. */
    private JsonObject omar(String path, long callId, String more) throws IOException {
        // The params are one JSON object in the query: token, callId, then the more fields pasted
        // in raw, so more must already be valid JSON members; for example "\"answer\":true" with
        // callId 5 gives {"token":"…","callId":5,"answer":true}.
        String params = "{\"token\":\"" + omarToken + "\",\"callId\":" + callId + (more == null ? "" : "," + more) + "}";
        URL url = new URL(StartDriver.server().getUrl() + path + "?params=" + URLEncoder.encode(params, StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // For statuses of 400 and above the body sits in the error stream, so the envelope is
        // parsed either way and the caller reads its code.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void idle() {
        // Runs the tasks queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        waitFor(condition, 15000);
    }

    private static void waitFor(BooleanSupplier condition, long millis) throws Exception {
        // Polls every 50 ms until the deadline, idling first so each check sees the main-thread
        // work done. One last idle and check after the deadline lets a condition met at the end
        // still pass; otherwise the assertion fails with its message.
        long end = System.currentTimeMillis() + millis;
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
