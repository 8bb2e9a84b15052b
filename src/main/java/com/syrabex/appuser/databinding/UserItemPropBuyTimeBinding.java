/*
 * Holds the user_item_prop_buy_time layout: a LinearLayout root, a nested LinearLayout and one
 * TextView. inflate creates the tree, optionally adds it to a parent, then calls bind, which
 * checks that both children exist before building the holder.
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
 * Holds the views of user_item_prop_buy_time.
 */
public final class UserItemPropBuyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCountryBg;

  @NonNull
  public final TextView tvBuyDay;

  private UserItemPropBuyTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCountryBg, @NonNull TextView tvBuyDay) {
    this.rootView = rootView;
    this.layoutCountryBg = layoutCountryBg;
    this.tvBuyDay = tvBuyDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPropBuyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPropBuyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes the root's layout params, and the
    // explicit addView below does the attaching, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_item_prop_buy_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPropBuyTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and stop at the first miss, leaving that view's id in id;
    // tvBuyDay is never searched if layoutCountryBg is absent.
    missingId: {
      id = R.id.layoutCountryBg;
      LinearLayout layoutCountryBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryBg == null) {
        break missingId;
      }

      id = R.id.tvBuyDay;
      TextView tvBuyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDay == null) {
        break missingId;
      }

      return new UserItemPropBuyTimeBinding((LinearLayout) rootView, layoutCountryBg, tvBuyDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
