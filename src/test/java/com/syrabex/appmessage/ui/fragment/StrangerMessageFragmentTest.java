/*
 * Drives message home as Omar to check its strangers entry. Each test first has other users
 * message her through sendToOmar, opens message home, waits for the Strangers row and follows its
 * tap to the strangers screen. The first test expects the pinned user Lina to head that list and
 * to be the only one of the two showing the top-user mark. The second reads the entry's unread
 * badge, opens two strangers' chats and expects the badge to fall by exactly their messages.
 */
package com.syrabex.appmessage.ui.fragment;

import static com.syrabex.appmessage.MessageDriver.LINA;
import static com.syrabex.appmessage.MessageDriver.findRow;
import static com.syrabex.appmessage.MessageDriver.list;
import static com.syrabex.appmessage.MessageDriver.openMessageHome;
import static com.syrabex.appmessage.MessageDriver.profile;
import static com.syrabex.appmessage.MessageDriver.sendToOmar;
import static com.syrabex.appmessage.MessageDriver.waitFor;
import static com.syrabex.appmessage.MessageDriver.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.StartDriver;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appmessage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Strangers: the sessions of users Omar never wrote to, opened from the strangers entry of
 * message home; the users the server pins come first, with their label; the entry's unread count
 * falls as their chats are read.
 */
@RunWith(RobolectricTestRunner.class)
public class StrangerMessageFragmentTest {

    @Before
    public void signIn() throws Exception {
        MessageDriver.signInOmar();
    }

    @Test
    public void strangersEntryOpensTheirSessionsWithThePinnedUserFirst() throws Exception {
        sendToOmar(LINA, 1, "Hello from Lina", profile(LINA, "Lina"));
        // Keeps Zoe's message later than Lina's, so Lina leading the list cannot come from her
        // message being the newest.
        Thread.sleep(5);
        sendToOmar(10077L, 1, "Hello from Zoe", profile(10077L, "Zoe"));
        Activity home = openMessageHome();
        RecyclerView sessions = list(home.findViewById(android.R.id.content), R.id.recycler);
        View entry = waitForRow(sessions, "Strangers");

        // follow performs the tap and returns the route and screen it lands on, waiting up to 15
        // seconds.
        StartDriver.Arrival strangers = StartDriver.follow(home, () -> entry.findViewById(R.id.cl_content).performClick(), 15000);
        assertEquals("/message/strange", strangers.route);
        RecyclerView list = ((com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView)
                strangers.screen.findViewById(R.id.strangerChatRecyclerView)).getRecyclerView();
        waitForRow(list, "Zoe");
        // firstTitle gives an empty title while position 0 has no holder yet, so this wait keeps
        // polling instead of failing on a null row.
        waitFor(() -> "Lina".contentEquals(firstTitle(list)));
        View lina = waitForRow(list, "Lina");
        assertEquals(View.VISIBLE, lina.findViewById(R.id.imTopUser).getVisibility());
        assertEquals(View.GONE, waitForRow(list, "Zoe").findViewById(R.id.imTopUser).getVisibility());
    }

    @Test
    public void strangersEntryCountFallsAsTheirChatsAreRead() throws Exception {
        sendToOmar(10078L, 1, "Hi, I'm Ada", profile(10078L, "Ada"));
        sendToOmar(10078L, 1, "Are you there?", profile(10078L, "Ada"));
        sendToOmar(10079L, 1, "Hi, I'm Ben", profile(10079L, "Ben"));
        Activity home = openMessageHome();
        RecyclerView sessions = list(home.findViewById(android.R.id.content), R.id.recycler);
        View entry = waitForRow(sessions, "Strangers");
        // the other test's strangers may be unread too
        int before = count(entry);
        // Ada's two messages plus Ben's one make at least 3 unread.
        assertTrue(before >= 3);

        Activity strangers = StartDriver.follow(home, () -> entry.findViewById(R.id.cl_content).performClick(), 15000).screen;
        RecyclerView list = ((com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView)
                strangers.findViewById(R.id.strangerChatRecyclerView)).getRecyclerView();
        for (String name : new String[]{"Ada", "Ben"}) {
            View row = waitForRow(list, name);
            // Opening each chat through follow is what marks its messages as read.
            StartDriver.follow(strangers, () -> row.findViewById(R.id.cl_content).performClick(), 10000);
        }

        // The row is looked up again rather than reused, since the list may rebind it. For
        // example, a badge of 5 must drop to 2 once Ada's two and Ben's one are read.
        waitFor(() -> findRow(sessions, "Strangers") != null && count(findRow(sessions, "Strangers")) == before - 3);
    }

    private static int count(View row) {
        TextView count = row.findViewById(R.id.tvCount);
        // A hidden badge counts as 0, so a fully read entry compares as zero instead of having
        // leftover text parsed.
        return count.getVisibility() == View.VISIBLE ? Integer.parseInt(count.getText().toString()) : 0;
    }

    private static CharSequence firstTitle(RecyclerView list) {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first == null ? "" : ((TextView) first.itemView.findViewById(R.id.tvTitle)).getText();
    }
}
