/*
 * Inflates or wraps the item_luck_draw_gift layout and exposes its LinearLayout root, a day label,
 * an icon and a count label as final fields. Either inflate overload inflates the layout and
 * passes the resulting root to bind. bind looks up each child by ID and throws if one is absent;
 * otherwise it builds the holder through the private constructor, which bind is the only caller
 * of. bind can also be called directly on a view inflated elsewhere, provided its root is a
 * LinearLayout that contains those IDs.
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
 * Holds the views of item_luck_draw_gift, whose root is a LinearLayout.
 */
public final class ItemLuckDrawGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  private ItemLuckDrawGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDay,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckDrawGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckDrawGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent, which is what bind needs; the parent, when given, only supplies layout parameters,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_luck_draw_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckDrawGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that was not found
    // and the message below can name it.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemLuckDrawGiftBinding((LinearLayout) rootView, tvDay, ivIcon, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
