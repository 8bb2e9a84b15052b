/*
 * Binds user_item_bank_info, a LinearLayout row with two TextViews. inflate builds it and calls
 * bind. bind resolves tvBankCode and then tvBankName, and returns the binding only when both
 * exist; otherwise it throws for the first one absent.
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
 * Holds the views of user_item_bank_info.
 */
public final class UserItemBankInfoBinding implements ViewBinding {
  /**
   * Row root returned by getRoot, typed LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankCode;

  @NonNull
  public final TextView tvBankName;

  /**
   * Private; bind is the only caller, after both views are found non-null.
   */
  private UserItemBankInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankCode, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.tvBankCode = tvBankCode;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without the row being attached here. attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.user_item_bank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBankInfoBinding bind(@NonNull View rootView) {
    int id;
    // tvBankCode is searched first. If it is absent, tvBankName is never searched and id stays
    // R.id.tvBankCode.
    missingId: {
      id = R.id.tvBankCode;
      TextView tvBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new UserItemBankInfoBinding((LinearLayout) rootView, tvBankCode, tvBankName);
    }
    // Maps that ID to its resource name, e.g. package:id/tvBankCode, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
