/*
 * Holds user_activity_video_play, a FrameLayout root containing an ExoPlayer StyledPlayerView and
 * a TextView. inflate builds the layout and forwards the root to bind. bind resolves playerView
 * and then tvDownload, and throws if either is absent.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_video_play.
 */
public final class UserActivityVideoPlayBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; unlike most bindings here it is a FrameLayout, and
   * bind casts its argument to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A StyledPlayerView from ExoPlayer; this class only holds the reference.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvDownload;

  private UserActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView playerView, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params at this point; adding it to parent depends
    // on attachToParent.
    View root = inflater.inflate(R.layout.user_activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // playerView is checked first. If it is absent, the block is left with id set to
    // R.id.playerView and tvDownload is not searched.
    missingId: {
      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new UserActivityVideoPlayBinding((FrameLayout) rootView, playerView, tvDownload);
    }
    // Reports the absent view by resource name, for example package:id/tvDownload when only the
    // second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
