/*
 * Binds the live_fragment_live_room_call layout. This is a FrameLayout root with two child
 * FrameLayouts, bigSurfaceView and smallSurfaceView. After inflate builds the tree, bind finds
 * both by id and returns the binding, or throws naming the first one missing.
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

public final class LiveFragmentLiveRoomCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both children are plain FrameLayouts. The binding only exposes them and adds no content or
   * sizing of its own.
   */
  @NonNull
  public final FrameLayout bigSurfaceView;

  @NonNull
  public final FrameLayout smallSurfaceView;

  private LiveFragmentLiveRoomCallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bigSurfaceView, @NonNull FrameLayout smallSurfaceView) {
    this.rootView = rootView;
    this.bigSurfaceView = bigSurfaceView;
    this.smallSurfaceView = smallSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentLiveRoomCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentLiveRoomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root fitting layout params; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.live_fragment_live_room_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentLiveRoomCallBinding bind(@NonNull View rootView) {
    int id;
    // bigSurfaceView is searched first. If both children are absent, the message names
    // bigSurfaceView and smallSurfaceView is never searched.
    missingId: {
      id = R.id.bigSurfaceView;
      FrameLayout bigSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (bigSurfaceView == null) {
        break missingId;
      }

      id = R.id.smallSurfaceView;
      FrameLayout smallSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (smallSurfaceView == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed, so a non-FrameLayout root throws
      // ClassCastException instead.
      return new LiveFragmentLiveRoomCallBinding((FrameLayout) rootView, bigSurfaceView, smallSurfaceView);
    }
    // The message carries the package:type/entry name of the failed id, for example ending in
    // id/smallSurfaceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
