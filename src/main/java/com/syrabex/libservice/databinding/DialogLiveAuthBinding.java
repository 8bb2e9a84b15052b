/*
 * Gives typed access to the money TextView and the btn TextView of dialog_live_auth under a
 * LinearLayout root. inflate creates the tree and bind resolves tvMoney and then btn, making a
 * binding only if both are found.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_live_auth, whose root is a LinearLayout.
 */
public final class DialogLiveAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView btn;

  private DialogLiveAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoney,
      @NonNull TextView btn) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_auth, parent, false);
    // If attachToParent is true, parent must be non-null; addView on a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.btn;
      // btn is declared as TextView, so the view with this id must be a TextView or a subclass;
      // otherwise the assignment throws ClassCastException.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new DialogLiveAuthBinding((LinearLayout) rootView, tvMoney, btn);
    }
    // Only reached through a break, so id is R.id.tvMoney or R.id.btn, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
