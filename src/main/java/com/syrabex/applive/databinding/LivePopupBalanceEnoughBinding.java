/*
 * Binds live_popup_balance_enough: inflate builds a FrameLayout root and bind finds its single
 * required LinearLayout, layoutBalanceEnough, inside it. Without that view bind throws a
 * NullPointerException carrying the view's resource name, so the field is never null.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LivePopupBalanceEnoughBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutBalanceEnough;

  private LivePopupBalanceEnoughBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutBalanceEnough) {
    this.rootView = rootView;
    this.layoutBalanceEnough = layoutBalanceEnough;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePopupBalanceEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopupBalanceEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request; a caller that passes
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.live_popup_balance_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopupBalanceEnoughBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBalanceEnough;
      LinearLayout layoutBalanceEnough = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceEnough == null) {
        break missingId;
      }

      return new LivePopupBalanceEnoughBinding((FrameLayout) rootView, layoutBalanceEnough);
    }
    // Reached only through the break, with id still holding R.id.layoutBalanceEnough;
    // getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
