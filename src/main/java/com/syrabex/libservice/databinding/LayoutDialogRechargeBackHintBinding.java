/*
 * Inflates or wraps layout_dialog_recharge_back_hint and exposes its LinearLayout root and two
 * text views, an exit label and an again label. inflate produces the root, and bind checks that
 * both children exist before it builds the holder. A missing child stops binding with an exception
 * that names the child's resource.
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
 * Holds the views of layout_dialog_recharge_back_hint, whose root is a LinearLayout.
 */
public final class LayoutDialogRechargeBackHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvAgain;

  private LayoutDialogRechargeBackHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExit,
      @NonNull TextView tvAgain) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvAgain = tvAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRechargeBackHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps whatever layout parameters the inflater gives it without a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRechargeBackHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_recharge_back_hint, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRechargeBackHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      return new LayoutDialogRechargeBackHintBinding((LinearLayout) rootView, tvExit, tvAgain);
    }
    // getResourceName returns the full name of the missing ID, in the form package:id/tvAgain, so
    // the exception message identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
