/*
 * Gives typed access to three TextViews of dialog_recharge_fail, tvEmail, tvCopy and btn, under a
 * LinearLayout root. inflate builds the tree and bind resolves the three ids in that order, so a
 * binding exists only when all are found and otherwise an exception names the first missing id.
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
 * Holds the views of dialog_recharge_fail, whose root is a LinearLayout.
 */
public final class DialogRechargeFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvEmail, tvCopy and btn share the TextView type, so the constructor arguments must keep this
   * order to land in the right fields.
   */
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView btn;

  private DialogRechargeFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmail,
      @NonNull TextView tvCopy,
      @NonNull TextView btn) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvCopy = tvCopy;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it even when it is not
    // attached.
    View root = inflater.inflate(R.layout.dialog_recharge_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new DialogRechargeFailBinding((LinearLayout) rootView, tvEmail, tvCopy, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, for example the name of
    // R.id.tvCopy when tvEmail was found and tvCopy was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
