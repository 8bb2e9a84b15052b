/*
 * Inflates or wraps user_dialog_luck_draw_success2 and exposes its FrameLayout root, a ClipLayout,
 * a head background image and three text views for content, a free count and a confirm action.
 * inflate produces the root and passes it to bind. bind checks the five IDs in order and throws,
 * naming the first one missing. Only when all five are found does the private constructor build
 * the holder.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.component.ClipLayout;
import com.syrabex.libservice.R;

/**
 * Holds the views of user_dialog_luck_draw_success2, whose root is a FrameLayout.
 */
public final class UserDialogLuckDrawSuccess2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clipLayout has the type ClipLayout, so the view with this ID in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final ClipLayout clipLayout;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFreeCount2;

  @NonNull
  public final TextView tvConfirm;

  private UserDialogLuckDrawSuccess2Binding(@NonNull FrameLayout rootView,
      @NonNull ClipLayout clipLayout,
      @NonNull ImageView ivHeadBg,
      @NonNull TextView tvContent,
      @NonNull TextView tvFreeCount2,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clipLayout = clipLayout;
    this.ivHeadBg = ivHeadBg;
    this.tvContent = tvContent;
    this.tvFreeCount2 = tvFreeCount2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogLuckDrawSuccess2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached
    // until the caller places it in a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogLuckDrawSuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_luck_draw_success2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogLuckDrawSuccess2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clipLayout;
      // A view with this ID that is not a ClipLayout causes a ClassCastException on this
      // assignment, before the null check.
      ClipLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvContent, tvFreeCount2 and tvConfirm share one type, so only their IDs and the argument
      // order below keep them apart.
      id = R.id.tvFreeCount2;
      TextView tvFreeCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount2 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new UserDialogLuckDrawSuccess2Binding((FrameLayout) rootView, clipLayout, ivHeadBg, tvContent, tvFreeCount2, tvConfirm);
    }
    // The exception message gives the missing ID's full resource name, such as
    // package:id/tvConfirm, so a broken layout shows which view it lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
