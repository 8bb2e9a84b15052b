package com.syrabex.applive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveFragmentPartyRoomBinding;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.ui.activity.PartyResultActivity;
import com.syrabex.applive.ui.activity.PartyRoomActivity;
import com.syrabex.applive.ui.widget.PartySeatItemView;
import com.syrabex.libservice.component.gift.GiftPageDialog;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import sfs2x.client.SmartFox;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;

/**
 * The party room as a guest: Omar (10002) is in Lina's (10001) nine-seat party. A tap on a free
 * seat gets him the seat the server gives; a tap on a taken seat shows its user. In Mia's (10003)
 * party a swipe shows the other open parties (Lina's), and when Mia ends hers on her phone, his
 * room closes on the result page, with the totals the server sent and the parties still open.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomFragmentTest {

    /**
     * User ids of the seeded accounts; they also serve as party ids, since the room is checked
     * against getPartyId() by its host's id and partyStop names Mia's id.
     */
    private static final long LINA = 10001L;
    private static final long OMAR = 10002L;
    private static final long MIA = 10003L;

    /**
     * Mia's own SmartFox connection; only miaOpensHerParty sets it, and tearDown closes it when
     * set.
     */
    private SmartFox mia;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
        // The IM connection is opened with the stored user's id and token and awaited before any
        // test runs; waitFor throws if it is not up within 20 s.
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        waitFor(() -> ImManager.getInstance().isConnected() ? true : null);
    }

    @After
    public void tearDown() {
        if (mia != null) {
            mia.disconnect();
        }
    }

    @Test
    public void aTapOnAFreeSeatSeatsTheGuestAndATakenSeatShowsItsUser() throws Exception {
        PartyRoomActivity room = enterParty(LINA, 1);
        LiveFragmentPartyRoomBinding binding = waitFor(() -> joined(room, LINA, "Lina"));

        PartySeatItemView seat = binding.partySeatView.getSeatViewIndex(1);
        // The click only asks for the seat and the server decides it, so the test waits on
        // PartyManager's record before checking the seat's view.
        seat.performClick();

        waitFor(() -> PartyManager.getInstance().getSeatIndex(OMAR) == 1 ? true : null);
        TextView nickname = seat.findViewById(R.id.tvSeatNickname);
        waitFor(() -> "Omar".contentEquals(nickname.getText()) ? true : null);

        // Seat 0 holds the host, so a click there opens a user dialog instead of asking for the
        // seat.
        binding.partySeatView.getSeatViewIndex(0).performClick();
        Dialog info = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
        assertEquals("Lina", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theOtherOpenPartiesShowBesideTheRoomAndOnTheResultPageWhenItEnds() throws Exception {
        miaOpensHerParty();
        // Party type 0 matches the type Mia started her party with.
        PartyRoomActivity room = enterParty(MIA, 0);
        LiveFragmentPartyRoomBinding binding = waitFor(() -> joined(room, MIA, "Mia"));

        // A swipe to the left shows the other open parties: Lina's, not this one.
        swipeLeft(room);
        assertEquals(View.VISIBLE, binding.viewPartyLike.getVisibility());
        RecyclerView parties = binding.viewPartyLike.findViewById(R.id.partyRecommendLikeRecycler);
        // The list fills after the server answers; exactly one item means Mia's own party is left
        // out.
        waitFor(() -> parties.getAdapter().getItemCount() == 1 ? true : null);
        assertEquals(LINA, ((PartyHomeBean) ((BaseQuickAdapter<?, ?>) parties.getAdapter()).getItem(0))
                .getUserBasic().getUserId());

        // Mia ends her party from her own connection; follow reports the screen the app moves to,
        // waiting up to 20 s.
        StartDriver.Arrival arrival = StartDriver.follow(room, () ->
                mia.send(new ExtensionRequest("partyStop", command("{\"partyId\":\"" + MIA + "\"}"))), 20000);

        assertEquals("/live/PartyResultActivity", arrival.route);
        assertTrue(room.isFinishing());
        PartyResultActivity result = (PartyResultActivity) arrival.screen;
        assertNotNull(result);
        // The server counted everyone who was in: Mia and Omar.
        assertEquals(result.getString(R.string.party_result_viewers, 2L),
                ((TextView) result.findViewById(R.id.tvViewers)).getText().toString());
        // Lina's party is still open: the page offers it.
        RecyclerView others = result.findViewById(R.id.recyclerRecommend);
        // The recommendation list may still be empty when the page opens, so the test waits for
        // Lina's party to appear.
        waitFor(() -> others.getAdapter() != null && others.getAdapter().getItemCount() == 1 ? true : null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvRecommend).getVisibility());
    }

    @Test
    public void theGiftBarSendsTheChosenGiftToTheHostAtTheSendersCost() throws Exception {
        JsonObject lina = StartDriver.server().getStore().user(LINA);
        JsonObject omar = StartDriver.server().getStore().user(OMAR);
        // Lina's charms are read before entering, as the baseline for the final check.
        long charms = lina.get("charms").getAsLong();
        PartyRoomActivity room = enterParty(LINA, 1);
        LiveFragmentPartyRoomBinding binding = waitFor(() -> joined(room, LINA, "Lina"));
        // the newcomer's gift reward (once) is added to his coins first
        waitFor(() -> omar.has("partyGiftGuideTime") ? true : null);
        // Read only after the newcomer reward, so the expected cost of 10 is measured from the
        // balance after the reward.
        long coins = omar.get("rechargeCoin").getAsLong();

        binding.layoutMenuGift.performClick();
        GiftPageDialog panel = waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftPageDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (GiftPageDialog) ShadowDialog.getLatestDialog() : null);
        // The gift bar offers the users on the seats: the host, chosen.
        RecyclerView recipients = (RecyclerView) ((ViewGroup) panel.findViewById(
                com.syrabex.libservice.R.id.giftRecipientView)).getChildAt(0);
        // Omar holds no seat in this test, so the host is the only recipient.
        assertEquals(1, recipients.getAdapter().getItemCount());

        ViewPager pager = panel.findViewById(com.syrabex.libservice.R.id.viewPager);
        // The pager's first child is the first page of gifts, which may appear on a later idle,
        // hence the wait.
        RecyclerView page = waitFor(() -> (RecyclerView) pager.getChildAt(0));
        // The page is measured and laid out at 1080 wide by at most 800 high so that its gift
        // items exist as children that can be clicked.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        page.layout(0, 0, 1080, 800);
        page.getChildAt(0).performClick();
        panel.findViewById(com.syrabex.libservice.R.id.tvSend).performClick();

        // The Rose (10) went from Omar's coins to Lina's charms.
        waitFor(() -> lina.get("charms").getAsLong() == charms + 10 ? true : null);
        assertEquals(coins - 10, omar.get("rechargeCoin").getAsLong());
    }

    /** A quick swipe from right to left across the room. */
    private static void swipeLeft(Activity room) throws InterruptedException {
        // The pointer stays at 30% of the height and runs from 90% to 10% of the width: down, then
        // four moves a fifth of the way each and 10 ms apart, then up at 50 ms. On a 1000 px
        // window x goes 900, 740, 580, 420, 260, then 100.
        View window = room.getWindow().getDecorView();
        float y = window.getHeight() * 0.3f;
        float from = window.getWidth() * 0.9f;
        float to = window.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        room.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 4; i++) {
            room.dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * i, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 5, y, 0));
        }
        room.dispatchTouchEvent(MotionEvent.obtain(down, down + 50L, MotionEvent.ACTION_UP, to, y, 0));
        // An always-true condition makes waitFor idle the main looper once, so the swipe's effect
        // is applied before the caller checks it.
        waitFor(() -> true);
    }

    /** Omar taps a party: the app checks it is open and opens the room on it. */
    private static PartyRoomActivity enterParty(long hostId, int partyType) throws Exception {
        // A bare activity is the starting screen; the host id is narrowed to int for
        // enterPartyRoom.
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StartDriver.Arrival arrival = StartDriver.follow(from,
                () -> PartyRoomActivity.enterPartyRoom((int) hostId, partyType), 20000);
        assertEquals("/live/PartyRoomActivity", arrival.route);
        return (PartyRoomActivity) arrival.screen;
    }

    /** The room's page once Omar is in the host's party and the host shows on seat 0. */
    private static LiveFragmentPartyRoomBinding joined(PartyRoomActivity room, long hostId, String hostName) {
        // Answers null, which keeps waitFor polling, until the fragment and binding exist and
        // PartyManager holds this host's party under the expected host nickname.
        PartyRoomFragment fragment = room.getCurrentFragment();
        if (fragment == null || fragment.getBinding() == null
                || PartyManager.getInstance().getPartyId() != hostId
                || !hostName.equals(PartyManager.getInstance().getHostUser().getNickname())) {
            return null;
        }
        return fragment.getBinding();
    }

    /** Mia, on another phone, opens a party of her own. */
    private void miaOpensHerParty() throws Exception {
        mia = online(MIA);
        // A copy-on-write list, since the listener adds to it while the waiting loop reads it.
        List<String> answers = new CopyOnWriteArrayList<>();
        mia.addEventListener(SFSEvent.EXTENSION_RESPONSE, event -> {
            ISFSObject params = (ISFSObject) event.getArguments().get("params");
            // Integer.valueOf(0).equals treats a missing code, where getInt gives null, as no
            // answer instead of throwing.
            if (params != null && Integer.valueOf(0).equals(params.getInt("code"))) {
                answers.add(params.getUtfString("msgId"));
            }
        });
        SFSObject start = command("{\"type\":0,\"ownerId\":\"" + MIA + "\"}");
        mia.send(new ExtensionRequest("partyStart", start));
        // Returns once the server answers this command with code 0, matched on the msgId the
        // command carried.
        waitFor(() -> answers.contains(start.getUtfString("msgId")) ? true : null);
    }

    private static SmartFox online(long userId) throws Exception {
        SmartFox phone = new SmartFox();
        phone.connect("localhost", 9933);
        waitFor(() -> phone.isConnected() ? true : null);
        // Logs in to the IM zone with the user id as name and an empty password; getMySelf becomes
        // non-null once the login is done.
        phone.send(new LoginRequest(String.valueOf(userId), "", ImManager.ZONE));
        waitFor(phone::getMySelf);
        return phone;
    }

    private static SFSObject command(String content) {
        SFSObject params = new SFSObject();
        // The msgId comes from the content's hash, so identical commands share an id;
        // miaOpensHerParty matches answers by it.
        params.putUtfString("msgId", "phone-" + content.hashCode());
        params.putUtfString("content", content);
        return params;
    }

    private static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        // Polls the main looper every 20 ms for up to 20 s and throws rather than returning null,
        // so callers use the value without checking it.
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
