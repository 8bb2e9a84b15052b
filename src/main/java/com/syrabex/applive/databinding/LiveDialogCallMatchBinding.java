/*
 * Binds live_dialog_call_match, a ConstraintLayout root with a back image, a SphereAvatarLayout
 * from the app's widget package and a status text. Inflation and direct binding both meet in bind,
 * which looks up the three children in turn. It builds the binding only when all three are found.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.SphereAvatarLayout;

public final class LiveDialogCallMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SphereAvatarLayout sphereLayout;

  @NonNull
  public final TextView tvStatus;

  private LiveDialogCallMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull SphereAvatarLayout sphereLayout, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.sphereLayout = sphereLayout;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogCallMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogCallMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches and the parent is used
    // only for layout params. Attachment happens below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_call_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogCallMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so after a break id names the first child
    // that was not found.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.sphereLayout;
      SphereAvatarLayout sphereLayout = ViewBindings.findChildViewById(rootView, id);
      if (sphereLayout == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root element other than ConstraintLayout makes this cast throw ClassCastException.
      return new LiveDialogCallMatchBinding((ConstraintLayout) rootView, imgBack, sphereLayout, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
