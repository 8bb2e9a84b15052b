package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityCallCardBinding;
import com.syrabex.appuser.ui.adapter.CallCardReceiveAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Match cards: Mia opens them from the "me" tab, sees the cards she holds and the batches to
 * collect (one ready, one not yet), and collects the ready one; only a ready batch can be
 * collected.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCardActivityTest {

    private UserActivityCallCardBinding page;

    @Before
    public void openMatchCards() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity screen = UserDriver.tapAndFollow(me, R.id.itemMatchCard);
        // The first child of android.R.id.content is the root of the page's inflated layout, which
        // the generated binding attaches to.
        page = UserActivityCallCardBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> page.receiveRecyclerView.getAdapter().getItemCount() > 0);
        layout(page.receiveRecyclerView);
    }

    @Test
    public void collectingTheReadyBatchAddsItsCards() throws Exception {
        assertEquals("x2 ", page.tvCurrentNum.getText().toString());
        assertEquals(2, page.receiveRecyclerView.getAdapter().getItemCount());

        tapBatch(true);
        // The held count goes from 2 to 5, so the ready batch carries 3 cards. The assertions
        // repeat the condition because waitFor returns quietly when it times out.
        waitFor(() -> "x5 ".contentEquals(page.tvCurrentNum.getText()));

        assertEquals("x5 ", page.tvCurrentNum.getText().toString());
        assertEquals(1, page.receiveRecyclerView.getAdapter().getItemCount());
        assertEquals(5, StartDriver.server().getStore().user(MIA).get("callCardCount").getAsInt());
    }

    @Test
    public void aBatchNotYetDueIsNotCollected() throws Exception {
        int held = StartDriver.server().getStore().user(MIA).get("callCardCount").getAsInt();
        // it counts down the day until it is due
        CallCardReceiveAdapter adapter = (CallCardReceiveAdapter) page.receiveRecyclerView.getAdapter();
        // There are two batches, one ready and one not. When index 0 is ready, the one not yet due
        // sits at index 1; otherwise it sits at 0.
        int later = adapter.getData().get(0).getIsReceive() == 1 ? 1 : 0;
        TextView time = page.receiveRecyclerView.findViewHolderForAdapterPosition(later).itemView.findViewById(R.id.tvTime);
        // The countdown reads as 23 or 24 hours in HH:mm:ss form, for example "23:59:41".
        assertTrue(time.getText().toString().matches("2[34]:\\d\\d:\\d\\d"));

        tapBatch(false);
        // There is no change to wait for, so a fixed half second lets any request from the tap
        // finish before the counts are compared.
        Thread.sleep(500);
        UserDriver.idle();

        assertEquals("x" + held + " ", page.tvCurrentNum.getText().toString());
        assertEquals(held, StartDriver.server().getStore().user(MIA).get("callCardCount").getAsInt());
    }

    /** Taps the first batch that can (or cannot yet) be collected. */
    private void tapBatch(boolean ready) {
        CallCardReceiveAdapter adapter = (CallCardReceiveAdapter) page.receiveRecyclerView.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ((adapter.getData().get(i).getIsReceive() == 1) == ready) {
                // Scrolling and a layout pass give position i a view;
                // findViewHolderForAdapterPosition returns null for a position that has none.
                page.receiveRecyclerView.scrollToPosition(i);
                layout(page.receiveRecyclerView);
                page.receiveRecyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no such batch");
    }
}
