/*
 * Gives typed access to a layout with a LinearLayout root, a text view and a RecyclerView. Both
 * inflate methods end in bind, which finds the two children by id. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_my_level.
 */
public final class UserActivityMyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyLevel;

  @NonNull
  public final RecyclerView rvLevels;

  /**
   * Private, so bind is the only way in and both views are non-null.
   */
  private UserActivityMyLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMyLevel, @NonNull RecyclerView rvLevels) {
    this.rootView = rootView;
    this.tvMyLevel = tvMyLevel;
    this.rvLevels = rvLevels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's root. The root joins parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_my_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMyLevelBinding bind(@NonNull View rootView) {
    int id;
    // If tvMyLevel is absent, the block is left at once and rvLevels is never looked up. id still
    // holds R.id.tvMyLevel for the message.
    missingId: {
      id = R.id.tvMyLevel;
      TextView tvMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = R.id.rvLevels;
      RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvLevels == null) {
        break missingId;
      }

      return new UserActivityMyLevelBinding((LinearLayout) rootView, tvMyLevel, rvLevels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
