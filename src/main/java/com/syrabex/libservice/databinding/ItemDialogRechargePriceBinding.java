/*
 * Binds the recharge-price item layout to eleven child views: four images, six text views and the
 * llTime container. Both inflate overloads pass the inflated root to bind, which resolves the IDs
 * one at a time in field order, from imLabelIcon to tvRechargeTime. It calls the private
 * constructor only when all eleven are present. A missing view stops the lookups at that point and
 * raises a NullPointerException naming it.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of item_dialog_recharge_price, whose root is a LinearLayout.
 */
public final class ItemDialogRechargePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The im and iv prefixes both mark ImageView fields here, and bind must match each ID name
   * exactly as written.
   */
  @NonNull
  public final ImageView imLabelIcon;

  @NonNull
  public final ImageView imPriceSale;

  @NonNull
  public final TextView tvPriceSale;

  @NonNull
  public final ImageView ivOffRecharge;

  @NonNull
  public final TextView tvRechargeNumber;

  @NonNull
  public final TextView tvRechargePrice;

  @NonNull
  public final TextView tvHelpPrice;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvCardNum;

  /**
   * A container bound alongside tvRechargeTime, so the caller can act on the whole row as well as
   * its text. Each is found separately by its own ID.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvRechargeTime;

  /**
   * Argument order must match the call in bind. Swapping two arguments of the same type, such as
   * two TextViews, would compile and silently bind the wrong views.
   */
  private ItemDialogRechargePriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imLabelIcon,
      @NonNull ImageView imPriceSale,
      @NonNull TextView tvPriceSale,
      @NonNull ImageView ivOffRecharge,
      @NonNull TextView tvRechargeNumber,
      @NonNull TextView tvRechargePrice,
      @NonNull TextView tvHelpPrice,
      @NonNull ImageView ivCardIcon,
      @NonNull TextView tvCardNum,
      @NonNull LinearLayout llTime,
      @NonNull TextView tvRechargeTime) {
    this.rootView = rootView;
    this.imLabelIcon = imLabelIcon;
    this.imPriceSale = imPriceSale;
    this.tvPriceSale = tvPriceSale;
    this.ivOffRecharge = ivOffRecharge;
    this.tvRechargeNumber = tvRechargeNumber;
    this.tvRechargePrice = tvRechargePrice;
    this.tvHelpPrice = tvHelpPrice;
    this.ivCardIcon = ivCardIcon;
    this.tvCardNum = tvCardNum;
    this.llTime = llTime;
    this.tvRechargeTime = tvRechargeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives this layout's root, which the LinearLayout cast at the end
    // requires.
    View root = inflater.inflate(R.layout.item_dialog_recharge_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRechargePriceBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven steps assigns id before searching. Say the first eight are found and
    // tvCardNum is absent: control breaks with id equal to tvCardNum's ID, and the lookups for
    // llTime and tvRechargeTime never run.
    missingId: {
      id = R.id.imLabelIcon;
      ImageView imLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imLabelIcon == null) {
        break missingId;
      }

      id = R.id.imPriceSale;
      ImageView imPriceSale = ViewBindings.findChildViewById(rootView, id);
      if (imPriceSale == null) {
        break missingId;
      }

      id = R.id.tvPriceSale;
      TextView tvPriceSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSale == null) {
        break missingId;
      }

      id = R.id.ivOffRecharge;
      ImageView ivOffRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivOffRecharge == null) {
        break missingId;
      }

      id = R.id.tvRechargeNumber;
      TextView tvRechargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNumber == null) {
        break missingId;
      }

      id = R.id.tvRechargePrice;
      TextView tvRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePrice == null) {
        break missingId;
      }

      id = R.id.tvHelpPrice;
      TextView tvHelpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpPrice == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      // llTime and tvRechargeTime are found independently under the root; bind does not check that
      // one is inside the other.
      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvRechargeTime;
      TextView tvRechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTime == null) {
        break missingId;
      }

      return new ItemDialogRechargePriceBinding((LinearLayout) rootView, imLabelIcon, imPriceSale, tvPriceSale, ivOffRecharge, tvRechargeNumber, tvRechargePrice, tvHelpPrice, ivCardIcon, tvCardNum, llTime, tvRechargeTime);
    }
    // The message carries only the first missing name, so restoring one absent ID can expose the
    // next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
