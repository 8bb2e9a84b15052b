/*
 * Binds the live_item_call_wish layout: a ConstraintLayout root with a WishProgressView, an
 * ImageView, a RecyclerView and four TextViews. inflate creates the tree and passes it to bind,
 * which finds the seven views by id in the order of the fields. It calls the private constructor
 * only if each is present, so no public field is ever null on a returned instance, and a missing
 * view ends in a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.WishProgressView;

public final class LiveItemCallWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WishProgressView currentProgressView;

  @NonNull
  public final ImageView imgWishIcon;

  @NonNull
  public final RecyclerView recyclerAlreadyGift;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvQueryFinish;

  @NonNull
  public final TextView tvWishHintText;

  @NonNull
  public final TextView tvWishName;

  private LiveItemCallWishBinding(@NonNull ConstraintLayout rootView, @NonNull WishProgressView currentProgressView, @NonNull ImageView imgWishIcon, @NonNull RecyclerView recyclerAlreadyGift, @NonNull TextView tvCurrentProgress, @NonNull TextView tvQueryFinish, @NonNull TextView tvWishHintText, @NonNull TextView tvWishName) {
    this.rootView = rootView;
    this.currentProgressView = currentProgressView;
    this.imgWishIcon = imgWishIcon;
    this.recyclerAlreadyGift = recyclerAlreadyGift;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvQueryFinish = tvQueryFinish;
    this.tvWishHintText = tvWishHintText;
    this.tvWishName = tvWishName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCallWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without LayoutParams from its layout_ attributes
    // until a container assigns them on addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCallWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root rather than the parent. A given parent only
    // shapes LayoutParams, and attachToParent true needs one, since addView is called on it.
    View root = inflater.inflate(R.layout.live_item_call_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCallWishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the block exits with the id of the first view not found.
    // Without recyclerAlreadyGift, for example, id holds R.id.recyclerAlreadyGift and the four
    // TextViews after it are not searched.
    missingId: {
      id = R.id.currentProgressView;
      // findChildViewById looks only beneath the root; when rootView is not a ViewGroup it returns
      // null, so bind throws for currentProgressView first.
      WishProgressView currentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressView == null) {
        break missingId;
      }

      id = R.id.imgWishIcon;
      ImageView imgWishIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWishIcon == null) {
        break missingId;
      }

      id = R.id.recyclerAlreadyGift;
      RecyclerView recyclerAlreadyGift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlreadyGift == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tvQueryFinish;
      TextView tvQueryFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryFinish == null) {
        break missingId;
      }

      id = R.id.tvWishHintText;
      TextView tvWishHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvWishHintText == null) {
        break missingId;
      }

      id = R.id.tvWishName;
      TextView tvWishName = ViewBindings.findChildViewById(rootView, id);
      if (tvWishName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed; another type throws
      // ClassCastException.
      return new LiveItemCallWishBinding((ConstraintLayout) rootView, currentProgressView, imgWishIcon, recyclerAlreadyGift, tvCurrentProgress, tvQueryFinish, tvWishHintText, tvWishName);
    }
    // getResourceName renders the stored id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
