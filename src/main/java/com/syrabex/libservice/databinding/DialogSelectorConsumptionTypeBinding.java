/*
 * Wraps the consumption-type selector dialog layout, giving typed access to its cancel and confirm
 * text views and its RecyclerView. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up tvCancel, tvConfirm and recycler in that order and builds the instance only
 * when all three are present. Otherwise it throws with the missing view's resource name.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_selector_consumption_type, whose root is a LinearLayout.
 */
public final class DialogSelectorConsumptionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Found by ID only; no adapter is set in this class, so the caller must supply one before the
   * list shows items.
   */
  @NonNull
  public final RecyclerView recycler;

  private DialogSelectorConsumptionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorConsumptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorConsumptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException, so pass a
    // parent whenever attaching.
    View root = inflater.inflate(R.layout.dialog_selector_consumption_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorConsumptionTypeBinding bind(@NonNull View rootView) {
    int id;
    // A missing ID breaks out with id still set to it. For example, if only recycler is absent,
    // both text views are found first and the message names recycler's ID.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated or supplied root to be a LinearLayout.
      return new DialogSelectorConsumptionTypeBinding((LinearLayout) rootView, tvCancel, tvConfirm, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
