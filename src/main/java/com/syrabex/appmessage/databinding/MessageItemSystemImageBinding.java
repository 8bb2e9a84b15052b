/*
 * Binds the image system-message item, a ConstraintLayout root holding an image and a title text,
 * to typed fields. bind treats the root itself as content, then looks up img_content and tv_title.
 * If either is absent, it throws with that id's resource name.
 */
package com.syrabex.appmessage.databinding;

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

import com.syrabex.appmessage.R;

public final class MessageItemSystemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TextView tvTitle;

  private MessageItemSystemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView imgContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.imgContent = imgContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSystemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSystemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_system_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSystemImageBinding bind(@NonNull View rootView) {
    // content is the root view itself, not a looked-up child, so content and getRoot return the
    // same object. Because this cast runs before any lookup, a wrong root type fails with
    // ClassCastException before any missing id is reported.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // Layout ids use underscores while fields use camel case, so a failing lookup here reports
      // tv_title, not tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MessageItemSystemImageBinding((ConstraintLayout) rootView, content, imgContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
