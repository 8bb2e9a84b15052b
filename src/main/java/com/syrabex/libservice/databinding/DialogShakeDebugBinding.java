/*
 * Binds the shake-debug dialog layout to its two text views, tvEnv and tvInfo. Inflation goes
 * through bind, which finds tvEnv and then tvInfo under the root and builds the instance, or
 * throws naming the first ID not found.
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
 * Holds the views of dialog_shake_debug, whose root is a LinearLayout.
 */
public final class DialogShakeDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvInfo;

  private DialogShakeDebugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnv,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvEnv = tvEnv;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShakeDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShakeDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is this layout's root, which bind needs
    // to cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_shake_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShakeDebugBinding bind(@NonNull View rootView) {
    int id;
    // If tvEnv is found but tvInfo is not, id holds tvInfo's ID at the break, and that name
    // appears in the exception message.
    missingId: {
      id = R.id.tvEnv;
      TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Both children are non-null here, matching the NonNull annotations on the fields.
      return new DialogShakeDebugBinding((LinearLayout) rootView, tvEnv, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
