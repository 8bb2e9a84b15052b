/*
 * Inflates or wraps live_item_off_recharge and exposes its ConstraintLayout root under two names,
 * plus a hot image and labels for off, price and token. inflate produces the root and passes it to
 * bind. bind first takes clContent from the root itself, then looks up the four children in order
 * and throws, naming the first one it cannot find. Only after every check passes does the private
 * constructor build the holder.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of live_item_off_recharge, whose root is a ConstraintLayout.
 */
public final class LiveItemOffRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent is the same object as the root, so clContent and getRoot() return one view; changes
   * made through either field affect the other.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvToken;

  private LiveItemOffRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivHot,
      @NonNull TextView tvOff,
      @NonNull TextView tvPrice,
      @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHot = ivHot;
    this.tvOff = tvOff;
    this.tvPrice = tvPrice;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemOffRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemOffRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_off_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemOffRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is taken by casting the root and not by a lookup, and the cast runs before any
      // child is checked. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before the ID checks begin.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's first parameter; both casts succeed
      // on the same object, because the first one already proved its type.
      return new LiveItemOffRechargeBinding((ConstraintLayout) rootView, clContent, ivHot, tvOff, tvPrice, tvToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
