package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appuser.ui.activity.WalletTest;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.fragments.CallingFragment;
import com.syrabex.applive.ui.widget.CallIncomeHintView;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.libservice.component.gift.GiftPageDialog;
import com.syrabex.libservice.router.RouteNavigator;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.user.UserManager;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.internal.RtcEngineImpl;

/**
 * The wishes and the income of a call: Omar (a woman, 60 coins a minute, half of it hers) wishes for
 * 10 Roses and 3 Hearts (seed). Mia, who pays, sees them on the call and sends one; Omar, who earns,
 * sees each minute's income. The other side is played through the servers (API calls, RTC channel).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class CallWishTest {

    /**
     * Seeded user ids, also cast to int as the other side's RTC uid.
     */
    private static final long OMAR = 10002L;
    private static final long MIA = 10003L;

    @Before
    public void setUp() throws Exception {
        StartDriver.useServerStandIn();
        // Camera and microphone are granted up front, as a video call uses both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void payerSeesTheWishesAndSendsOneItsProgressShows() throws Exception {
        // Mia is the app's user here; Omar only gets a token for his API calls.
        signIn("5550003", "mia12345");
        String omarToken = StartDriver.login("5550002", "omar1234").get("token").getAsString();
        PrivateChatActivity chat = openChatWith(OMAR);
        Fragment chatFragment = chat.getSupportFragmentManager().findFragmentById(com.syrabex.appmessage.R.id.flContainer);
        MessageFragmentPrivateChatBinding chatPage = MessageFragmentPrivateChatBinding.bind(chatFragment.requireView());
        // follow clicks the video-call button and waits up to 15 s for the next screen, expected
        // to be the call screen.
        StartDriver.Arrival arrival = StartDriver.follow(chat,
                () -> chatPage.chatEditView.findViewById(com.syrabex.libservice.R.id.tvVideoCall).performClick(), 15000);
        CallWorkActivity page = (CallWorkActivity) arrival.screen;
        // Omar's answer must carry the id of the call the app started.
        long callId = page.getCurrentCallBean().getCallId();
        assertEquals(0, api(omarToken, "v2/chat/call/answer", "\"callId\":" + callId + ",\"answer\":true").get("code").getAsInt());
        waitFor(page::isInChannel);
        // A second engine joins the same channel under Omar's uid, so the app has the other side
        // in the channel.
        RtcEngineImpl omarRtc = new RtcEngineImpl();
        omarRtc.joinChannel(null, page.getCurrentCallBean().getChannelId(), (int) OMAR, new ChannelMediaOptions());

        // Omar's two wishes turn in the banner; a tap lists them
        CallingFragment calling = callingFragment(page);
        Banner<?, ?> banner = calling.requireView().findViewById(R.id.wishBanner);
        // Two banner items, one for each seeded wish.
        waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.getRealCount() == 2);
        // findViewById answers the first match, the first wish's item: none of its 10 Roses yet.
        View bannerItem = banner.findViewById(R.id.tvProgressNumber);
        assertEquals("0/10", ((TextView) bannerItem).getText().toString());
        ((View) bannerItem.getParent()).performClick();
        RecyclerView wishes = calling.requireView().findViewById(R.id.rvWish);
        waitFor(() -> wishes.getVisibility() == View.VISIBLE && wishes.getChildCount() == 2);

        // the first wish's send opens the gift panel
        wishes.getChildAt(0).findViewById(R.id.tvQueryFinish).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftPageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog panel = ShadowDialog.getLatestDialog();
        // the panel's first page on a phone's screen (Robolectric lays a dialog's pager out at no size)
        ViewPager pager = panel.findViewById(com.syrabex.libservice.R.id.viewPager);
        View giftPage = pager.getChildAt(0);
        // Width exactly 1080 px and height at most 800; the layout uses the same box so the gift
        // cells get bounds.
        giftPage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        giftPage.layout(0, 0, 1080, 800);
        // a moment later the wished Rose is chosen on it; Mia sends it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The page's first cell is expected to be the wished Rose.
        assertTrue(((ViewGroup) giftPage).getChildAt(0).isSelected());
        panel.findViewById(com.syrabex.libservice.R.id.tvSend).performClick();

        // the wish has come one Rose further, on the server and on the call
        JsonObject omar = StartDriver.server().getStore().user(OMAR);
        // The live store record is read, not a copy; curIndex appears once a gift has counted.
        waitFor(() -> omar.getAsJsonArray("wishes").get(0).getAsJsonObject().has("curIndex"));
        assertEquals(1, omar.getAsJsonArray("wishes").get(0).getAsJsonObject().get("curIndex").getAsInt());
        TextView progress = calling.requireView().findViewById(R.id.wishGiftView).findViewById(R.id.tvProgress);
        waitFor(() -> calling.requireView().findViewById(R.id.wishGiftView).getVisibility() == View.VISIBLE);
        // On the call the progress reads "(1/10)", in the list "1/10".
        assertEquals("(1/10)", progress.getText().toString());
        ((View) banner.findViewById(R.id.tvProgressNumber).getParent()).performClick();
        waitFor(() -> wishes.getVisibility() == View.VISIBLE && wishes.getChildCount() == 2
                && "1/10".equals(((TextView) wishes.getChildAt(0).findViewById(R.id.tvCurrentProgress)).getText().toString()));
        StartDriver.screenshot(page, new File("target/call-wishes.png"));

        // Omar hangs up as closeUserId, and the app's call screen should then finish.
        assertEquals(0, api(omarToken, "v2/chat/call/end", "\"callId\":" + callId + ",\"closeUserId\":" + OMAR).get("code").getAsInt());
        waitFor(page::isFinishing);
        // The extra engine is destroyed only after the call screen has finished.
        omarRtc.destroy();
    }

    @Test
    public void earnerSeesTheMinutesIncome() throws Exception {
        signIn("5550002", "omar1234");
        // Roles swap: Omar is the app's user and Mia acts by API.
        String miaToken = StartDriver.login("5550003", "mia12345").get("token").getAsString();
        PrivateChatActivity chat = openChatWith(MIA);

        // Mia calls Omar; Omar picks up and Mia comes into the channel: the first minute is charged
        JsonObject start = api(miaToken, "v2/chat/call/start", "\"answerId\":" + OMAR + ",\"callType\":2,\"fromType\":1");
        // api answers the whole envelope, so the call id is read from its data.
        long callId = start.getAsJsonObject("data").get("callId").getAsLong();
        // The empty action makes follow just wait for the incoming-call screen.
        StartDriver.Arrival ringing = StartDriver.follow(chat, () -> { }, 15000);
        CallWorkActivity page = (CallWorkActivity) ringing.screen;
        // The pick-up button is clicked only once the prepare fragment is resumed.
        waitFor(() -> page.getCallFragmentHelper().getPrepareFragment() != null
                && page.getCallFragmentHelper().getPrepareFragment().isResumed());
        page.getCallFragmentHelper().getPrepareFragment().requireView().findViewById(R.id.imgPickUp).performClick();
        waitFor(page::isInChannel);
        RtcEngineImpl miaRtc = new RtcEngineImpl();
        miaRtc.joinChannel(null, page.getCurrentCallBean().getChannelId(), (int) MIA, new ChannelMediaOptions());

        // her half of the minute counts down on the call
        CallingFragment calling = callingFragment(page);
        ViewGroup hint = calling.requireView().findViewById(R.id.layoutIncomeHint);
        // A single CallIncomeHintView that is visible, with its time text ending in "s", means the
        // countdown is running.
        waitFor(() -> hint.getChildCount() == 1 && hint.getChildAt(0) instanceof CallIncomeHintView
                && hint.getChildAt(0).getVisibility() == View.VISIBLE
                && ((TextView) hint.getChildAt(0).findViewById(R.id.tvIncomeTime)).getText().toString().endsWith("s"));
        TextView amount = hint.getChildAt(0).findViewById(R.id.tvIncomeNum);
        // While the minute counts down, the amount stays hidden.
        assertEquals(View.INVISIBLE, amount.getVisibility());

        assertEquals(0, api(miaToken, "v2/chat/call/end", "\"callId\":" + callId + ",\"closeUserId\":" + MIA).get("code").getAsInt());
        waitFor(page::isFinishing);
        miaRtc.destroy();
    }

    /**
     * Stores the login and loads it into UserManager; the config is fetched synchronously before
     * the looper is run.
     */
    private static void signIn(String phone, String password) throws Exception {
        StartDriver.storeLogin(StartDriver.login(phone, password));
        UserManager.getInstance().login();
        // the app's config, as its start loads it (an incoming call counts within its wait time)
        RxUtil.runNotObservable(HawkManager.getInstance().fetchConfig());
        idle();
    }

    private static PrivateChatActivity openChatWith(long userId) throws Exception {
        // The navigation only records an intent; the activity is built from it below.
        RouteNavigator.navigateToChat(userId);
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(PrivateChatActivity.class, opened[0]).setup().get();
    }

    private static CallingFragment callingFragment(CallWorkActivity page) throws Exception {
        // The calling fragment is used only once it is resumed, so its views exist.
        waitFor(() -> page.getCallFragmentHelper().getCallingFragment() != null
                && page.getCallFragmentHelper().getCallingFragment().isResumed());
        return page.getCallFragmentHelper().getCallingFragment();
    }

    /** A call of the other side's app to the API server stand-in; answers its envelope. */
    private static JsonObject api(String token, String path, String more) throws IOException {
        // The fields are wrapped in braces and sent with the token; the envelope's code is not
        // checked here, so callers assert it.
        return WalletTest.post(path, JsonParser.parseString("{" + more + "}").getAsJsonObject(), token);
    }

    private static void idle() {
        // Unlike idleFor, this runs only what is due now and does not move the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls every 50 ms for up to 15 s of real time, then tries once more before failing.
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
