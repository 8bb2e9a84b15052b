/*
 * Binds the live_activity_watch_stream layout, a FrameLayout root holding a plain View and a
 * StyledPlayerView, to a typed object. inflate creates the tree unattached, adds it to a parent on
 * request, and passes the root to bind. bind looks up barView and then playerView, and the private
 * constructor runs only if both exist; the first missing one ends binding with a
 * NullPointerException naming it.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syrabex.applive.R;

public final class LiveActivityWatchStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.barView satisfies bind.
   */
  @NonNull
  public final View barView;

  /**
   * Must be a StyledPlayerView; the generic lookup result is assigned to that type, so a different
   * class under R.id.playerView throws ClassCastException in bind.
   */
  @NonNull
  public final StyledPlayerView playerView;

  private LiveActivityWatchStreamBinding(@NonNull FrameLayout rootView, @NonNull View barView, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.barView = barView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityWatchStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityWatchStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, because attachToRoot is always false; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.live_activity_watch_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityWatchStreamBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the first
    // absent view; for example, a missing barView stops binding before playerView is searched.
    missingId: {
      id = R.id.barView;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new LiveActivityWatchStreamBinding((FrameLayout) rootView, barView, playerView);
    }
    // The exception message uses the resource name, such as "<package>:id/playerView", rather than
    // the raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
