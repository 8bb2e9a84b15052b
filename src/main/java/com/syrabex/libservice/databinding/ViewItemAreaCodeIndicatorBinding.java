/*
 * Wraps one inflated view_item_area_code_indicator: a FrameLayout root holding the TextView
 * tvIndicator. inflate builds the layout and hands its root to bind, which throws a
 * NullPointerException naming the id when tvIndicator is not found below the root.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of view_item_area_code_indicator, whose root is a FrameLayout.
 */
public final class ViewItemAreaCodeIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  private ViewItemAreaCodeIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAreaCodeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAreaCodeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value as the inflated FrameLayout;
    // with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.view_item_area_code_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAreaCodeIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvIndicator;
      // The search covers only the root's descendants, so an id set on the FrameLayout itself
      // would not be found.
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      return new ViewItemAreaCodeIndicatorBinding((FrameLayout) rootView, tvIndicator);
    }
    // This is the only missing-id path here, so the message always names tvIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
