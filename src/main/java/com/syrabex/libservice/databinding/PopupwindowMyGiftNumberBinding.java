/*
 * Inflates or wraps popupwindow_my_gift_number and exposes its LinearLayout root and one
 * RecyclerView named rvNumber. inflate produces the root and passes it to bind, which requires
 * rvNumber to be present and otherwise throws with that ID's resource name. Filling the list is
 * left to the code that holds the binding.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of popupwindow_my_gift_number, whose root is a LinearLayout.
 */
public final class PopupwindowMyGiftNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNumber;

  private PopupwindowMyGiftNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNumber) {
    this.rootView = rootView;
    this.rvNumber = rvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMyGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMyGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_my_gift_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root here even when a parent is given, because the inflater
    // was told not to attach and so did not return the parent.
    return bind(root);
  }

  @NonNull
  public static PopupwindowMyGiftNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvNumber;
      // A view with this ID that is not a RecyclerView causes a ClassCastException on this
      // assignment, because the generic result is cast to the declared type.
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      return new PopupwindowMyGiftNumberBinding((LinearLayout) rootView, rvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
