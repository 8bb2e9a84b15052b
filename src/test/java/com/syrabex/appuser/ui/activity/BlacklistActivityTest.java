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
 * confirms; the server unblocks him and his row goes.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistActivityTest {

    @Test
    public void unblockingRemovesTheUser() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        StartDriver.Arrival arrival = StartDriver.follow(me, () -> ARouter.getInstance().build("/user/blacklist").navigation(me), 10_000);
        RecyclerView list = ((RefreshRecyclerView) arrival.screen.findViewById(R.id.recycler)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("Omar", text(list.getChildAt(0), R.id.tv_name));
        // when she blocked him (the seed's time)
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(1700100000000L)),
                text(list.getChildAt(0), R.id.tv_time));

        list.getChildAt(0).findViewById(R.id.imgRemove).performClick();
        UserDriver.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.syrabex.libbase.R.id.positive).performClick();
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());

        assertEquals(0, StartDriver.server().getStore().user(MIA).getAsJsonArray("blocks").size());
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
