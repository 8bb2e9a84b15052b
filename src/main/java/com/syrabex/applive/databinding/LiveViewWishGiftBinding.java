/*
 * Wraps the inflated wish-gift layout: an image and two texts under a ConstraintLayout root.
 * inflate creates the tree without attaching it, adds it to parent when attachToParent is true
 * (parent must then be non-null), and binds it. bind throws, naming the id, as soon as one
 * required child is not found.
 */
package com.syrabex.applive.databinding;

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

import com.syrabex.applive.R;

/**
 * The three view fields are final and set once, through the private constructor that only bind
 * calls.
 */
public final class LiveViewWishGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProgress;

  private LiveViewWishGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGift, @NonNull TextView tvDescription, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.tvDescription = tvDescription;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_view_wish_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewWishGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgGift, tvDescription, tvProgress. The first one not found ends
    // the block and becomes the id reported below, so views after it are not searched.
    missingId: {
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new LiveViewWishGiftBinding((ConstraintLayout) rootView, imgGift, tvDescription, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
