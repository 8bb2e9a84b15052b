package com.syrabex.applive.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.TurntableBean;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.mvp.contract.PartyContract;
import partyim.PartyRoomListener;
import sfs2x.client.SmartFox;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;

/**
 * The lucky disc of a party room: Omar (10002, on another phone) hosts a party and runs a disc of
 * two entrants at 20 coins, which he enters himself; Mia (10003), his guest, enters it from her room,
 * and her me tab then shows the coins the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyDiscTest {

    private static final long OMAR = 10002;
    private static final long MIA = 10003;

    private PartyRoomPresenter presenter;
    private String omarToken;
    private SmartFox omarIm;

    @Before
    public void joinOmarsParty() throws Exception {
        StartDriver.useServerStandIn();
        // Omar's token is kept for his IM login and for every turntable request that post makes as
        // him.
        omarToken = StartDriver.login("5550002", "omar1234").get("token").getAsString();
        omarIm = new SmartFox();
        omarIm.connect("localhost", 9933);
        // The login is sent only after the client reports a connection, and the party start only
        // after getMySelf shows Omar is logged in.
        waitFor(omarIm::isConnected);
        omarIm.send(new LoginRequest(String.valueOf(OMAR), omarToken, ImManager.ZONE));
        waitFor(() -> omarIm.getMySelf() != null);
        SFSObject start = new SFSObject();
        start.putUtfString("msgId", "omar-start");
        start.putUtfString("content", "{\"type\":0,\"ownerId\":\"" + OMAR + "\"}");
        // partyStart opens Omar's party on the IM server so that Mia has a room to join.
        omarIm.send(new ExtensionRequest("partyStart", start));
        JsonObject mia = StartDriver.login("5550003", "mia12345");
        // Mia's login is stored as the app stores it, so UserUtil then gives her id and token for
        // the IM connect below.
        StartDriver.storeLogin(mia);
        ServerClock.getInstance().put("token", mia.get("token").getAsString());
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        waitFor(() -> ImManager.getInstance().isConnected());
        // A one-element array lets the anonymous listener set a flag that the waitFor lambda
        // reads, since both capture only effectively final locals.
        boolean[] joined = new boolean[1];
        PartyManager.getInstance().addJoinListener(new PartyRoomListener() {
            @Override
            public void onJoinSuccess() {
                joined[0] = true;
            }

            @Override
            public void onJoinFail() {
            }
        });
        PartyManager.getInstance().joinParty(RuntimeEnvironment.getApplication(), OMAR);
        // Both conditions are needed: openDisc posts the bean's last detail id as the disc's room,
        // so a join without one is not enough.
        waitFor(() -> joined[0] && PartyManager.getInstance().getPartyRoomBean().getLastDetailId() > 0);
        // Every view call on this proxy does nothing and returns null; the tests check the disc
        // and coins, not what the view shows.
        presenter = new PartyRoomPresenter((PartyContract.PartyView) Proxy.newProxyInstance(
                PartyContract.PartyView.class.getClassLoader(), new Class<?>[]{PartyContract.PartyView.class},
                (proxy, method, args) -> null));
        presenter.onCreate();
    }

    @After
    public void leave() {
        presenter.onDestroy();
        // Mia leaves the party and the listeners added in setup are dropped before Omar's client
        // disconnects.
        PartyManager.getInstance().quit();
        PartyManager.getInstance().removeListeners();
        omarIm.disconnect();
    }

    @Test
    public void aFullDiscIsSpunAndItsWinnerTakesTheEntryPrices() throws Exception {
        // Both balances are read before the disc opens so that later checks are relative: with Mia
        // at 300, entering leaves 280, and winning both 20-coin entries brings her to 320.
        long miaCoins = coins(MIA);
        long omarCoins = coins(OMAR);
        TurntableBean disc = openDisc();

        // Mia enters through the presenter; a single entry in the details list shows the server
        // recorded it and took her 20 coins.
        presenter.luckDiscOpen(disc.getId());
        waitFor(() -> disc().getDetails().size() == 1);
        assertEquals(miaCoins - 20, coins(MIA));
        // Omar's join fills the second of the two places; status 2 is read with no wait because
        // omar() has already run the looper once.
        omar("join", disc.getId());
        assertEquals(2, disc().getStatus());

        omar("start", disc.getId());
        // After start the test waits for status 9, then checks that exactly one of the two
        // entrants got the 40.
        waitFor(() -> disc().getStatus() == 9);
        long winner = disc().getWinner();
        assertTrue(winner == MIA || winner == OMAR);
        assertEquals(miaCoins - 20 + (winner == MIA ? 40 : 0), coins(MIA));
        assertEquals(omarCoins - 20 + (winner == OMAR ? 40 : 0), coins(OMAR));

        // the server's coin notice reaches her me tab's wallet, as it reaches her wallet page
        long left = coins(MIA);
        // The server's balance is copied into left because the lambda needs an effectively final
        // value; the app's own copy of Mia's coins must catch up to it before the me tab opens.
        waitFor(() -> UserUtil.getRechargeCoin() == left);
        FragmentActivity me = UserDriver.openMe();
        // The wallet text must equal the balance as String.valueOf writes it, with no formatting.
        assertEquals(String.valueOf(left), UserDriver.text(me.findViewById(android.R.id.content), com.syrabex.appuser.R.id.tvWallet));
    }

    @Test
    public void closingADiscNotSpunPaysTheEntrantsBack() throws Exception {
        long miaCoins = coins(MIA);
        TurntableBean disc = openDisc();
        presenter.luckDiscOpen(disc.getId());
        waitFor(() -> disc().getDetails().size() == 1);

        // The disc is ended before any spin: the test waits for status 4, and Mia's balance must
        // be back to what it was before she entered.
        omar("end", disc.getId());
        waitFor(() -> disc().getStatus() == 4);
        assertEquals(miaCoins, coins(MIA));
    }

    /** Omar opens a disc for two at 20 coins in his party; Mia's room shows it. */
    private TurntableBean openDisc() throws Exception {
        long detailId = PartyManager.getInstance().getPartyRoomBean().getLastDetailId();
        // Fields are inserted into the JSON as written, so each must be a complete "name":value
        // member; amount 2 and price 20 are then read back from the disc Mia's room received.
        post("init", "\"roomId\":" + detailId + ",\"source\":2,\"type\":20,\"roomType\":1");
        // The disc counts as shown only once Mia's bean holds it with status 0; disc() returns
        // null until then.
        waitFor(() -> disc() != null && disc().getStatus() == 0);
        assertEquals(2, disc().getAmount());
        assertEquals(20, disc().getPrice());
        return disc();
    }

    /**
     * Read fresh on each call, so every check sees the latest disc pushed to Mia's client rather
     * than the one openDisc returned.
     */
    private static TurntableBean disc() {
        return PartyManager.getInstance().getPartyRoomBean().getTurntable();
    }

    private void omar(String action, long discId) throws Exception {
        post(action, "\"roomId\":" + discId + ",\"roomType\":1");
        // The condition is already true, so this only runs the main looper once to deliver what
        // the request caused.
        waitFor(() -> true);
    }

    private void post(String action, String fields) throws Exception {
        // Omar's token leads the JSON object and the caller's members follow it; the whole object
        // travels URL-encoded in the params query parameter of a POST.
        String params = "{\"token\":\"" + omarToken + "\"," + fields + "}";
        URL url = new URL(StartDriver.server().getUrl() + "v1/party/turntable/" + action + "?params="
                + URLEncoder.encode(params, StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any code other than 0 fails the test, with the whole response as the message.
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
        }
    }

    private static long coins(long userId) throws Exception {
        JsonObject user = StartDriver.server().getStore().user(userId);
        // The read runs while holding the store's lock; a user with no rechargeCoin counts as
        // having 0 coins.
        synchronized (StartDriver.server().getStore()) {
            return user.has("rechargeCoin") ? user.get("rechargeCoin").getAsLong() : 0;
        }
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls for up to 10 seconds, running the main looper before each check and sleeping 20 ms
        // between checks; after the deadline the condition is checked once more, and a false
        // result fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
