/*
 * Binds live_layout_live_room_anchor_photo: bind finds an ImageView and an ExoPlayer
 * StyledPlayerView below the FrameLayout root and keeps all three, and inflate builds that tree
 * before calling bind. The lookups run ivPhoto then playerView, and the first one missing is
 * reported by its resource name in a NullPointerException.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syrabex.applive.R;

public final class LiveLayoutLiveRoomAnchorPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final StyledPlayerView playerView;

  private LiveLayoutLiveRoomAnchorPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutLiveRoomAnchorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutLiveRoomAnchorPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the layout params; attaching is done separately by the
    // next step, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.live_layout_live_room_anchor_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutLiveRoomAnchorPhotoBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root, so an id set on the
    // FrameLayout itself would not match here.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new LiveLayoutLiveRoomAnchorPhotoBinding((FrameLayout) rootView, ivPhoto, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
