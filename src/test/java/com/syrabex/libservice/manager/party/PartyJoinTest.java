/*
 * Joins parties through the PartyManager singleton as the second seeded account and checks what
 * the join listener and an IM listener report. setUp signs in, connects ImManager and waits for
 * the connection, then registers a PartyRoomListener that appends "success" or "fail" to joins.
 * tearDown removes the listeners and clears the manager's state so the next test starts from
 * scratch. The last test drives a raw SmartFox client as the host: partyStart opens a party, the
 * guest joins it, and partyQuit ends it. The guest then sees onImJoin and onImEnd, and a second
 * join of that party fails.
 */
package com.syrabex.libservice.manager.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.syrabex.StartDriver;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import listener.ImListener;
import partyim.PartyRoomListener;
import sfs2x.client.SmartFox;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;

/**
 * Joining a party as a guest: the IM server's answer and the party's IM room fill the room the
 * party screen shows; a party that has ended is refused, and its guests hear when the host ends it.
 * The seed opens Lina's (10001) nine-seat party; Omar (10002) joins.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyJoinTest {

    /**
     * Join results in the order they arrive. The tests read get(0), so the list is cleared before
     * a second join in the same test.
     */
    private final List<String> joins = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        // Called after storeLogin, so UserUtil supplies the id and token of the account just
        // logged in.
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        // Joins are tried only after the IM connection is up.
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
        // PartyManager is reached through getInstance, so without these calls its listeners and
        // party state would carry into the next test.
        PartyManager.getInstance().removeListeners();
        PartyManager.getInstance().clear();
    }

    @Test
    public void joiningAnOpenPartyFillsTheRoomFromTheImServer() throws Exception {
        PartyManager party = PartyManager.getInstance();

        party.joinParty(RuntimeEnvironment.getApplication(), 10001);
        // There are two waits: first for the join callback, then for the host's profile, whose
        // nickname is filled in after the join reports success.
        idleUntil(() -> !joins.isEmpty());
        idleUntil(() -> "Lina".equals(party.getHostUser().getNickname()));

        assertEquals("success", joins.get(0));
        assertEquals(10001, party.getPartyId());
        // The channel id is "party_" plus the party id; for party 10001 that gives "party_10001".
        assertEquals("party_10001", party.getChannelId());
        assertEquals(1, party.getSeatMode());
        assertEquals(10001, party.getHostUser().getMicId());
        assertEquals(10002, party.getMyUser().getUserId());
        assertEquals("Omar", party.getMyUser().getNickname());
    }

    @Test
    public void joiningAPartyThatHasEndedIsRefused() throws Exception {
        PartyManager party = PartyManager.getInstance();

        // No party is open for 10003 at this point (the seed opens only 10001's), so the join must
        // fail.
        party.joinParty(RuntimeEnvironment.getApplication(), 10003);
        idleUntil(() -> !joins.isEmpty());

        assertEquals("fail", joins.get(0));
        assertFalse(party.isInParty());
    }

    @Test
    public void whenTheHostLeavesThePartyEndsForItsGuests() throws Exception {
        PartyManager party = PartyManager.getInstance();
        List<String> events = new ArrayList<>();
        // A dynamic proxy stands in for every ImListener method by recording its name, so the test
        // can wait on events by name.
        party.addImListener((ImListener) Proxy.newProxyInstance(ImListener.class.getClassLoader(),
                new Class<?>[]{ImListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                }));
        // Mia (10003) is online on another phone and opens her party.
        SmartFox host = new SmartFox();
        host.connect("localhost", 9933);
        idleUntil(host::isConnected);
        host.send(new LoginRequest("10003", "", ImManager.ZONE));
        // getMySelf stays null until the login above is accepted, so the party commands are sent
        // only after that.
        idleUntil(() -> host.getMySelf() != null);
        // Opens a party owned by 10003 from the host's connection; the guest joins it next.
        host.send(new ExtensionRequest("partyStart", command("{\"type\":0,\"ownerId\":\"10003\"}")));

        party.joinParty(RuntimeEnvironment.getApplication(), 10003);
        idleUntil(() -> events.contains("onImJoin"));
        // The host ends the party while the guest is in it; the guest should then receive onImEnd.
        host.send(new ExtensionRequest("partyQuit", command("{\"partyId\":\"10003\"}")));
        idleUntil(() -> events.contains("onImEnd"));

        assertEquals("success", joins.get(0));
        assertTrue(events.contains("onImEnd"));
        // Cleared so that get(0) below reads the result of the second join.
        joins.clear();
        party.joinParty(RuntimeEnvironment.getApplication(), 10003);
        idleUntil(() -> !joins.isEmpty());
        assertEquals("fail", joins.get(0));
    }

    /**
     * Builds the parameters of a host command. The message id is "host-" plus the content's hash
     * code, so the same command text always gives the same id.
     */
    private static SFSObject command(String content) {
        SFSObject params = new SFSObject();
        params.putUtfString("msgId", "host-" + content.hashCode());
        params.putUtfString("content", content);
        return params;
    }

    /** Runs the main looper until the condition holds (the IM stand-in and Rx post there). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up quietly after 5000 ms without asserting. When the condition never holds, the
        // caller's next assertions report the failure.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
