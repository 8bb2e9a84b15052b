/*
 * Wraps user_dialog_cash_method_item, a LinearLayout row holding one TextView. inflate builds the
 * row and passes its root to bind. bind finds tvName and returns the binding, or throws naming the
 * absent ID.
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
 * Holds the views of user_dialog_cash_method_item.
 */
public final class UserDialogCashMethodItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind casts to LinearLayout after tvName is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private UserDialogCashMethodItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogCashMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogCashMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params, which list items typically need, while
    // letting the caller choose whether to attach. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.user_dialog_cash_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogCashMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // Single lookup. If tvName is absent, the block is left with id set to R.id.tvName.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new UserDialogCashMethodItemBinding((LinearLayout) rootView, tvName);
    }
    // The message carries the resource name, e.g. package:id/tvName, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
