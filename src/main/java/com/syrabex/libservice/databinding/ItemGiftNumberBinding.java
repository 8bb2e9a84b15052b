/*
 * Wraps the gift-number item layout. Unlike the other bindings here, bind takes the root itself as
 * layoutGiftNumber instead of searching for it, then looks up imgLabel and tvNumber under it. As a
 * result, rootView and layoutGiftNumber always reference the same LinearLayout.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of item_gift_number, whose root is a LinearLayout.
 */
public final class ItemGiftNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout layoutGiftNumber;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final TextView tvNumber;

  private ItemGiftNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGiftNumber,
      @NonNull ImageView imgLabel,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.layoutGiftNumber = layoutGiftNumber;
    this.imgLabel = imgLabel;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check: the root is cast directly. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is searched, so this step can never
      // trigger the missing-ID exception.
      LinearLayout layoutGiftNumber = (LinearLayout) rootView;

      // This is the first assignment of id, so every path to a break has id set, as Java's
      // definite-assignment rule requires for the code after the block.
      id = R.id.imgLabel;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as layoutGiftNumber.
      return new ItemGiftNumberBinding((LinearLayout) rootView, layoutGiftNumber, imgLabel, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
