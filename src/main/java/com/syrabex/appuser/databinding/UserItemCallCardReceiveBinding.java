/*
 * Holds direct references to the views of the user_item_call_card_receive layout: a LinearLayout
 * root with two required TextViews, tvNum and tvTime. Both inflate overloads end in bind. bind
 * looks up each child by ID in a fixed order and builds the holder only when every view is found.
 * Callers then read the public fields instead of calling findViewById again.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_call_card_receive.
 */
public final class UserItemCallCardReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and every field is already confirmed
   * non-null.
   */
  private UserItemCallCardReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCallCardReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCallCardReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent's layout parameters apply;
    // attaching is done below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_call_card_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCallCardReceiveBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so on failure the message names the exact view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new UserItemCallCardReceiveBinding((LinearLayout) rootView, tvNum, tvTime);
    }
    // Reached only through a break; with tvNum present but tvTime absent, id still holds
    // R.id.tvTime and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
