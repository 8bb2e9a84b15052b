/*
 * View binding for activity_bind_phone. It holds the bar, the phone and password input views, the
 * code field, and the send-code and confirm texts. inflate creates the layout and bind resolves
 * all six children by id in a fixed order. The first lookup that fails ends the search and throws
 * NullPointerException naming the missing id, so a returned binding always has every field set.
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
import com.syrabex.libservice.component.input.PhoneInputView;

/**
 * Holds the views of activity_bind_phone, whose root is a LinearLayout.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final PhoneInputView etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final PasswordInputView etPassword;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way to build an instance, and only after each of the six lookups
   * has succeeded.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView,
      @NonNull PhoneInputView etPhone,
      @NonNull EditText etCode,
      @NonNull TextView tvSendCode,
      @NonNull PasswordInputView etPassword,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.barView = barView;
    this.etPhone = etPhone;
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
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and without attaching, so the caller must
    // add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the root is added below only
    // when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in layout-field order and each sets id first, so on a break the message
    // names the earliest missing view. For example, with tvSendCode absent the error names
    // tvSendCode, and etPassword and tvConfirm are never searched.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // The custom PhoneInputView type is taken from the generic result of findChildViewById, so a
      // view with this id but another class throws ClassCastException rather than giving null.
      PhoneInputView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException rather than building a binding.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, barView, etPhone, etCode, tvSendCode, etPassword, tvConfirm);
    }
    // The id left by the last lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
