/*
 * Binds a dialog layout whose LinearLayout root holds three text views and two buttons. The
 * inflate overloads create the views and pass them to bind, which is the single place where the
 * children are found. bind checks them in field order and either builds the holder or throws with
 * the resource name of the first missing id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * Binding for live_dialog_recharge_package.
 */
public final class LiveDialogRechargePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Declared as Button, so the element with this id must be a Button or a subclass.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnClose;

  private LiveDialogRechargePackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvReward,
      @NonNull TextView tvCountdown,
      @NonNull Button btnBuy,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvReward = tvReward;
    this.tvCountdown = tvCountdown;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogRechargePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogRechargePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Adding happens below when attachToParent is true, and
    // that needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_dialog_recharge_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogRechargePackageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id for the message.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // All five views exist here; casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new LiveDialogRechargePackageBinding((LinearLayout) rootView, tvTitle, tvReward, tvCountdown, btnBuy, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
