/*
 * Binds one chat bottom-bar photo item, whose root is a FrameLayout, to its photo image, a plain
 * background view and a selection image. Each inflate path calls bind, which resolves ivPhoto, vBg
 * and ivSelected by ID and builds the binding. If any is missing, it throws with the first missing
 * ID's name.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of item_chat_bottom_photo, whose root is a FrameLayout.
 */
public final class ItemChatBottomPhotoBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout and bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ImageView ivSelected;

  private ItemChatBottomPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPhoto,
      @NonNull View vBg,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.vBg = vBg;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBottomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no layout params from a container; pass a parent to the
    // other overload to have its params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBottomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bottom_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBottomPhotoBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds whichever of the three IDs was being looked up, so the message names
    // exactly that view.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, even when all
      // children were found.
      return new ItemChatBottomPhotoBinding((FrameLayout) rootView, ivPhoto, vBg, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
