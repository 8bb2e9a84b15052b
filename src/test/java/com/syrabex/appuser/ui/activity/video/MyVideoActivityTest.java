/*
 * Follows the "me" tab's fourth banner to MyVideoActivity, where the newest video is shown in
 * review. It then uploads a file through the chooser result, after which the state reads passed.
 * Playing and downloading are checked by comparing bytes: the bytes written to the cache file must
 * come back both from the player's playUrl and from the downloaded file. The @Before step signs in
 * through the stored login and sets up the media and permission shadows that the upload, play and
 * download steps rely on.
 */
package com.syrabex.appuser.ui.activity.video;

import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.Player;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.appuser.databinding.UserActivityVideoPlayBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.user.UserManager;

/**
 * The user's own video, opened from the "me" tab's banner link: Omar sees his newest video in
 * review, uploads one that then has passed and plays it, and downloads it from the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {

    @Before
    public void signInOmar() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        UserManager.getInstance().login();
        UserDriver.idle();
        // Gives every media source a 10000 ms duration and no preparation delay, so the player can
        // reach a ready state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Camera and audio permissions are granted ahead of time so the pages do not stop to ask
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void anUploadedVideoHasPassedPlaysAndDownloads() throws Exception {
        FragmentActivity me = UserDriver.openMe();
        ViewGroup banners = (ViewGroup) ((ViewGroup) me.findViewById(R.id.bannerView)).getChildAt(0);
        // Four banners are expected; the fourth is the link to the user's own video page.
        waitFor(() -> banners.getChildCount() == 4 && banners.getChildAt(3).hasOnClickListeners());
        StartDriver.Arrival arrival = StartDriver.follow(me, banners.getChildAt(3)::performClick, 10_000);
        assertEquals("/user/MyVideoActivity", arrival.route);
        MyVideoActivity page = (MyVideoActivity) arrival.screen;
        View root = page.findViewById(android.R.id.content);
        waitFor(() -> page.getString(R.string.user_my_video_review).equals(text(root, R.id.tvVideoState)));
        assertEquals(page.getString(R.string.user_my_video_review), text(root, R.id.tvVideoState));

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "intro.mp4");
        byte[] data = "intro frames".getBytes(StandardCharsets.UTF_8);
        // These bytes are the reference that the play URL and the downloaded file must both return
        // unchanged.
        Files.write(video.toPath(), data);
        page.findViewById(R.id.tvUploadVideo).performClick();
        // The upload click starts a chooser for a result; receiveResult hands back the file's URI
        // as if the user had picked it.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The uploaded toast marks the end of the upload, after which the state text must read
        // passed.
        waitFor(() -> page.getString(R.string.user_my_video_uploaded).equals(StartDriver.latestToastText()));
        assertEquals(page.getString(R.string.user_my_video_passed), text(root, R.id.tvVideoState));

        arrival = StartDriver.follow(page, page.findViewById(R.id.tvPlayVideo)::performClick, 10_000);
        assertEquals("/user/VideoPlayActivity", arrival.route);
        VideoPlayActivity player = (VideoPlayActivity) arrival.screen;
        String playUrl = player.getIntent().getStringExtra("playUrl");
        // The play URL serves exactly the uploaded bytes, showing that it points at this upload.
        assertArrayEquals(data, new java.net.URL(playUrl).openStream().readAllBytes());
        UserActivityVideoPlayBinding binding = player.getBinding();
        // The player must start playing and reach STATE_READY, which the 10000 ms media info set
        // up earlier allows.
        waitFor(() -> binding.playerView.getPlayer().isPlaying());
        assertEquals(Player.STATE_READY, binding.playerView.getPlayer().getPlaybackState());

        binding.tvDownload.performClick();
        waitFor(() -> String.valueOf(StartDriver.latestToastText()).startsWith("download to"));
        String dir = StartDriver.latestToastText().substring("download to \uff1a".length());
        // The download keeps the uploaded file's name, intro.mp4.
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "intro.mp4").toPath()));
    }
}
