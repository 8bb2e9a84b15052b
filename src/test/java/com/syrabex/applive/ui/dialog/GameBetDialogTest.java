/*
 * Starts one HTTP server per class from a small JSON seed, issues a token for its only user and
 * points the app's ServerManager at that server. Each test shows a GameBetDialog in a plain
 * FragmentActivity. It then finds the dialog's RecyclerViews by walking the views of its
 * GameBetFragment children depth first: index 0 is the rules list and index 1 the user's bet
 * history. awaitList turns the main looper until the wanted list has loaded. The last test checks
 * that pausing, resuming and recreating the activity still leave exactly two lists, meaning one
 * bet screen.
 */
package com.syrabex.applive.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.fragments.GameBetFragment;
import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.server.interfaces.IServerConfig;
import com.syrabex.libservice.server.impl.ServerClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import server.Store;

/**
 * The bet game dialog, opened from a room: it shows the game's rules and the user's own bets, as
 * the server has them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameBetDialogTest {

    /**
     * The seed has one user, 20001, with no bets and three bet rules. The first rule, code 4,
     * Small, reward 2, should show in the first row as 4, Small and 2X.
     */
    private static final String SEED = "{\"users\":[{\"userId\":20001,\"nickname\":\"Ana\",\"sex\":2}],"
            + "\"gameBetRules\":[{\"code\":\"4\",\"abbreviation\":\"Small\",\"reward\":\"2\"},"
            + "{\"code\":\"17\",\"abbreviation\":\"Big\",\"reward\":\"2\"},"
            + "{\"code\":\"18\",\"abbreviation\":\"Triple\",\"reward\":\"30\"}]}";

    /** One server for the class: the app's API clients keep the address they were made with. */
    private static StandInServer server;
    /**
     * Shared with the server; the tests read users and issue tokens through it.
     */
    private static Store store;

    @Before
    public void setUp() throws Exception {
        // Only the first test builds the server; later tests in the class reuse the same static
        // instance.
        if (server == null) {
            // Store is built from a file path, so the seed string is first written to a temp file.
            Path seed = Files.createTempFile("seed", ".json");
            Files.write(seed, SEED.getBytes(StandardCharsets.UTF_8));
            store = new Store(seed);
            // The address is read back from getUrl below rather than assumed.
            server = new StandInServer(store).start(0);
        }
        JsonObject user = store.user(20001);
        // A fresh token for user 20001 is stored under the token key before each test.
        ServerClock.getInstance().put("token", store.issueToken(user));
        String url = server.getUrl();
        // Of these settings only getUrl carries a value for these tests.
        ServerManager.get().setServerConfig(new IServerConfig() {
            public String getBucket() { return ""; }
            public String getBucketRegion() { return ""; }
            public String getUploadUrl() { return ""; }
            public String getKey() { return ""; }
            public long getOfficialId() { return 0; }
            public String getUrl() { return url; }
        });
    }

    @Test
    public void openingTheDialogShowsTheRulesFromTheServer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The tag must match the one lists looks up with findFragmentByTag.
        new GameBetDialog(7, 1).show(activity.getSupportFragmentManager(), "GameBetDialog");
        // Waits for the first list to hold at least the three seeded rules.
        RecyclerView rules = awaitList(activity, 0, 3);

        assertEquals(3, rules.getAdapter().getItemCount());
        // The list is measured and laid out by hand so that it has row views to read.
        View first = layoutFirstRow(rules);
        assertEquals("4", ((TextView) first.findViewById(R.id.tvSum)).getText().toString());
        assertEquals("Small", ((TextView) first.findViewById(R.id.tvType)).getText().toString());
        assertEquals("2X", ((TextView) first.findViewById(R.id.tvMultiple)).getText().toString());
    }

    @Test
    public void aUserWithoutBetsSeesAnEmptyHistory() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new GameBetDialog(7, 1).show(activity.getSupportFragmentManager(), "GameBetDialog");
        awaitList(activity, 0, 3);

        // The second list found is the history; Ana has no bets in the seed, so it is empty.
        assertEquals(0, lists(activity).get(1).getAdapter().getItemCount());
    }

    @Test
    public void theDialogKeepsOneBetScreenWhenTheAppReturnsAndWhenTheSystemRecreatesIt() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new GameBetDialog(7, 1).show(controller.get().getSupportFragmentManager(), "GameBetDialog");
        awaitList(controller.get(), 0, 3);

        // A full background-and-return cycle; a second GameBetFragment would make four lists
        // instead of two.
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lists(controller.get()).size());

        // Recreation rebuilds the activity, and the dialog under the same tag, so the rules must
        // load again before counting.
        controller.recreate();
        awaitList(controller.get(), 0, 3);
        assertEquals(2, lists(controller.get()).size());
    }

    /** Runs the main looper until list number index of the bet screen holds count items. */
    private RecyclerView awaitList(FragmentActivity activity, int index, int count) throws InterruptedException {
        // At most 100 rounds with a 50 ms sleep each, about five seconds.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<RecyclerView> lists = lists(activity);
            // The size check covers the rounds before the dialog or its fragment has attached,
            // when lists is still empty.
            if (lists.size() > index && lists.get(index).getAdapter().getItemCount() >= count) {
                return lists.get(index);
            }
            Thread.sleep(50);
        }
        // Fails the test if the list never reached the count.
        throw new AssertionError("the list did not load");
    }

    private static List<RecyclerView> lists(FragmentActivity activity) {
        List<RecyclerView> lists = new ArrayList<>();
        GameBetDialog dialog = (GameBetDialog) activity.getSupportFragmentManager().findFragmentByTag("GameBetDialog");
        // The dialog is not yet added, or is gone after recreation.
        if (dialog == null) {
            return lists;
        }
        for (Fragment child : dialog.getChildFragmentManager().getFragments()) {
            // Children whose view does not exist yet, or has been destroyed, are skipped.
            if (child instanceof GameBetFragment && child.getView() != null) {
                collect(child.getView(), lists);
            }
        }
        return lists;
    }

    private static void collect(View view, List<RecyclerView> out) {
        // A RecyclerView is added without searching its rows, so only top-level lists are counted,
        // in tree order.
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static View layoutFirstRow(RecyclerView list) {
        // A fixed 1080 by 1920 size, both exact, lets the list bind its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 0);
        return list.getChildAt(0);
    }
}
