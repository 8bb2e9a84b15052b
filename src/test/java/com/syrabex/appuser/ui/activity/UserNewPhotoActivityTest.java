/*
 * The single test signs Mia in, opens the photo page from the me tab and waits for the "No photo"
 * status, then grants media-read access and taps upload. The album pick is simulated by answering
 * the activity's GET_CONTENT request with a 40×60 bitmap under the "data" extra. The test follows
 * the result to the status text, the callShowUrl the server's store keeps for MIA, UserManager's
 * current user and the drawn image.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.user.UserManager;

/**
 * My photo from the "me" tab: Mia, with no call-show photo, picks one from the album; it is
 * uploaded, the server keeps it as her call-show photo and the page shows it.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class UserNewPhotoActivityTest {

    @Test
    public void pickedPhotoBecomesTheCallShowPhoto() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity photo = UserDriver.tapAndFollow(me, R.id.itemPhoto);
        View root = photo.findViewById(android.R.id.content);
        waitFor(() -> "No photo".equals(text(root, R.id.tvStatus)));
        assertEquals("No photo", text(root, R.id.tvStatus));

        // Both the newer image permission and the older storage one are granted, so the test does
        // not depend on which of them the page asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_EXTERNAL_STORAGE");
        photo.findViewById(R.id.tvUpload).performClick();
        UserDriver.idle();
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        // The result goes back to the same intent the page started, with RESULT_OK and the bitmap
        // as the picked image.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        waitFor(() -> "Shown".equals(text(root, R.id.tvStatus)));

        assertEquals("Shown", text(root, R.id.tvStatus));
        String kept = StartDriver.server().getStore().user(MIA).get("callShowUrl").getAsString();
        // The kept value must be a path starting with "/cover"; it is also the failure message if
        // it is not.
        assertTrue(kept, kept.startsWith("/cover"));
        // The current user's copy is waited for on its own, since it may change after the page
        // shows "Shown".
        waitFor(() -> kept.equals(UserManager.getInstance().getUser().getCallShowUrl()));
        assertEquals(kept, UserManager.getInstance().getUser().getCallShowUrl());
        // the page draws it from the file storage
        ImageView shown = photo.findViewById(R.id.ivLivePhoto);
        waitFor(() -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());
    }
}
