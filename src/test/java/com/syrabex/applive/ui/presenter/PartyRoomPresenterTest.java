package com.syrabex.applive.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.mvp.contract.PartyContract;
import listener.ImListener;
import partyim.PartyRoomListener;

/**
 * The rules of a guest's party room actions, against the server stand-in: a seat is the first free
 * one, gifts are paid with coins (a recharge is offered when they are short) or with the roses the
 * user owns (counted down, refused when too few), and a guest who left can no longer take a seat.
 * Mia (10003, 300 coins, 3 roses) joins Lina's (10001) seeded nine-seat party.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomPresenterTest {

    private static final long LINA = 10001;
    private static final long MIA = 10003;
    private static final int GIFT_TYPE_PAID = 7;
    /**
     * These are passed to sendGift as its type argument: 7 for gifts paid with coins, 23 for the
     * user's own gifts.
     */
    private static final int GIFT_TYPE_OWN = 23;

    /** The view callbacks the presenter made, by name. */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** The gifts the room announced. */
    private final List<PartyGiftBean> roomGifts = new ArrayList<>();
    /**
     * Built only after a successful join, so each test starts with Mia already in the room.
     */
    private PartyRoomPresenter presenter;

    @Before
    public void joinLinasParty() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject mia = StartDriver.login("5550003", "mia12345");
        StartDriver.storeLogin(mia);
        ServerClock.getInstance().put("token", mia.get("token").getAsString());
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        // The IM connection is waited for before any listener is added or the party joined.
        idleUntil(() -> ImManager.getInstance().isConnected());

        // Join results are recorded in order; any result, success or fail, ends the wait, and only
        // the first is checked.
        List<String> joins = new ArrayList<>();
        PartyManager.getInstance().addJoinListener(new PartyRoomListener() {
            @Override
            public void onJoinSuccess() {
                joins.add("success");
            }

            @Override
            public void onJoinFail() {
                joins.add("fail");
            }
        });
        // The IM listener is a proxy that ignores every method except onImGift, whose first
        // argument is kept in roomGifts; every call returns null.
        PartyManager.getInstance().addImListener((ImListener) Proxy.newProxyInstance(ImListener.class.getClassLoader(),
                new Class<?>[]{ImListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onImGift")) {
                        roomGifts.add((PartyGiftBean) args[0]);
                    }
                    return null;
                }));
        PartyManager.getInstance().joinParty(RuntimeEnvironment.getApplication(), LINA);
        idleUntil(() -> !joins.isEmpty());
        // A failed join stops the test here, before the presenter exists.
        assertEquals("success", joins.get(0));

        // Each view call only records its method name, so tests check which callbacks came, not
        // their arguments or how often.
        PartyContract.PartyView view = (PartyContract.PartyView) Proxy.newProxyInstance(
                PartyContract.PartyView.class.getClassLoader(), new Class<?>[]{PartyContract.PartyView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        presenter = new PartyRoomPresenter(view);
        presenter.onCreate();
    }

    @After
    public void leave() {
        // Destroys the presenter, leaves the party and drops the listeners added in setup.
        presenter.onDestroy();
        PartyManager.getInstance().quit();
        PartyManager.getInstance().removeListeners();
    }

    @Test
    public void aGuestTakesTheFirstFreeSeatWhichTheRoomShows() throws Exception {
        presenter.requestMicStart();
        // The wait covers both the callback and Mia's id on seat index 1, so the seat checks below
        // run only after both have arrived.
        idleUntil(() -> calls.contains("iViewMicStartSuccess")
                && PartyManager.getInstance().getSeatList().get(1).getMicId() == MIA);

        assertTrue(calls.contains("iViewMicStartSuccess"));
        // Index 1 is the first free seat in the seeded party, so Mia's seat index, that seat's mic
        // id and isOnSeat must all agree on it.
        assertEquals(1, PartyManager.getInstance().getMySeatIndex());
        assertEquals(MIA, PartyManager.getInstance().getSeatList().get(1).getMicId());
        assertTrue(PartyManager.getInstance().isOnSeat());
    }

    @Test
    public void aPaidGiftCostsTheSenderItsCoinsAndReachesTheRoom() throws Exception {
        long coins = serverUser(MIA).get("rechargeCoin").getAsLong();
        long charms = serverUser(LINA).get("charms").getAsLong();

        presenter.sendGift(gift(2, false, 0), 1, Collections.singletonList(LINA), GIFT_TYPE_PAID);
        idleUntil(() -> calls.contains("iViewSendGiftSuccess") && !roomGifts.isEmpty());

        assertEquals(coins - 50, serverUser(MIA).get("rechargeCoin").getAsLong());
        assertEquals(charms + 50, serverUser(LINA).get("charms").getAsLong());
        // The room's gift announcement carries the gift id and Mia as sender.
        assertEquals(2, roomGifts.get(0).getGiftId());
        assertEquals(MIA, roomGifts.get(0).getUserId());
    }

    @Test
    public void aGiftDearerThanTheCoinsOffersARechargeAndCostsNothing() throws Exception {
        long coins = serverUser(MIA).get("rechargeCoin").getAsLong();

        // The crown costs 500 coins.
        presenter.sendGift(gift(3, false, 0), 1, Collections.singletonList(LINA), GIFT_TYPE_PAID);
        // Mia's 300 coins fall short of the 500-coin crown, so the presenter shows the recharge
        // dialog instead of reporting success, and the server balance stays the same.
        idleUntil(() -> calls.contains("iViewShowRechargeDialog"));

        assertTrue(calls.contains("iViewShowRechargeDialog"));
        assertFalse(calls.contains("iViewSendGiftSuccess"));
        assertEquals(coins, serverUser(MIA).get("rechargeCoin").getAsLong());
    }

    @Test
    public void ownRosesAreCountedDownAndTooFewAreNotSent() throws Exception {
        // The rose is Mia's own gift with a count of 3, matching the 3 roses the server holds for
        // her.
        GiftBean rose = gift(1, true, 3);

        presenter.sendGift(rose, 1, Collections.singletonList(LINA), GIFT_TYPE_OWN);
        idleUntil(() -> calls.contains("iViewSendGiftSuccess"));

        // Sending one lowers both the local bean's count and the server's partyRoses from 3 to 2.
        assertEquals(2, rose.getCount());
        assertEquals(2, serverUser(MIA).get("partyRoses").getAsInt());

        // Five roses when two are left: refused before anything is sent.
        presenter.sendGift(rose, 5, Collections.singletonList(LINA), GIFT_TYPE_OWN);
        // Asking for 5 with only 2 left gives iViewShowGiftNum, and the server count stays at 2.
        idleUntil(() -> calls.contains("iViewShowGiftNum"));
        assertTrue(calls.contains("iViewShowGiftNum"));
        assertEquals(2, serverUser(MIA).get("partyRoses").getAsInt());
    }

    @Test
    public void aGuestWhoLeftCanNoLongerTakeASeat() throws Exception {
        presenter.requestExitParty();
        // isExitingParty is already true when requestExitParty returns, and is false again once
        // the exit has succeeded.
        assertTrue(presenter.isExitingParty());
        idleUntil(() -> calls.contains("iViewPartyExitSuccess"));
        assertFalse(presenter.isExitingParty());

        presenter.requestMicStart();
        // Nothing is expected to happen, so the looper runs for a fixed half second instead of
        // waiting on a condition, and no mic success may appear in that time.
        idleFor(500);
        assertFalse(calls.contains("iViewMicStartSuccess"));
    }

    private static GiftBean gift(int id, boolean own, int count) {
        // Only the id, the own flag and the count are set; every other field keeps its default.
        GiftBean gift = new GiftBean();
        gift.setId(id);
        gift.setMyGift(own);
        gift.setCount(count);
        return gift;
    }

    private static JsonObject serverUser(long userId) throws Exception {
        // The user is looked up again on each call, so checks made after a request see the
        // balances it left.
        return StartDriver.server().getStore().user(userId);
    }

    /** Runs the main looper until the condition holds (the IM stand-in and Rx post there). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 5 seconds with 10 ms sleeps; on timeout it simply returns, leaving the
        // assertions after it to fail.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void idleFor(long millis) throws InterruptedException {
        // Runs the main looper every 10 ms for the whole period, whatever happens.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
