/*
 * Gives callers the activity_login layout's root LinearLayout and its four Button children as
 * typed fields, so they need no id lookups of their own. Callers either use one of the inflate
 * overloads, which end in bind, or pass an already inflated tree to bind directly. bind finds
 * every child before the constructor runs, so each instance it builds has all its fields set.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of activity_login, whose root is a LinearLayout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tvPhone;

  @NonNull
  public final Button tvGoogle;

  @NonNull
  public final Button tvFacebook;

  @NonNull
  public final Button tvTwitter;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvPhone,
      @NonNull Button tvGoogle,
      @NonNull Button tvFacebook,
      @NonNull Button tvTwitter) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.tvGoogle = tvGoogle;
    this.tvFacebook = tvFacebook;
    this.tvTwitter = tvTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching is a
    // separate addView step below, taken only when asked for.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. For example, if tvPhone is found but tvGoogle is not, the exception message ends with
    // the resource name of tvGoogle.
    missingId: {
      id = R.id.tvPhone;
      Button tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      Button tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      Button tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvTwitter;
      Button tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, tvPhone, tvGoogle, tvFacebook, tvTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
