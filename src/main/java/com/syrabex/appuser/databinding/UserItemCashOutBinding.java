/*
 * Binds the user_item_cash_out layout, a LinearLayout root holding three TextViews and two
 * ImageViews, all required. inflate creates the hierarchy and delegates to bind. bind checks the
 * five children in declaration order and stops at the first one missing. The rlBg field is not a
 * separate child: it is the root itself cast to LinearLayout, so rlBg and getRoot() return the
 * same object.
 */
package com.syrabex.appuser.databinding;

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

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_cash_out.
 */
public final class UserItemCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Private, so the only instances come from bind with all seven references verified.
   */
  private UserItemCashOutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlBg, @NonNull TextView tvAccount, @NonNull TextView tvBank, @NonNull TextView tvNumber, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvAccount = tvAccount;
    this.tvBank = tvBank;
    this.tvNumber = tvNumber;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCashOutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which ID was missing.
    int id;
    missingId: {
      // The root view doubles as rlBg, so no lookup or null check is needed; a non-LinearLayout
      // root fails here with ClassCastException.
      LinearLayout rlBg = (LinearLayout) rootView;

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The two ImageViews are checked after the three TextViews; if both tvBank and ivAdd are
      // absent, only tvBank is reported because the block exits at the first null.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Passes the root twice, once as the private rootView and once as the public rlBg.
      return new UserItemCashOutBinding((LinearLayout) rootView, rlBg, tvAccount, tvBank, tvNumber, ivAdd, ivDelete);
    }
    // Converts the numeric ID into its resource name so the exception shows a readable identifier
    // such as the tvNumber entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
