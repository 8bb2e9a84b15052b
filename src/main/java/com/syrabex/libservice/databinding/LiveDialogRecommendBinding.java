/*
 * Inflates or wraps live_dialog_recommend and exposes its FrameLayout root, a background image, a
 * close image and four DialogRecommendItemView children. inflate produces the root and passes it
 * to bind. bind checks the six IDs in declaration order and stops at the first one it cannot find,
 * so the exception reports only that one. A successful bind yields a holder whose fields are all
 * non-null and never change afterwards.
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
import com.syrabex.libservice.component.live.DialogRecommendItemView;

/**
 * Holds the views of live_dialog_recommend, whose root is a FrameLayout.
 */
public final class LiveDialogRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  /**
   * item1 through item4 share one type and differ only by ID, so code that treats them as a group
   * must pick them by field name.
   */
  @NonNull
  public final DialogRecommendItemView item1;

  @NonNull
  public final DialogRecommendItemView item2;

  @NonNull
  public final DialogRecommendItemView item3;

  @NonNull
  public final DialogRecommendItemView item4;

  private LiveDialogRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBg,
      @NonNull ImageView imgClose,
      @NonNull DialogRecommendItemView item1,
      @NonNull DialogRecommendItemView item2,
      @NonNull DialogRecommendItemView item3,
      @NonNull DialogRecommendItemView item4) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // its layout parameters do not come from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in a fixed order, imgBg first and item4 last; if imgBg and item3 are both
      // missing, only imgBg is named in the exception.
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.item1;
      DialogRecommendItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      DialogRecommendItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      DialogRecommendItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      DialogRecommendItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the four item views share a
      // type, so swapping two of them would compile and bind the wrong view.
      return new LiveDialogRecommendBinding((FrameLayout) rootView, imgBg, imgClose, item1, item2, item3, item4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
