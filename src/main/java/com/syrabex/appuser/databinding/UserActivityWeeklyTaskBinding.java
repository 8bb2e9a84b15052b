/*
 * Binds user_activity_weekly_task, whose layout root is itself the only exposed view. inflate
 * builds the layout and calls bind, which does no child lookup and just casts the root.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_weekly_task.
 */
public final class UserActivityWeeklyTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout flContainer;

  private UserActivityWeeklyTaskBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWeeklyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWeeklyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_weekly_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWeeklyTaskBinding bind(@NonNull View rootView) {
    // Explicit null check on the root, because no child lookup takes place here that would
    // otherwise fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout flContainer = (FrameLayout) rootView;
    return new UserActivityWeeklyTaskBinding((FrameLayout) rootView, flContainer);
  }
}
