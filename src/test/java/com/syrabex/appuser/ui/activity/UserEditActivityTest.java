/*
 * Each test begins in openEdit, which signs Mia in, opens the me tab, routes to "/user/edit" and
 * binds the page's views, so the tests work the page through its widgets alone. After each action
 * the tests let queued work run with UserDriver.idle or waitFor. They then check whether the
 * activity is finishing, the nickname the server's store holds for MIA and the current user kept
 * by UserManager.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.StartDriver;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityEditBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.user.UserManager;

/**
 * Profile edit: Mia changes her nickname and taps the bar's Save; the server keeps the new one,
 * the app takes it as the current user's and the page closes. An empty nickname is not sent. A new
 * head photo can be taken with camera access alone.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest {

    private FragmentActivity edit;
    private UserActivityEditBinding page;

    @Before
    public void openEdit() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        // StartDriver.follow is handed the navigation to run from the me screen, with a 10_000 ms
        // bound, and the screen it reports is taken as the edit activity.
        edit = (FragmentActivity) StartDriver.follow(me, () -> ARouter.getInstance().build("/user/edit").navigation(me), 10_000).screen;
        // The binding is made over the first child of the content frame, the view the activity's
        // layout put there.
        page = UserActivityEditBinding.bind(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void savedNicknameIsKeptByTheServer() throws Exception {
        page.etNickName.setText("Mia Rose");
        // Idling after setText lets the field's change reach the page before Save reads it.
        UserDriver.idle();
        tapSave();
        waitFor(() -> edit.isFinishing());

        assertTrue(edit.isFinishing());
        assertEquals("Mia Rose", StartDriver.server().getStore().user(MIA).get("nickname").getAsString());
        assertEquals("Mia Rose", UserManager.getInstance().getUser().getNickname());
    }

    @Test
    public void emptyNicknameIsNotSent() throws Exception {
        // The nickname is read from the server first, so the check below holds whatever the seed
        // stored.
        String before = StartDriver.server().getStore().user(MIA).get("nickname").getAsString();
        page.etNickName.setText("");
        UserDriver.idle();
        tapSave();
        // Nothing marks a request that was not sent, so the test waits a fixed 300 ms and idles,
        // giving any request time to land before the server is checked.
        Thread.sleep(300);
        UserDriver.idle();

        assertTrue(!edit.isFinishing());
        assertEquals(before, StartDriver.server().getStore().user(MIA).get("nickname").getAsString());
    }

    @Test
    public void takingAPhotoNeedsCameraAccessAlone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Record-audio access is denied, so the capture intent has to come with camera access as
        // the only grant.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        page.ivHeadView.performClick();
        UserDriver.idle();
        UserDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take a photo").performClick();
        UserDriver.idle();

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());
    }

    /** The bar's "Save", as the user finds it on the page. */
    private void tapSave() {
        TextView save = UserDriver.findText(page.barView, "Save");
        // A hidden or missing Save fails here instead of being clicked.
        assertTrue(save != null && save.isShown());
        save.performClick();
    }
}
