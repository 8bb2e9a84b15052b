/*
 * Gives typed access to the views of one price option row: inflate builds the layout from its
 * resource and hands the root to bind, which looks up each required child by id and builds the
 * binding. If a child is missing, bind throws an exception naming the first one it could not find.
 * The root must be a FrameLayout, because bind casts it to one.
 */
package com.syrabex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.mobile.R;

/**
 * Holds the views of off_recharge_child_item, one price option of the offer dialog.
 */
public final class OffRechargeChildItemBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; it is the view passed to bind, not one of the
   * children looked up there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOff;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgDiscount;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOffRota;

  @NonNull
  public final TextView tvOffRota2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvToken2;

  private OffRechargeChildItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOff, @NonNull ImageView ivBg, @NonNull ImageView ivBgDiscount, @NonNull TextView tvAdd, @NonNull TextView tvOffRota, @NonNull TextView tvOffRota2, @NonNull TextView tvPrice, @NonNull TextView tvToken1, @NonNull TextView tvToken2) {
    this.rootView = rootView;
    this.flOff = flOff;
    this.ivBg = ivBg;
    this.ivBgDiscount = ivBgDiscount;
    this.tvAdd = tvAdd;
    this.tvOffRota = tvOffRota;
    this.tvOffRota2 = tvOffRota2;
    this.tvPrice = tvPrice;
    this.tvToken1 = tvToken1;
    this.tvToken2 = tvToken2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffRechargeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffRechargeChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.off_recharge_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffRechargeChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so leaving the block leaves id set to the
    // missing view; for instance, if ivBgDiscount is absent, flOff and ivBg succeed and the block
    // exits with id equal to R.id.ivBgDiscount.
    missingId: {
      id = R.id.flOff;
      FrameLayout flOff = ViewBindings.findChildViewById(rootView, id);
      if (flOff == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgDiscount;
      ImageView ivBgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDiscount == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvOffRota;
      TextView tvOffRota = ViewBindings.findChildViewById(rootView, id);
      if (tvOffRota == null) {
        break missingId;
      }

      id = R.id.tvOffRota2;
      TextView tvOffRota2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffRota2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvToken1;
      TextView tvToken1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken1 == null) {
        break missingId;
      }

      id = R.id.tvToken2;
      TextView tvToken2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new OffRechargeChildItemBinding((FrameLayout) rootView, flOff, ivBg, ivBgDiscount, tvAdd, tvOffRota, tvOffRota2, tvPrice, tvToken1, tvToken2);
    }
    // Turns the id into its full resource name, such as one ending in "id/ivBgDiscount", so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
