/*
 * Binds activity_sign_up_phone, whose root carries a PhoneInputView and a TextView, to two public
 * final fields. Both inflate overloads end in bind. bind looks up the two children in order and
 * either returns a complete binding or throws with the name of the absent one.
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

import com.syrabex.libservice.component.input.PhoneInputView;
import com.syrabex.libservice.R;

/**
 * Holds the views of activity_sign_up_phone, whose root is a LinearLayout.
 */
public final class ActivitySignUpPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoneInputView etSignUpPhoneInput;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Receives views that bind has already checked, so the constructor stores them without any
   * further checks.
   */
  private ActivitySignUpPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull PhoneInputView etSignUpPhoneInput,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSignUpPhoneInput = etSignUpPhoneInput;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever attachToParent says. The parent's layout params
    // are applied without the view being added yet.
    View root = inflater.inflate(R.layout.activity_sign_up_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If etSignUpPhoneInput is not found, tvConfirm is never searched for and the message names
      // etSignUpPhoneInput.
      id = R.id.etSignUpPhoneInput;
      PhoneInputView etSignUpPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpPhoneInput == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivitySignUpPhoneBinding((LinearLayout) rootView, etSignUpPhoneInput, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
