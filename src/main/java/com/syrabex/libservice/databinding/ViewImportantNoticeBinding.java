/*
 * Wraps an inflated view_important_notice tree, giving direct references to the ImageView ivClose
 * and the TextViews tvContent, tvLink and tvKnow. inflate builds the layout and passes its root to
 * bind. bind looks up each child by id and calls the private constructor only when all four are
 * present, so every public field of an instance is non-null.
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
 * Holds the views of view_important_notice, whose root is a LinearLayout.
 */
public final class ViewImportantNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvKnow;

  private ViewImportantNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvContent,
      @NonNull TextView tvLink,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root of view_important_notice are not turned
    // into LayoutParams; the view gets params only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_important_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImportantNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. If
      // the layout put something other than an ImageView under ivClose, this line throws
      // ClassCastException instead of breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      return new ViewImportantNoticeBinding((LinearLayout) rootView, ivClose, tvContent, tvLink, tvKnow);
    }
    // Reached only through a break. getResourceName gives the package:id/name form, so a missing
    // tvLink yields a message ending in :id/tvLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
