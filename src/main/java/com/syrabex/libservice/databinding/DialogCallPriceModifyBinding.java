/*
 * Gives callers the RecyclerView and TextView of dialog_call_price_modify as typed fields, along
 * with the root. The inflate overloads end in bind, which finds both children or throws, so a
 * binding never holds a null view.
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
 * Holds the views of dialog_call_price_modify, whose root is a LinearLayout.
 */
public final class DialogCallPriceModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound. Its adapter and layout manager are not set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView btnConfirm;

  private DialogCallPriceModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPriceModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPriceModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_price_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. A lookup failure therefore throws while the view is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCallPriceModifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler is checked first. If it is missing, btnConfirm is never searched for and the
      // message names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogCallPriceModifyBinding((LinearLayout) rootView, recycler, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
