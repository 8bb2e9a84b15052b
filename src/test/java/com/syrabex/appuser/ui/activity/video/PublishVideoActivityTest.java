/*
 * Publishes two videos through PublishVideoActivity, then asks the server, as another user, for
 * OMAR's video list and compares titles, mentions and bytes. Before signing in, the @Before step
 * edits OMAR's stored record so that the app sees liveAuth 1 and one followed user, 10003. Each
 * call to publish first checks that publishing with no video is refused. It then picks a file
 * through the chooser and waits for the page's compressed copy, counted by compressedCount, before
 * it may publish. The second publish is newer, so it must head the list.
 */
package com.syrabex.appuser.ui.activity.video;

import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityPublishVideoBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.user.UserManager;

/**
 * Publishing short videos from the "me" tab's Videos entry: Omar (a verified woman who follows
 * Mia) publishes two videos, one mentioning Mia; both are uploaded, released and listed among his
 * videos for others; publishing with no video chosen is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoActivityTest {

    /**
     * User id of the publishing account; it is also the otherId in the list query.
     */
    private static final long OMAR = 10002L;

    @Before
    public void signInOmar() throws Exception {
        StartDriver.useServerStandIn();
        // The record is changed before login so that the app loads the follow and the verified
        // state when it signs in.
        JsonObject omar = StartDriver.server().getStore().user(OMAR);
        omar.addProperty("liveAuth", 1);
        JsonArray follows = new JsonArray();
        follows.add(10003L);
        omar.add("follows", follows);
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        UserManager.getInstance().login();
        UserDriver.idle();
    }

    @Test
    public void twoVideosArePublishedAndOneWithoutAVideoIsRefused() throws Exception {
        // The first title ends in a space and mentions 10003, so the stored title becomes "Sunset
        // run @Mia"; the second has no mention.
        byte[] first = publish("Sunset run ", true, "sunset.mp4");
        byte[] second = publish("Rainy day", false, "rain.mp4");

        // the other users see both among Omar's videos, newest first, each playing its upload
        JsonObject mia = StartDriver.login("5550003", "mia12345");
        // The query is made with another user's token, as that user would see the list; the newest
        // video comes first.
        JsonArray list = get("v1/user/find/home/page/short/video", "{\"otherId\":" + OMAR + "}", mia)
                .getAsJsonObject("data").getAsJsonArray("list");
        JsonObject newest = list.get(0).getAsJsonObject();
        JsonObject older = list.get(1).getAsJsonObject();
        assertEquals("Rainy day", newest.get("title").getAsString());
        assertEquals("Sunset run @Mia", older.get("title").getAsString());
        assertEquals(10003L, older.getAsJsonArray("atUserBasic").get(0).getAsJsonObject().get("userId").getAsLong());
        assertArrayEquals(second, bytes(newest.get("videoUrl").getAsString()));
        assertArrayEquals(first, bytes(older.get("videoUrl").getAsString()));
    }

    /** Opens the publish page from the "me" tab, publishes a picked video; returns its bytes. */
    private byte[] publish(String title, boolean mentionMia, String name) throws Exception {
        // The page is opened anew for each video, so each publish starts with nothing chosen.
        FragmentActivity me = UserDriver.openMe();
        FragmentActivity page = UserDriver.tapAndFollow(me, R.id.itemVideo);
        assertEquals(PublishVideoActivity.class, page.getClass());
        UserActivityPublishVideoBinding binding = ((PublishVideoActivity) page).getBinding();

        // nothing chosen yet: refused
        binding.tvPublish.performClick();
        // Tapping publish before choosing a video only raises the no-video toast and leaves the
        // page open.
        waitFor(() -> page.getString(R.string.user_publish_no_video).equals(StartDriver.latestToastText()));
        assertEquals(page.getString(R.string.user_publish_no_video), StartDriver.latestToastText());

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] data = (name + " frames").getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), data);
        // The metadata retriever shadow only answers for data it has been given, so a bitrate and
        // an 8x8 frame are registered for this path before the page reads them.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()),
                MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), -1,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        // The count is taken before choosing, so the later wait can tell when exactly one new
        // compressed copy has appeared.
        int compressed = compressedCount();
        binding.tvChooseVideo.performClick();
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The file name is shown once the chosen result has been handled.
        waitFor(() -> name.equals(binding.tvVideoName.getText().toString()));

        RecyclerView friends = binding.rvFriends;
        // One friend is listed: the followed user 10003.
        waitFor(() -> friends.getAdapter().getItemCount() == 1);
        binding.etTitle.setText(title);
        if (mentionMia) {
            layout(friends);
            // Clicking the first friend adds the mention to the video.
            friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // the compressed copy is made
        waitFor(() -> compressedCount() == compressed + 1);
        // A short pause and an idle let pending background and main-thread work settle before
        // publishing.
        Thread.sleep(300);
        UserDriver.idle();
        binding.tvPublish.performClick();
        // The page finishes after a successful publish, which is the sign that it went through.
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        return data;
    }

    /** The compressed videos in the cache (named by the time they were made). */
    private static int compressedCount() {
        // Only names made of digits plus .mp4 count, so the picked files such as sunset.mp4 are
        // excluded; a null listing counts as 0.
        String[] names = RuntimeEnvironment.getApplication().getCacheDir().list((dir, n) -> n.matches("\\d+\\.mp4"));
        return names == null ? 0 : names.length;
    }

    private static JsonObject get(String path, String params, JsonObject user) throws Exception {
        URL url = new URL(StartDriver.server().getUrl() + path + "?params=" + URLEncoder.encode(params, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Here the token goes in a request header on a plain GET, while params carries only the
        // query JSON.
        connection.setRequestProperty("token", user.get("token").getAsString());
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] bytes(String url) throws Exception {
        // Downloads the whole body so it can be compared byte for byte with what was written.
        return new URL(url).openStream().readAllBytes();
    }
}
