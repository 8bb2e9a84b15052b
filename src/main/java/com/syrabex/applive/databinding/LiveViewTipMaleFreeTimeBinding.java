/*
 * Wraps the inflated free-time tip layout with its two required TextViews. inflate builds the tree
 * and optionally adds it to the parent, then calls bind. bind looks each child up by id under the
 * root and builds the binding only when both are found. Otherwise it throws with the resource name
 * of the first one missing.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.applive.R;

/**
 * Holds tvFreeTime, tvGoCall of live_view_tip_male_free_time under a LinearLayout root.
 */
public final class LiveViewTipMaleFreeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvGoCall;

  private LiveViewTipMaleFreeTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreeTime, @NonNull TextView tvGoCall) {
    this.rootView = rootView;
    this.tvFreeTime = tvFreeTime;
    this.tvGoCall = tvGoCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewTipMaleFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewTipMaleFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_view_tip_male_free_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewTipMaleFreeTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so leaving this block early keeps the id
    // of the first view not found. If both are missing, tvFreeTime is the one reported.
    missingId: {
      id = R.id.tvFreeTime;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tvGoCall;
      TextView tvGoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCall == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new LiveViewTipMaleFreeTimeBinding((LinearLayout) rootView, tvFreeTime, tvGoCall);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
