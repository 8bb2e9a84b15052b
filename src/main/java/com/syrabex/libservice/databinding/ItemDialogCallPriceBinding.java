/*
 * Gives typed access to a call-price item layout: an image and a price text view. Inflation
 * funnels into bind, which looks up img and then tvPrice under the root. It constructs the binding
 * only when both exist, and otherwise throws a NullPointerException naming the missing ID.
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
 * Holds the views of item_dialog_call_price, whose root is a LinearLayout.
 */
public final class ItemDialogCallPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and ID are both named img; renaming the ID in the layout means renaming the R.id
   * reference in bind as well.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvPrice;

  private ItemDialogCallPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.img = img;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCallPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCallPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.item_dialog_call_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCallPriceBinding bind(@NonNull View rootView) {
    int id;
    // img is looked up first, so if both views are absent the message names img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemDialogCallPriceBinding((LinearLayout) rootView, img, tvPrice);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the failing
    // layout easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
