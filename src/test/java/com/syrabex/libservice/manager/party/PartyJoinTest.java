package com.syrabex.libservice.manager.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import partyim.PartyRoomListener;

/**
 * Joining a party as a guest: the IM server's answer and the party's IM room fill the room the
 * party screen shows; a party that has ended is refused. The seed opens Lina's (10001) nine-seat
 * party; Omar (10002) joins.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyJoinTest {

    private final List<String> joins = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        ImManager.getInstance().connect(UserUtil.getUserId3(), UserUtil.getToken2());
        idleUntil(() -> ImManager.getInstance().isConnected());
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
    }

    @After
    public void tearDown() {
        PartyManager.getInstance().removeListeners();
        PartyManager.getInstance().clear();
    }

    @Test
    public void joiningAnOpenPartyFillsTheRoomFromTheImServer() throws Exception {
        PartyManager party = PartyManager.getInstance();

        party.joinParty(RuntimeEnvironment.getApplication(), 10001);
        idleUntil(() -> !joins.isEmpty());
        idleUntil(() -> "Lina".equals(party.getHostUser().getNickname()));

        assertEquals("success", joins.get(0));
        assertEquals(10001, party.getPartyId());
        assertEquals("party_10001", party.getChannelId());
        assertEquals(1, party.getSeatMode());
        assertEquals(10001, party.getHostUser().getMicId());
        assertEquals(10002, party.getMyUser().getUserId());
        assertEquals("Omar", party.getMyUser().getNickname());
    }

    @Test
    public void joiningAPartyThatHasEndedIsRefused() throws Exception {
        PartyManager party = PartyManager.getInstance();

        party.joinParty(RuntimeEnvironment.getApplication(), 10003);
        idleUntil(() -> !joins.isEmpty());

        assertEquals("fail", joins.get(0));
        assertFalse(party.isInParty());
    }

    /** Runs the main looper until the condition holds (the IM stand-in and Rx post there). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
