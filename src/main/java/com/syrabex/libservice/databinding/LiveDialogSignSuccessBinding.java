/*
 * Inflates or wraps live_dialog_sign_success and exposes its ConstraintLayout root, two Group
 * helpers, three framing images and a text view for more sign rewards. inflate produces the root
 * and passes it to bind, which checks the six IDs in order and throws, naming the first missing
 * one. Both Group fields come from the same lookup as ordinary views, so a Group whose ID is
 * missing fails binding just as a missing image would. The holder is built only when every lookup
 * succeeds.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of live_dialog_sign_success, whose root is a ConstraintLayout.
 */
public final class LiveDialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group refers to other views by ID, so setting its visibility also changes
   * the visibility of each view it refers to; the Group itself draws nothing.
   */
  @NonNull
  public final Group groupListOne;

  @NonNull
  public final Group groupListTwo;

  /**
   * The three frame images share one type, so a mix-up among center, start and end would compile
   * without error.
   */
  @NonNull
  public final ImageView imgFrameCenter;

  @NonNull
  public final ImageView imgFrameStart;

  @NonNull
  public final ImageView imgFrameEnd;

  @NonNull
  public final TextView tvMoreSignReward;

  private LiveDialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupListOne,
      @NonNull Group groupListTwo,
      @NonNull ImageView imgFrameCenter,
      @NonNull ImageView imgFrameStart,
      @NonNull ImageView imgFrameEnd,
      @NonNull TextView tvMoreSignReward) {
    this.rootView = rootView;
    this.groupListOne = groupListOne;
    this.groupListTwo = groupListTwo;
    this.imgFrameCenter = imgFrameCenter;
    this.imgFrameStart = imgFrameStart;
    this.imgFrameEnd = imgFrameEnd;
    this.tvMoreSignReward = tvMoreSignReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogSignSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group helpers are looked up first, so if a Group and an image are both missing, the
      // exception names the Group.
      id = R.id.groupListOne;
      Group groupListOne = ViewBindings.findChildViewById(rootView, id);
      if (groupListOne == null) {
        break missingId;
      }

      id = R.id.groupListTwo;
      Group groupListTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupListTwo == null) {
        break missingId;
      }

      id = R.id.imgFrameCenter;
      ImageView imgFrameCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameCenter == null) {
        break missingId;
      }

      id = R.id.imgFrameStart;
      ImageView imgFrameStart = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameStart == null) {
        break missingId;
      }

      id = R.id.imgFrameEnd;
      ImageView imgFrameEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameEnd == null) {
        break missingId;
      }

      id = R.id.tvMoreSignReward;
      TextView tvMoreSignReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSignReward == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new LiveDialogSignSuccessBinding((ConstraintLayout) rootView, groupListOne, groupListTwo, imgFrameCenter, imgFrameStart, imgFrameEnd, tvMoreSignReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
