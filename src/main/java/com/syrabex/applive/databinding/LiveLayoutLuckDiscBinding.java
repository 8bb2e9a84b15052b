/*
 * Binds live_layout_luck_disc, a FrameLayout holding one required TextView, tvLuckyDiscPro:
 * inflate builds the layout and passes the root to bind, which finds that view or throws a
 * NullPointerException naming its id.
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

public final class LiveLayoutLuckDiscBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLuckyDiscPro;

  private LiveLayoutLuckDiscBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLuckyDiscPro) {
    this.rootView = rootView;
    this.tvLuckyDiscPro = tvLuckyDiscPro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutLuckDiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutLuckDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params in
    // both cases; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.live_layout_luck_disc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutLuckDiscBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLuckyDiscPro;
      TextView tvLuckyDiscPro = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDiscPro == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
      // raises ClassCastException rather than the missing-view error.
      return new LiveLayoutLuckDiscBinding((FrameLayout) rootView, tvLuckyDiscPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
