package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityInvitationRewardBinding;
import com.syrabex.appuser.databinding.UserActivityInviteBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import server.Store;

/**
 * Invitations: Omar opens them from the "me" tab; a wrong code is refused, Mia's code is checked
 * and entered (once), and Mia earns the reward; Mia then sees Omar in his invite rank.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationRewardActivityTest {

    private static final long OMAR = 10002L;

    @Test
    public void aWrongCodeIsRefusedAndTheInviterEarnsAndSeesHisInvitee() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        // Logs the app's user manager in from the login just stored, before the "me" tab is
        // opened.
        UserManager.getInstance().login();
        UserActivityInvitationRewardBinding page = open(UserDriver.tapAndFollow(UserDriver.openMe(), R.id.itemVitationReward));
        waitFor(() -> page.tvInviteCode.getText().length() > 0);
        assertEquals("My code: IC10002", page.tvInviteCode.getText().toString());

        page.etCode.setText("IC99999");
        page.tvCheckCode.performClick();
        // The result text starts empty, so any text at all means the check has answered.
        waitFor(() -> page.tvCodeResult.getText().length() > 0);
        assertEquals("This invitation code does not exist", page.tvCodeResult.getText().toString());

        page.etCode.setText("IC10003");
        page.tvCheckCode.performClick();
        waitFor(() -> page.tvCodeResult.getText().toString().contains("Mia"));
        assertEquals("This is the code of Mia", page.tvCodeResult.getText().toString());
        page.tvEnterCode.performClick();
        // The view's text is a CharSequence, so contentEquals compares it without converting it to
        // a String.
        waitFor(() -> "Invitation code entered".contentEquals(page.tvCodeResult.getText()));

        JsonObject omar = StartDriver.server().getStore().user(OMAR);
        assertEquals(MIA, omar.get("invitedBy").getAsLong());
        assertEquals(350, StartDriver.server().getStore().user(MIA).get("rechargeCoin").getAsLong());

        // A second tap on enter must be refused and must not count again; the store values above
        // are read before it.
        page.tvEnterCode.performClick();
        waitFor(() -> page.tvCodeResult.getText().toString().contains("already"));
        assertEquals("You have already entered an invitation code", page.tvCodeResult.getText().toString());

        // Omar recharges 300 coins (paid, as only a test can make it); Mia sees him among his invitees
        StartDriver.server().getStore().record(OMAR, Store.KIND_RECHARGE, Store.ACCOUNT_DIAMOND, 300, null);
        // The recharge is already in the store before Mia signs in, so her pages find it when they
        // fetch their counts.
        UserDriver.signInMia();
        FragmentActivity rewardScreen = UserDriver.tapAndFollow(UserDriver.openMe(), R.id.itemVitationReward);
        UserActivityInvitationRewardBinding miaPage = open(rewardScreen);
        waitFor(() -> miaPage.tvReward.getText().length() > 0);
        assertEquals("Invited: 1, reward: 50 diamonds", miaPage.tvReward.getText().toString());
        // Followed from the reward screen rather than the "me" tab, because the rank is opened by
        // that page's invite link.
        FragmentActivity screen = UserDriver.tapAndFollow(rewardScreen, R.id.tvInvite);
        UserActivityInviteBinding rank = UserActivityInviteBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // The adapter count is waited on and the list laid out because
        // findViewHolderForAdapterPosition only finds holders for laid-out rows.
        waitFor(() -> rank.rvInviteRank.getAdapter().getItemCount() == 1);
        layout(rank.rvInviteRank);

        assertEquals("Omar", UserDriver.text(rank.rvInviteRank.findViewHolderForAdapterPosition(0).itemView, R.id.tvNickName));
        assertEquals("Mia invited Omar", rank.tvInviteScroll.getText().toString());
        assertEquals("Invited: 1, their recharges: 300, my rewards: 50", rank.tvInviteCounts.getText().toString());
    }

    private static UserActivityInvitationRewardBinding open(FragmentActivity screen) {
        // Binds to the layout the activity already inflated, the first child of its content frame,
        // so the test reads the live views.
        return UserActivityInvitationRewardBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }
}
