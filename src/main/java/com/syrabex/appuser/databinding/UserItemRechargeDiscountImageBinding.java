/*
 * Holds the user_item_recharge_discount_image layout, whose LinearLayout root contains a single
 * required ImageView. The inflate overloads build the tree and pass it to bind, which either
 * returns the holder or throws if the image is missing.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_recharge_discount_image.
 */
public final class UserItemRechargeDiscountImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReward;

  private UserItemRechargeDiscountImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReward) {
    this.rootView = rootView;
    this.imgReward = imgReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRechargeDiscountImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRechargeDiscountImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.user_item_recharge_discount_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRechargeDiscountImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgReward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new UserItemRechargeDiscountImageBinding((LinearLayout) rootView, imgReward);
    }
    // Reached only when imgReward was not found; the message carries its resource name rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
