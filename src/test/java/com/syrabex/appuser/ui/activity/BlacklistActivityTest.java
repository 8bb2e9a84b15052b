package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Blacklist: Mia opens the users she blocked, with when she blocked them, removes Omar and
 * confirms; the server unblocks him and his row goes, while a removal she cancels changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistActivityTest {

    @Test
    public void unblockingRemovesTheUser() throws Exception {
        UserDriver.signInMia();
        // she has blocked Lina too
        JsonObject mia = StartDriver.server().getStore().user(MIA);
        mia.getAsJsonArray("blocks").add(10001L);
        FragmentActivity me = UserDriver.openMe();
        StartDriver.Arrival arrival = StartDriver.follow(me, () -> ARouter.getInstance().build("/user/blacklist").navigation(me), 10_000);
        RecyclerView list = ((RefreshRecyclerView) arrival.screen.findViewById(R.id.recycler)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Omar", text(list.getChildAt(0), R.id.tv_name));
        // when she blocked him (the seed's time)
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(1700100000000L)),
                text(list.getChildAt(0), R.id.tv_time));

        // Remove, then Cancel: both stay
        list.getChildAt(1).findViewById(R.id.imgRemove).performClick();
        UserDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(com.syrabex.libbase.R.id.negative).performClick();
        UserDriver.idle();
        assertEquals(2, mia.getAsJsonArray("blocks").size());

        list.getChildAt(0).findViewById(R.id.imgRemove).performClick();
        UserDriver.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.syrabex.libbase.R.id.positive).performClick();
        waitFor(() -> mia.getAsJsonArray("blocks").size() == 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Omar's row is gone from the screen; Lina's stays
        assertEquals(10001L, mia.getAsJsonArray("blocks").get(0).getAsLong());
        layout(list);
        assertEquals(1, list.getLayoutManager().getChildCount());
        assertEquals("Lina", text(list.getLayoutManager().getChildAt(0), R.id.tv_name));
    }
}
