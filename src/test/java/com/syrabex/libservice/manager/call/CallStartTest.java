/*
 * Taps the private chat's video-call button as a caller without enough coins and checks that
 * nothing reaches the callee. Setup logs the caller into the app, grants camera and microphone,
 * and connects a second SmartFox client as the callee; that client decodes each "chat" extension
 * response into omarSignals, so an empty list means the callee got no message. Each test opens the
 * chat through RouteNavigator, builds the started activity by hand from its Intent, binds the chat
 * fragment's view and taps the button. The wait loops pump the main looper between checks, because
 * the app's results arrive as posted work.
 */
package com.syrabex.libservice.manager.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.syrabex.StartDriver;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.libbase.component.lottie.LoadingDialog;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.router.RouteNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.user.UserManager;
import sfs2x.client.SmartFox;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.requests.LoginRequest;

/**
 * Starting a call: the server refuses a call the caller cannot pay a minute of (Lina, a man with
 * no coins, calls Omar, whose video price is 60), so no call page opens, the woman is not rung,
 * the loading spinners close and the caller can call again.
 */
@RunWith(RobolectricTestRunner.class)
public class CallStartTest {

    /**
     * User id of the callee. The chat is opened with it, and the second IM client logs in under
     * it.
     */
    private static final long OMAR = 10002L;

    /**
     * Filled by the IM client's listener and read by the test. A copy-on-write list lets both
     * touch it without locking.
     */
    private final List<ChatMessage> omarSignals = new CopyOnWriteArrayList<>();
    private SmartFox omarIm;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        // Turns on ARouter's logging, so the routes the app takes show in the test output.
        ARouter.openLog();
        StartDriver.storeLogin(StartDriver.login("5550001", "lina1234"));
        UserManager.getInstance().login();
        // Granted before any tap, so the call attempt runs with camera and microphone already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Only the callee's token is taken from this login. It is not stored, so the app stays
        // signed in as the caller.
        String omarToken = StartDriver.login("5550002", "omar1234").get("token").getAsString();
        omarIm = new SmartFox();
        omarIm.addEventListener(SFSEvent.EXTENSION_RESPONSE, event -> {
            // Only "chat" commands are kept; other extension responses are ignored. omarSignals
            // therefore holds only chat messages that reach the callee.
            if ("chat".equals(event.getArguments().get("cmd"))) {
                omarSignals.add(ImManager.fromParams((ISFSObject) event.getArguments().get("params")));
            }
        });
        omarIm.connect("localhost", 9933);
        // The callee logs in under its own user id and token in the IM zone the app uses.
        omarIm.send(new LoginRequest(String.valueOf(OMAR), omarToken, ImManager.ZONE));
        // This is a single pass of the main looper; setup does not wait for the callee's login to
        // be confirmed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        // Runs after each test, so no callee connection carries over to the next one.
        omarIm.disconnect();
    }

    @Test
    public void aCallerWhoCannotPayAMinuteIsRefusedAndNobodyIsRung() throws Exception {
        RouteNavigator.navigateToChat(OMAR);
        Intent[] opened = new Intent[1];
        // A lambda cannot assign a local variable, so the Intent is caught in a one-element array.
        // getNextStartedActivity hands out each started Intent only once, so the wait ends on the
        // chat the router just started.
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PrivateChatActivity chat = Robolectric.buildActivity(PrivateChatActivity.class, opened[0]).setup().get();
        // The chat page lives in a fragment inside flContainer. Binding its view gives the test
        // chatEditView, which holds the call button.
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(com.syrabex.appmessage.R.id.flContainer);
        MessageFragmentPrivateChatBinding page = MessageFragmentPrivateChatBinding.bind(fragment.requireView());

        // follow taps the button and waits up to 6000 ms for a new screen. A null route afterwards
        // means no screen opened, so no call page was shown.
        StartDriver.Arrival arrival = StartDriver.follow(chat,
                () -> page.chatEditView.findViewById(com.syrabex.libservice.R.id.tvVideoCall).performClick(), 6000);
        assertNull(arrival.route);
        // latestToastText reads the text from the toast's own view when there is one.
        assertEquals("Your diamonds are not enough", latestToastText());
        assertTrue(omarSignals.isEmpty());
        // the refused start gave the call state back: the user can call again
        waitFor(() -> !CallStateManager.getInstance().isBusy());
        // A call id of 0 shows that no call from this attempt is still held by CallManager.
        assertEquals(0, CallManager.getInstance().getCallBean().getCallId());
        // the spinners of the call's steps closed when their work ended
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void aCallerShortOfAMinuteIsOfferedARechargeAtOnce() throws Exception {
        // Lina holds 20 coins, Omar's video price is 60
        StartDriver.server().getStore().user(10001).addProperty("rechargeCoin", 20);
        RouteNavigator.navigateToChat(OMAR);
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PrivateChatActivity chat = Robolectric.buildActivity(PrivateChatActivity.class, opened[0]).setup().get();
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(com.syrabex.appmessage.R.id.flContainer);
        MessageFragmentPrivateChatBinding page = MessageFragmentPrivateChatBinding.bind(fragment.requireView());

        // A plain tap is used, not follow, because the expected result is a dialog on this screen
        // rather than a new screen.
        page.chatEditView.findViewById(com.syrabex.libservice.R.id.tvVideoCall).performClick();
        long end = System.currentTimeMillis() + 2000;
        // Polls for up to 2000 ms, idling the looper every 20 ms. The loop stops early once the
        // newest dialog is a RechargeDialog.
        while (!(ShadowDialog.getLatestDialog() instanceof RechargeDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The recharge offer comes without any chat message reaching the callee.
        assertTrue(omarSignals.isEmpty());
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    private static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast whose view is itself a TextView gives its text directly. Otherwise the first
        // TextView among the group's direct children is used; deeper views are not searched.
        if (toast.getView() instanceof TextView) {
            return ((TextView) toast.getView()).getText().toString();
        }
        if (toast.getView() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) toast.getView();
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    return ((TextView) group.getChildAt(i)).getText().toString();
                }
            }
        }
        // Falls back to the text Robolectric recorded for the toast, which covers toasts with no
        // TextView in their view.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Idles the main looper before each check and polls every 50 ms for up to 15000 ms, returning
     * as soon as the condition holds. After time runs out it idles once more and asserts, so a
     * late result still counts and a miss fails with a message.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
