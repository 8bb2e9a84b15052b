/*
 * Holds the user_treasure_notice_dialog layout: a LinearLayout root with three TextViews, content,
 * negative and positive. The inflate overloads build the tree and pass it to bind, which looks the
 * three up in that order and returns the holder only when all exist.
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
 * Holds the views of user_treasure_notice_dialog.
 */
public final class UserTreasureNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  private UserTreasureNoticeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView negative, @NonNull TextView positive) {
    this.rootView = rootView;
    this.content = content;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTreasureNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTreasureNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, so the root is added at most
    // once, by addView below.
    View root = inflater.inflate(R.layout.user_treasure_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTreasureNoticeDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the id of the first missing view in id, so a layout lacking both negative and
    // positive reports negative.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new UserTreasureNoticeDialogBinding((LinearLayout) rootView, content, negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
