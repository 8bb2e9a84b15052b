/*
 * Gives typed access to a description TextView, an item LinearLayout and a close ImageView inside
 * dialog_invite_recharge_rule, whose root is also a LinearLayout. Both inflate overloads finish in
 * bind, and bind checks tvDes, llItem, then ivClose, throwing on the first one it cannot find.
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
 * Holds the views of dialog_invite_recharge_rule, whose root is a LinearLayout.
 */
public final class DialogInviteRechargeRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDes;

  /**
   * Distinct from the root: llItem is a child LinearLayout found by id, while the root is the view
   * passed to bind.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView ivClose;

  private DialogInviteRechargeRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDes,
      @NonNull LinearLayout llItem,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.llItem = llItem;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRechargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRechargeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the view gets that parent's layout
    // parameters but stays detached.
    View root = inflater.inflate(R.layout.dialog_invite_recharge_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRechargeRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so ClassCastException follows if the view passed in is
      // some other class.
      return new DialogInviteRechargeRuleBinding((LinearLayout) rootView, tvDes, llItem, ivClose);
    }
    // For example, a tree lacking ivClose gets here with id set to R.id.ivClose after tvDes and
    // llItem were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
