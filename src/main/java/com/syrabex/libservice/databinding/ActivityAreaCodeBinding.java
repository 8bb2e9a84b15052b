/*
 * View binding for activity_area_code. inflate builds the layout and hands its root to bind, which
 * finds the bar and two RecyclerViews by id and returns them together in one object. bind stops at
 * the first view it cannot find and throws with that view's resource name, so a layout missing any
 * of the three ids never gives a partly filled binding.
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
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of activity_area_code, whose root is a LinearLayout.
 */
public final class ActivityAreaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView rvAreaCode;

  @NonNull
  public final RecyclerView rvIndicator;

  /**
   * Private, so every instance comes from bind after all three views have been found.
   */
  private ActivityAreaCodeBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView,
      @NonNull RecyclerView rvAreaCode,
      @NonNull RecyclerView rvIndicator) {
    this.rootView = rootView;
    this.barView = barView;
    this.rvAreaCode = rvAreaCode;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's layout params are not applied and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent can still size the root, and
    // attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it checks the result, so after a break id holds the first missing
    // view. For example, if rvAreaCode is absent the error names it and rvIndicator is never
    // looked up.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.rvAreaCode;
      RecyclerView rvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaCode == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is a different type throws
      // ClassCastException here.
      return new ActivityAreaCodeBinding((LinearLayout) rootView, barView, rvAreaCode, rvIndicator);
    }
    // getResourceName turns the failing id back into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
