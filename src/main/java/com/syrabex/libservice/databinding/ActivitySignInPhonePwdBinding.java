/*
 * Wraps activity_sign_in_phone_pwd so that its BarView, PasswordInputView and two TextViews are
 * reached through typed final fields rather than id lookups. inflate builds the view tree and
 * forwards it to bind. bind finds the four children in a fixed order and builds the binding only
 * when all of them are present.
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

import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.input.PasswordInputView;
import com.syrabex.libservice.R;

/**
 * Holds the views of activity_sign_in_phone_pwd, whose root is a LinearLayout.
 */
public final class ActivitySignInPhonePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  /**
   * findChildViewById is generic, so if a view with this id has another type, the failure is a
   * ClassCastException at the assignment in bind rather than inside the lookup.
   */
  @NonNull
  public final PasswordInputView etSignPhoneInput;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFunction;

  private ActivitySignInPhonePwdBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView,
      @NonNull PasswordInputView etSignPhoneInput,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.barView = barView;
    this.etSignPhoneInput = etSignPhoneInput;
    this.tvConfirm = tvConfirm;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the view to hand to setContentView or
    // to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySignInPhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInPhonePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_in_phone_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInPhonePwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.etSignPhoneInput;
      PasswordInputView etSignPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etSignPhoneInput == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      return new ActivitySignInPhonePwdBinding((LinearLayout) rootView, barView, etSignPhoneInput, tvConfirm, tvFunction);
    }
    // Reached only by a break from the block above. id then holds the id of the first view not
    // found, for example etSignPhoneInput when barView was found but that input was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
