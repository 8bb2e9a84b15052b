package com.syrabex.appmessage.ui.fragment;

import static com.syrabex.appmessage.MessageDriver.LINA;
import static com.syrabex.appmessage.MessageDriver.OMAR;
import static com.syrabex.appmessage.MessageDriver.findText;
import static com.syrabex.appmessage.MessageDriver.profile;
import static com.syrabex.appmessage.MessageDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageFragmentPrivateChatBinding;
import com.syrabex.appmessage.ui.activity.PrivateChatActivity;
import com.syrabex.libservice.router.RouteNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A private chat's free messages, as the server counts the man's messages to the woman: Omar (a
 * woman, as the app reads her sex) opens a chat with Lina (a man); her income panel shows his
 * messages so far out of his free ones and what a paid one brings her, and counts on with each
 * message he sends; the men-only free-message label stays hidden for her.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatFreeMessagesTest {

    private MessageDriver.OtherUser lina;

    @Before
    public void signIn() throws Exception {
        MessageDriver.signInOmar();
        lina = MessageDriver.OtherUser.connect(LINA);
    }

    @After
    public void signOut() {
        lina.disconnect();
    }

    @Test
    public void theWomansIncomePanelCountsTheMansMessagesOutOfHisFreeOnes() throws Exception {
        MessageFragmentPrivateChatBinding page = openChatWithLina();
        waitFor(() -> page.payIncomeRemindLayout.getVisibility() == View.VISIBLE
                && "(0/3)".contentEquals(page.payIncomeRemindProgressTv.getText()));
        assertEquals(0, page.payIncomeRemindProgressbar.getProgress());
        assertEquals(View.GONE, page.tvChatMsg.getVisibility());

        lina.send(OMAR, 1, "Hi Omar", profile(LINA, "Lina"));
        waitFor(() -> "(1/3)".contentEquals(page.payIncomeRemindProgressTv.getText()));
        assertEquals(33, page.payIncomeRemindProgressbar.getProgress());

        // her own messages are not his
        send(page, "Hello Lina");
        lina.send(OMAR, 1, "How are you?", profile(LINA, "Lina"));
        waitFor(() -> "(2/3)".contentEquals(page.payIncomeRemindProgressTv.getText()));
    }

    /** The chat as the chat button of a user in the live list opens it: by its route. */
    private static MessageFragmentPrivateChatBinding openChatWithLina() throws Exception {
        RouteNavigator.navigateToChat(LINA);
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PrivateChatActivity chat = Robolectric.buildActivity(PrivateChatActivity.class, opened[0]).setup().get();
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        return MessageFragmentPrivateChatBinding.bind(fragment.requireView());
    }

    private static void send(MessageFragmentPrivateChatBinding page, String text) throws Exception {
        page.chatEditView.getEtText().setText(text);
        page.chatEditView.findViewById(com.syrabex.libservice.R.id.ivSend).performClick();
        waitFor(() -> findText(page.chatView.getRecyclerView(), text) != null);
    }
}
