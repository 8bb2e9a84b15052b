/*
 * Wraps the live_item_call_label layout, a FrameLayout root holding one TextView, so callers reach
 * tvCallLabel without their own lookups. inflate creates the tree and bind checks for tvCallLabel,
 * throwing a NullPointerException with its resource name if the layout lacks it.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemCallLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCallLabel;

  private LiveItemCallLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCallLabel) {
    this.rootView = rootView;
    this.tvCallLabel = tvCallLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCallLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCallLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root comes back for bind; a true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.live_item_call_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCallLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCallLabel;
      TextView tvCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LiveItemCallLabelBinding((FrameLayout) rootView, tvCallLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
