/*
 * Binds one row of a game bet help table and keeps the title row container, three text cells and a
 * divider line as final fields. Callers either inflate the row through inflate, which always ends
 * in bind, or call bind on a view they already hold. Either way all five children must exist, or
 * construction fails with a NullPointerException naming the first missing id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemGameBetHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvType;

  /**
   * Held as a plain View, so only base View operations such as visibility are available for the
   * line.
   */
  @NonNull
  public final View vLine;

  private LiveItemGameBetHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull TextView tvMultiple, @NonNull TextView tvSum, @NonNull TextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvMultiple = tvMultiple;
    this.tvSum = tvSum;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGameBetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGameBetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_game_bet_help, parent, false);
    // Adding by hand keeps inflation and attachment separate, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGameBetHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run llTitle, tvMultiple, tvSum, tvType, vLine; if both tvSum and vLine are missing,
      // only tvSum is reported because the block exits at the first failure.
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvMultiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LiveItemGameBetHelpBinding((LinearLayout) rootView, llTitle, tvMultiple, tvSum, tvType, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
