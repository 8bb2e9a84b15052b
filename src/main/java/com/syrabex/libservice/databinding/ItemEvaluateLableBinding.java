/*
 * Provides typed access to the evaluation label item: a content text and a count text in a
 * LinearLayout root. Both inflate overloads lead to bind, which finds tvLabelContent and then
 * tvLabelCount and builds the binding. Otherwise it throws with the first missing view's resource
 * name.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of item_evaluate_lable, whose root is a LinearLayout.
 */
public final class ItemEvaluateLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelCount;

  private ItemEvaluateLableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabelContent,
      @NonNull TextView tvLabelCount) {
    this.rootView = rootView;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelCount = tvLabelCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets its layout params reach the root without attaching
    // it. attachToParent true then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_evaluate_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateLableBinding bind(@NonNull View rootView) {
    int id;
    // If only tvLabelCount is absent, tvLabelContent is still found first, and the break leaves id
    // set to tvLabelCount's ID.
    missingId: {
      id = R.id.tvLabelContent;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvLabelCount;
      TextView tvLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCount == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout for this cast.
      return new ItemEvaluateLableBinding((LinearLayout) rootView, tvLabelContent, tvLabelCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
