package com.syrabex.applive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.StartDriver;
import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.fragments.AnchorRankingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchors' ranking (/live/rank): the week tab it opens on shows the hosts the server ranks
 * by the charms they received this week, the first three on the podium and the rest in the list
 * below; charms received before the week do not count.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorRankingActivityTest {

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        addAnchor("Mira", 700000);
        addAnchor("Noor", 900000);
        addAnchor("Sara", 800000);
        addAnchor("Dana", 600000);
        // charms received 40 days ago, before this week
        addAnchor("Ola", 1000000).addProperty("createTime", System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        StartDriver.storeLogin(omar);
        // what the app keeps for its requests after a login
        ServerClock.getInstance().put("token", omar.get("token").getAsString());
    }

    /** A host who received the charms; answers the charm record. */
    private static JsonObject addAnchor(String name, long charms) throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("nickname", name);
        fields.addProperty("sex", 1);
        Store store = StartDriver.server().getStore();
        long id = store.createUser(fields).get("userId").getAsLong();
        return store.record(id, Store.KIND_GIFT, Store.ACCOUNT_CHARM, charms, null);
    }

    @Test
    public void weekTabShowsAnchorsByCharm() throws Exception {
        AnchorRankingActivity activity = Robolectric.buildActivity(AnchorRankingActivity.class).setup().get();

        // The pager keeps all three tabs; all the charms but Ola's came today, so each ranks them alike
        Fragment week = null;
        List<String> podium = new ArrayList<>();
        for (int i = 0; i < 300 && podium.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                podium.clear();
                collectRanks(page.getView(), podium);
                if (podium.size() == 3) {
                    week = page;
                    break;
                }
            }
        }
        assertTrue(week instanceof AnchorRankingFragment);
        // Slots are drawn as rank 2, rank 1, rank 3
        assertEquals(List.of("2. Sara", "1. Noor", "3. Mira"), podium);

        RecyclerView list = findRecycler(week.getView());
        // The rest follow in the list below, highest charm first
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("Dana", ((AnchorRankingBean) rows.get(0)).getNickname());
        assertEquals(1, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(((AnchorRankingBean) rows.get(i - 1)).getCharms() >= ((AnchorRankingBean) rows.get(i)).getCharms());
        }
    }

    private static void collectRanks(View view, List<String> out) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (text.matches("[123]\\. .*")) {
                out.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRanks(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
