/*
 * Both tests sign Mia in and reach the premium photos page through openPremiumPhotos, which routes
 * to a user's page and picks the third entry of its More menu. unlockPaidThenRefused sets Mia's
 * balance directly in the server's store, taps the photos, and checks the row states, her balance,
 * both ledgers and her unlocked list. The other test drives the image picker by answering the
 * page's result requests. Rows are read only after layout, so their child views exist.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.findText;
import static com.syrabex.appuser.UserDriver.layout;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.router.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/**
 * Premium photos: from Lina's page Mia opens her premium photos, both locked; with 800 diamonds
 * she unlocks one at the config's price of 500 (recorded on both sides), and the server refuses
 * the other with the 300 left. Her own album adds a picture she picks as a premium photo and shows
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPhotoPremiumActivityTest {

    private static final long LINA = 10001L;

    @Test
    public void unlockPaidThenRefused() throws Exception {
        UserDriver.signInMia();
        // 800 diamonds: one unlock at 500 leaves 300, less than a second unlock costs.
        StartDriver.server().getStore().user(MIA).addProperty("rechargeCoin", 800);
        FragmentActivity premium = openPremiumPhotos(LINA);
        RecyclerView photos = premium.findViewById(R.id.rvPhotos);
        // Lina's two premium photos must be listed before any row is read.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        layout(photos);
        assertEquals("Locked: tap to unlock", text(photos.getChildAt(0), R.id.tvState));
        assertEquals("Locked: tap to unlock", text(photos.getChildAt(1), R.id.tvState));

        photos.getChildAt(0).performClick();
        // Layout runs inside the poll, so the first row is rebound with its new state before each
        // check.
        waitFor(() -> {
            layout(photos);
            return "Unlocked".equals(text(photos.getChildAt(0), R.id.tvState));
        });
        assertEquals("Unlocked", text(photos.getChildAt(0), R.id.tvState));
        // 800 − 500 = 300.
        assertEquals(300, StartDriver.server().getStore().user(MIA).get("rechargeCoin").getAsLong());
        // recorded as gifts are, for the wallet's statement and the owner's income
        List<JsonObject> paid = StartDriver.server().getStore().records(MIA, Store.ACCOUNT_DIAMOND);
        // The last record on each side is the unlock: −500 on Mia's diamond account and +500 on
        // Lina's gain account.
        assertEquals(-500, paid.get(paid.size() - 1).get("coin").getAsLong());
        List<JsonObject> earned = StartDriver.server().getStore().records(LINA, Store.ACCOUNT_GAIN);
        assertEquals(500, earned.get(earned.size() - 1).get("coin").getAsLong());

        View second = photos.getChildAt(1);
        second.performClick();
        // The refusal shows as a toast; the row stays locked, and the balance and the one-entry
        // unlocked list do not change.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "Your diamonds are not enough"));
        layout(photos);
        assertEquals("Locked: tap to unlock", text(photos.getChildAt(1), R.id.tvState));
        assertEquals(300, StartDriver.server().getStore().user(MIA).get("rechargeCoin").getAsLong());
        assertEquals(1, StartDriver.server().getStore().user(MIA).getAsJsonArray("unlockedPhotos").size());
    }

    @Test
    public void herOwnAlbumAddsAPickedPictureAsAPremiumPhoto() throws Exception {
        UserDriver.signInMia();
        FragmentActivity premium = openPremiumPhotos(MIA);
        RecyclerView photos = premium.findViewById(R.id.rvPhotos);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_EXTERNAL_STORAGE");
        // a picker cancelled adds nothing
        premium.findViewById(R.id.tvAdd).performClick();
        UserDriver.idle();
        // The first request is answered with RESULT_CANCELED and no data; the later check of
        // exactly one photo shows that it added nothing.
        Intent cancelled = shadowOf(premium).getNextStartedActivityForResult().intent;
        shadowOf(premium).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        premium.findViewById(R.id.tvAdd).performClick();
        UserDriver.idle();
        Intent pick = shadowOf(premium).getNextStartedActivityForResult().intent;
        // The second request is answered with RESULT_OK and a 40×60 bitmap under "data".
        shadowOf(premium).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
        waitFor(() -> photos.getAdapter().getItemCount() == 1);

        assertEquals(1, photos.getAdapter().getItemCount());
        JsonObject kept = StartDriver.server().getStore().user(MIA).getAsJsonArray("photos").get(0).getAsJsonObject();
        // The server keeps the picture flagged premium, as the only entry of her photos.
        assertTrue(kept.get("premium").getAsBoolean());
        assertEquals(1, StartDriver.server().getStore().user(MIA).getAsJsonArray("photos").size());
        layout(photos);
        assertEquals("Premium", text(photos.getChildAt(0), R.id.tvState));
        // the picture is drawn from the file storage
        ImageView picture = photos.getChildAt(0).findViewById(R.id.ivPhoto);
        waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
    }

    /** From the "me" tab, a user's page, its More menu and Premium photos. */
    private static FragmentActivity openPremiumPhotos(long userId) throws Exception {
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity home = (FragmentActivity) StartDriver.follow(me, () -> RouteNavigator.navigateToUserHome(userId), 10_000).screen;
        // The More menu is taken as the latest dialog shown after this tap.
        findText(home.findViewById(android.R.id.content), "More").performClick();
        UserDriver.idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 of the menu's list is the entry followed; the screen StartDriver.follow
        // reports within its 10_000 ms bound is returned.
        return (FragmentActivity) StartDriver.follow(home, () -> menu.getListView().performItemClick(null, 2, 2), 10_000).screen;
    }
}
