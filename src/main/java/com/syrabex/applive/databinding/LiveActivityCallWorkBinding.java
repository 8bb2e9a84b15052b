/*
 * Wraps an inflated live_activity_call_work tree in an object whose three FrameLayout fields are
 * looked up once and are never null afterwards. inflate creates the tree unattached, adds it to a
 * parent only on request, then delegates to bind. bind resolves bigContainer, fragmentContainer
 * and smallContainer in that order before calling the private constructor. A missing container
 * aborts binding with a NullPointerException naming its resource, and a root that is not a
 * FrameLayout fails the cast with ClassCastException.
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

/**
 * Holds the views of live_activity_call_work, whose root is a FrameLayout: the two video
 * containers and the container of the call's stage pages.
 */
public final class LiveActivityCallWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bigContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout smallContainer;

  private LiveActivityCallWorkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bigContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout smallContainer) {
    this.rootView = rootView;
    this.bigContainer = bigContainer;
    this.fragmentContainer = fragmentContainer;
    this.smallContainer = smallContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityCallWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityCallWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // expects; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.live_activity_call_work, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityCallWorkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the searched ID; since the
    // block ends in a return, the lines after it run only on a miss.
    missingId: {
      id = R.id.bigContainer;
      FrameLayout bigContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.smallContainer;
      FrameLayout smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      return new LiveActivityCallWorkBinding((FrameLayout) rootView, bigContainer,
          fragmentContainer, smallContainer);
    }
    // The message uses the resource name, such as "<package>:id/smallContainer", rather than the
    // raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
