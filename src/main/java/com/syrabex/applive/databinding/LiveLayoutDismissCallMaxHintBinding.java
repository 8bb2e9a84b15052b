/*
 * Binds live_layout_dismiss_call_max_hint: inflate builds the layout and bind wraps its
 * LinearLayout root together with the one required TextView, tvTitle. A missing tvTitle ends bind
 * with a NullPointerException naming its id.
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

public final class LiveLayoutDismissCallMaxHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  private LiveLayoutDismissCallMaxHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutDismissCallMaxHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutDismissCallMaxHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so layout parameters come from parent without adding the view; the
    // addView call follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_layout_dismiss_call_max_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutDismissCallMaxHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root itself, cast rather than searched for, so llRoot and getRoot() return
      // the same object; if the root is not a LinearLayout, this cast fails with
      // ClassCastException before any id is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveLayoutDismissCallMaxHintBinding((LinearLayout) rootView, llRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
