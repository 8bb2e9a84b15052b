package com.syrabex.appmessage.ui.fragment;

import static com.syrabex.appmessage.MessageDriver.findText;
import static com.syrabex.appmessage.MessageDriver.list;
import static com.syrabex.appmessage.MessageDriver.openMessageHome;
import static com.syrabex.appmessage.MessageDriver.sendToOmar;
import static com.syrabex.appmessage.MessageDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.StartDriver;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appmessage.R;
import com.syrabex.libservice.manager.message.core.MessageCoreManager;
import com.syrabex.libservice.manager.message.im.ImMessageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * System notices: the system account's text and card (picture) messages, opened from the system
 * entry of message home (one sent while the app was off IM among them); a card shows its picture, and one with a link opens it in the app's web
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageFragmentTest {

    @Before
    public void signIn() throws Exception {
        MessageDriver.signInOmar();
    }

    @Test
    public void systemEntryOpensTheNoticesAndACardOpensItsLink() throws Exception {
        // a notice sent while Omar's app is off IM comes when it is on again
        ImMessageManager.getInstance().disconnect();
        MessageDriver.idle();
        sendToOmar(99999L, 1, "Welcome to the app", "{}");
        MessageCoreManager.getInstance().onLogin();
        String picture = StartDriver.server().getUrl() + "files/notice/weekend.png";
        sendToOmar(99999L, 8, "", "{\"extId\":\"Weekend event\",\"extPic\":\"" + picture
                + "\",\"extLink\":\"https://events.example/weekend\"}");
        Activity home = openMessageHome();
        RecyclerView sessions = list(home.findViewById(android.R.id.content), R.id.recycler);
        waitFor(() -> sessions.findViewById(R.id.systemItem) != null);

        StartDriver.Arrival notices = StartDriver.follow(home, () -> sessions.findViewById(R.id.systemItem).performClick(), 15000);
        assertEquals("/message/systemMsg", notices.route);
        RecyclerView list = list(notices.screen.findViewById(android.R.id.content), R.id.recycler);
        waitFor(() -> findText(list, "Welcome to the app") != null && findText(list, "Weekend event") != null);

        View card = findText(list, "Weekend event");
        while (card.getParent() != list) {
            card = (View) card.getParent();
        }
        // the card's image row shows its picture under the title
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_content).getVisibility());
        View tapped = card;
        StartDriver.Arrival web = StartDriver.follow(notices.screen, tapped::performClick, 15000);
        assertEquals("/service/web", web.route);
        assertNotNull(web.screen);
        assertEquals("https://events.example/weekend", web.screen.getIntent().getStringExtra("url"));
    }
}
