package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveFragmentPartyRoomBinding;
import com.syrabex.applive.helper.RechargePackageTipsViewModel;
import com.syrabex.applive.ui.dialog.RechargePackageDialog;
import com.syrabex.applive.ui.fragments.PartyRoomFragment;
import com.syrabex.applive.ui.fragments.party.PartyCommonFragment;
import com.syrabex.libservice.component.text.GenderAgeView;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.function.BooleanSupplier;

/**
 * A guest's party: Mia (10003, 3 roses) picks Lina's (10001) party from the party list, finds
 * herself with her age in its audience, sees its bottom bar with the game box, is offered the room's recharge package (banner and dialog), takes the first free seat, sends Lina a rose from the room's rose button and leaves; each step is checked
 * against what the server stand-in made of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomActivityTest {

    private static final long LINA = 10001;
    private static final long MIA = 10003;

    private String token;

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        JsonObject mia = StartDriver.login("5550003", "mia12345");
        StartDriver.storeLogin(mia);
        token = mia.get("token").getAsString();
        // what the app keeps for its requests after a login
        ServerClock.getInstance().put("token", token);
        ImManager.getInstance().connect(UserUtil.getUserId(), UserUtil.getToken());
        idleUntil(() -> ImManager.getInstance().isConnected());
    }

    @After
    public void tearDown() {
        PartyManager.getInstance().removeListeners();
        PartyManager.getInstance().clear();
    }

    @Test
    public void aGuestJoinsFromTheListTakesASeatSendsARoseAndLeaves() throws Exception {
        // Mia has had the newcomer's reward, whose dialog would hold the room's game box back
        serverUser(MIA).addProperty("partyGiftGuideTime", System.currentTimeMillis());
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PartyCommonFragment list = new PartyCommonFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView parties = find(list.getView(), RecyclerView.class);
        idleUntil(() -> parties.getChildCount() > 0);
        // a card as tall as what it shows, not the list
        assertTrue(parties.getChildAt(0).getHeight() < parties.getHeight());
        View poster = parties.getChildAt(0).findViewById(R.id.imgPoster);

        // Joining
        StartDriver.Arrival arrival = StartDriver.follow(home, poster::performClick, 10000);
        assertEquals("/live/PartyRoomActivity", arrival.route);
        PartyRoomActivity room = (PartyRoomActivity) arrival.screen;
        assertNotNull(room);
        idleUntil(() -> PartyManager.getInstance().isInParty()
                && "Lina".equals(PartyManager.getInstance().getHostUser().getNickname()));
        assertEquals(LINA, PartyManager.getInstance().getPartyId());
        assertEquals(1, onlineUsers(LINA));
        PartyRoomFragment page = room.getCurrentFragment();
        LiveFragmentPartyRoomBinding binding = page.getBinding();
        assertEquals("Lina", binding.tvHostName.getText().toString());
        // the audience: Mia, with her age from her birthday (2000-01-01)
        binding.partyAudienceView.performClick();
        Dialog audience = ShadowDialog.getLatestDialog();
        idleUntil(() -> find(audience.getWindow().getDecorView(), GenderAgeView.class) != null);
        int age = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now(ZoneOffset.UTC)).getYears();
        assertEquals("\u2642 " + age, find(audience.getWindow().getDecorView(), GenderAgeView.class).getText().toString());
        audience.dismiss();
        // the bottom bar with the room's game box shown: the chat box keeps its room, the last
        // button lies inside the window
        idleUntil(() -> binding.partyGameBoxView.getWidth() > 0);
        assertEquals(View.VISIBLE, binding.partyGameBoxView.getVisibility());
        assertTrue(binding.layoutChat.getWidth() > 0);
        assertTrue(binding.layoutMenuGift.getRight() <= binding.bottomMenuLayout.getWidth());

        // the room's recharge package: its banner holds it and its dialog opened once, with what
        // the package gives and the time it has left, counting down as the room's count does
        idleUntil(() -> binding.bannerView.getData().stream().anyMatch(b -> b.getRechargePackageBean() != null));
        // its time shows inside the banner
        View timing = binding.bannerView.findViewById(R.id.recharge_timing);
        idleUntil(() -> timing.getWidth() > 0);
        int[] banner = new int[2];
        int[] at = new int[2];
        binding.bannerView.getLocationInWindow(banner);
        timing.getLocationInWindow(at);
        assertTrue(at[0] >= banner[0] && at[0] + timing.getWidth() <= banner[0] + binding.bannerView.getWidth());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RechargePackageDialog).count());
        RechargePackageDialog offer = (RechargePackageDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof RechargePackageDialog).findFirst().get();
        assertEquals("$0.99 for 100 diamonds + 50 free", offer.mBinding.tvReward.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int left = new ViewModelProvider(room).get(RechargePackageTipsViewModel.class).getCountdown().getValue();
        String shown = offer.mBinding.tvCountdown.getText().toString();
        assertTrue(shown, shown.equals(endsIn(left)) || shown.equals(endsIn(left + 1)));

        // Taking a seat: the first free one
        page.getBinding().partySeatView.getSeatViewIndex(1).performClick();
        idleUntil(() -> PartyManager.getInstance().getSeatList().get(1).getMicId() == MIA);
        assertEquals(MIA, PartyManager.getInstance().getSeatList().get(1).getMicId());
        assertTrue(PartyManager.getInstance().isOnSeat());

        // A rose for the host, out of Mia's own three
        idleUntil(() -> "3".contentEquals(binding.tvMyGiftNumber.getText()));
        long charms = serverUser(LINA).get("charms").getAsLong();
        binding.layoutRoseGift.performClick();
        idleUntil(() -> "2".contentEquals(binding.tvMyGiftNumber.getText()));
        assertEquals(2, serverUser(MIA).get("partyRoses").getAsInt());
        assertEquals(charms + 10, serverUser(LINA).get("charms").getAsLong());
        assertEquals("2", binding.tvMyGiftNumber.getText().toString());

        // Leaving, confirmed
        StartDriver.Arrival out = StartDriver.follow(room, () -> {
            binding.imgMenuClose.performClick();
            ShadowDialog.getLatestDialog().findViewById(com.syrabex.libbase.R.id.positive).performClick();
        }, 10000);
        assertEquals("/home/home", out.route);
        assertTrue(room.isFinishing());
        assertEquals(0, onlineUsers(LINA));
    }

    private static String endsIn(int seconds) {
        return String.format("Ends in %02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** How many are in the party, as the party list counts them. */
    private int onlineUsers(long hostId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StartDriver.server().getUrl() + "v1/party/home/list").openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray cards = envelope.getAsJsonObject("data").getAsJsonArray("list");
            for (JsonElement card : cards) {
                if (card.getAsJsonObject().getAsJsonObject("userBasic").get("userId").getAsLong() == hostId) {
                    return card.getAsJsonObject().get("onlineUsers").getAsInt();
                }
            }
        }
        return -1;
    }

    private static JsonObject serverUser(long userId) throws Exception {
        return StartDriver.server().getStore().user(userId);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the IM stand-in and Rx post there). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
