/*
 * Wraps the live_activity_play_video layout, whose root is a FrameLayout, in a typed object.
 * inflate builds the tree unattached, attaches it only on request, and passes the root to bind.
 * Unlike a lookup-based bind, this one searches for nothing: the container field is the root view
 * itself, so binding never fails for a missing ID.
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

import com.syrabex.applive.R;

public final class LiveActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final FrameLayout container;

  private LiveActivityPlayVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root returned is the layout's own
    // FrameLayout, which bind expects.
    View root = inflater.inflate(R.layout.live_activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPlayVideoBinding bind(@NonNull View rootView) {
    // No child lookup runs: the root itself is the container, so the only possible failure is a
    // ClassCastException when the root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;
    return new LiveActivityPlayVideoBinding((FrameLayout) rootView, container);
  }
}
