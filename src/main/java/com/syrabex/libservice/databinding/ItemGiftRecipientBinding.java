/*
 * Binds the gift-recipient item layout to five child views: two LinearLayout containers, two
 * images and a text view. Each inflate overload hands the root to bind, which resolves
 * recipientLayout, imgRecipientAvatar, imgRecipientHost, numberLayout and tvNumber by ID in that
 * order. It builds the binding only when all five are found; the first missing one is named in a
 * NullPointerException.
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
 * Holds the views of item_gift_recipient, whose root is a LinearLayout.
 */
public final class ItemGiftRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root, unlike ItemGiftNumberBinding, which takes its container from the
   * root itself.
   */
  @NonNull
  public final LinearLayout recipientLayout;

  @NonNull
  public final ImageView imgRecipientAvatar;

  @NonNull
  public final ImageView imgRecipientHost;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView tvNumber;

  private ItemGiftRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recipientLayout,
      @NonNull ImageView imgRecipientAvatar,
      @NonNull ImageView imgRecipientHost,
      @NonNull LinearLayout numberLayout,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.recipientLayout = recipientLayout;
    this.imgRecipientAvatar = imgRecipientAvatar;
    this.imgRecipientHost = imgRecipientHost;
    this.numberLayout = numberLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent without attaching, so bind gets the layout
    // root, and any attach happens only through the explicit addView.
    View root = inflater.inflate(R.layout.item_gift_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftRecipientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, two images, container, text. If imgRecipientHost is missing, the
    // break comes after two successful lookups and id names imgRecipientHost.
    missingId: {
      id = R.id.recipientLayout;
      LinearLayout recipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLayout == null) {
        break missingId;
      }

      id = R.id.imgRecipientAvatar;
      ImageView imgRecipientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRecipientAvatar == null) {
        break missingId;
      }

      id = R.id.imgRecipientHost;
      ImageView imgRecipientHost = ViewBindings.findChildViewById(rootView, id);
      if (imgRecipientHost == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      // Uses the same ID name, tvNumber, as ItemGiftNumberBinding. R.id holds one value per name,
      // so both layouts share that ID value.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Constructor arguments follow field order; mixing up the two LinearLayouts or the two
      // ImageViews would still compile.
      return new ItemGiftRecipientBinding((LinearLayout) rootView, recipientLayout, imgRecipientAvatar, imgRecipientHost, numberLayout, tvNumber);
    }
    // Only reached after a break, so id is one of the five IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
