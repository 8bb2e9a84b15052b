/*
 * Wraps activity_reset_password and exposes its six children as final typed fields: a BarView, an
 * EditText, a PasswordInputView and three TextViews. The inflate overloads inflate the layout, add
 * it to a parent when asked, and pass it to bind. bind looks up each child by id in a fixed order
 * and stops at the first one it cannot find, so every instance it returns has all six fields set.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;
import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.input.PasswordInputView;

/**
 * Holds the views of activity_reset_password, whose root is a LinearLayout.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is set once in the constructor and is never null, because
   * bind builds the binding only after every lookup has succeeded.
   */
  @NonNull
  public final BarView barView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final PasswordInputView etPassword;

  @NonNull
  public final TextView tvConfirm;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView,
      @NonNull TextView tvPhone,
      @NonNull EditText etCode,
      @NonNull TextView tvSendCode,
      @NonNull PasswordInputView etPassword,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.barView = barView;
    this.tvPhone = tvPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.etPassword = etPassword;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached and without parent layout params. The
    // caller then sets it as content or adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // parent is used for addView only when attachToParent is true. The layout params it supplied
    // during inflation stay on the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barView;
      // ViewBindings.findChildViewById searches the descendants of rootView, so an id placed on
      // the root itself is not matched here.
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordInputView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((LinearLayout) rootView, barView, tvPhone, etCode, tvSendCode, etPassword, tvConfirm);
    }
    // getResourceName turns the integer id into its package:id/name form, so the exception names
    // the view. For example, the message ends in id/etCode when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
