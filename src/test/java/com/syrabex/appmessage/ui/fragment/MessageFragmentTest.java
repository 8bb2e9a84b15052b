package com.syrabex.appmessage.ui.fragment;

import static com.syrabex.appmessage.MessageDriver.LINA;
import static com.syrabex.appmessage.MessageDriver.OMAR;
import static com.syrabex.appmessage.MessageDriver.findRow;
import static com.syrabex.appmessage.MessageDriver.findText;
import static com.syrabex.appmessage.MessageDriver.list;
import static com.syrabex.appmessage.MessageDriver.openMessageHome;
import static com.syrabex.appmessage.MessageDriver.profile;
import static com.syrabex.appmessage.MessageDriver.sendToOmar;
import static com.syrabex.appmessage.MessageDriver.text;
import static com.syrabex.appmessage.MessageDriver.waitFor;
import static com.syrabex.appmessage.MessageDriver.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget;
import com.syrabex.libservice.server.entity.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Message home: Omar, signed in, gets messages through the IM server and opens the messages tab;
 * the sessions show who wrote what, unread counts and the state the server gives, strangers go
 * under one entry and system notices to the system entry, a session can be deleted, and the unread count falls when a chat is read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void signIn() throws Exception {
        MessageDriver.signInOmar();
    }

    @Test
    public void answerFromLinaShowsInHerSessionAndCanBeDeleted() throws Exception {
        // State 1 set on Lina in the server store is what the row's tvLive is expected to reflect
        // once the row loads.
        StartDriver.server().getStore().user(LINA).addProperty("state", 1);
        // Omar wrote to Lina (sent as the chat page sends); she answers through the IM server.
        JsonObject lina = new JsonObject();
        lina.addProperty("userId", LINA);
        lina.addProperty("nickname", "Lina");
        BaseUserMessage linaProfile = new BaseUserMessage(GsonUtil.fromJson(lina.toString(), UserBean.class));
        // Omar writes to Lina first, so her answer lands in her own session rather than under
        // Strangers.
        MessageManager.getInstance().sendMessage(new ChatMessage("singleMessage", UUID.randomUUID().toString(), 1,
                OMAR, LINA, "Hello Lina", "{}", linaProfile), new MessageSendTarget(1, LINA));
        sendToOmar(LINA, 1, "Hi Omar", profile(LINA, "Lina"));

        // Starts at -1, so a value of at least 1 proves a count was emitted; each emission
        // replaces the stored value.
        AtomicLong unread = new AtomicLong(-1);
        MessageManager.getInstance().newCountObservable().subscribe(unread::set);
        FragmentActivity messages = openMessageHome();
        RecyclerView list = list(messages.findViewById(android.R.id.content), R.id.recycler);
        View row = waitForRow(list, "Lina");
        assertEquals("Hi Omar", text(row, R.id.tvContent));
        // Her one unread answer shows as "1" on the row.
        assertEquals("1", text(row, R.id.tvCount));
        waitFor(() -> row.findViewById(R.id.tvLive).getVisibility() == View.VISIBLE);
        // the unread count (of all sessions, the earlier tests' too) falls by hers when her chat is read
        long before = unread.get();
        // The count covers all sessions, including ones earlier tests left, so only a drop of
        // exactly one is checked: e.g. 3 before, 2 after.
        assertTrue(before >= 1);
        // Tapping the row's content area must lead to the private chat screen within 10 seconds.
        assertTrue(StartDriver.follow(messages, row.findViewById(R.id.cl_content)::performClick, 10000).screen instanceof PrivateChatActivity);
        waitFor(() -> unread.get() == before - 1);

        row.findViewById(R.id.tvDelete).performClick();
        // Deleting must remove both the row and the manager's session whose recipient is Lina.
        waitFor(() -> findRow(list, "Lina") == null);
        assertTrue(MessageManager.getSessionManager().getSessions().stream().noneMatch(s -> s.getRecipient() == LINA));
    }

    @Test
    public void messageOfSomeoneNeverWrittenToGoesUnderStrangers() throws Exception {
        // Omar has never written to 10077, so the message must show on the Strangers row and no
        // row may carry the sender's nickname.
        sendToOmar(10077L, 1, "Are you there?", profile(10077L, "Zoe"));

        RecyclerView list = list(openMessageHome().findViewById(android.R.id.content), R.id.recycler);
        View row = waitForRow(list, "Strangers");
        assertEquals("Are you there?", text(row, R.id.tvContent));
        assertNull(findRow(list, "Zoe"));
    }

    @Test
    public void systemNoticeGoesToTheSystemEntry() throws Exception {
        // The notice, sent from 99999 with an empty ext, is first looked for anywhere in the list
        // and then inside the systemItem view.
        sendToOmar(99999L, 1, "Your photo was approved", "{}");

        RecyclerView list = list(openMessageHome().findViewById(android.R.id.content), R.id.recycler);
        waitFor(() -> findText(list, "Your photo was approved") != null);
        // The entry is found by its id inside the recycler, and the text must be somewhere under
        // it.
        View entry = list.findViewById(R.id.systemItem);
        assertTrue(findText(entry, "Your photo was approved") != null);
    }
}
