/*
 * Gives typed access to the views of the dialog_common_description layout: an image for closing
 * and a linear layout, plus the root frame. Both inflate overloads end in bind, which looks up
 * each required child in turn and constructs the binding only when all are found, so a built
 * instance holds no null view. The root frame is held twice, in the private field that getRoot
 * returns and in the public rootView field, and bind fills both with the same cast object.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_common_description, whose root is a FrameLayout with the id rootView.
 */
public final class DialogCommonDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final FrameLayout rootView;

  private DialogCommonDescriptionBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView imgClose,
      @NonNull LinearLayout layoutRoot,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.imgClose = imgClose;
    this.layoutRoot = layoutRoot;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCommonDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // Casting the argument again gives the public rootView field the very object getRoot
      // returns; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new DialogCommonDescriptionBinding((FrameLayout) rootView, imgClose, layoutRoot, rootView_);
    }
    // Reached only by a break, with id still set to the failed lookup, for example R.id.layoutRoot
    // when imgClose was found but layoutRoot was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
