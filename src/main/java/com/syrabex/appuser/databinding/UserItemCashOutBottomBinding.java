/*
 * Binds the user_item_cash_out_bottom layout, a LinearLayout root whose single required child is
 * the tvConfirm TextView. Inflation always goes through bind, which either returns a fully
 * populated holder or throws naming the missing ID.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_cash_out_bottom.
 */
public final class UserItemCashOutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is the sole creator, so tvConfirm is never null in a constructed instance.
   */
  private UserItemCashOutBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCashOutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCashOutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach forced off; when attachToParent is true the view is added manually,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_cash_out_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCashOutBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a failure here is the only way to reach the exception below.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserItemCashOutBottomBinding((LinearLayout) rootView, tvConfirm);
    }
    // The message carries the resource name of tvConfirm, taken from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
