/*
 * Wraps the live_dialog_app_scoring view tree and exposes its two text views as final fields. Both
 * inflate overloads end in bind, and callers that already hold an inflated root can call bind
 * directly. bind either returns a binding with every field set or throws, so a partly filled
 * instance never exists.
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
 * Holds tvRate, tvLater of live_dialog_app_scoring under a LinearLayout root.
 */
public final class LiveDialogAppScoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvLater;

  private LiveDialogAppScoringBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRate, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.tvRate = tvRate;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogAppScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogAppScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only supplies layout params for
    // the root, and attaching is done by hand below. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_dialog_app_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogAppScoringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      return new LiveDialogAppScoringBinding((LinearLayout) rootView, tvRate, tvLater);
    }
    // id still holds the lookup that failed. For example, if tvRate is found but tvLater is
    // absent, the message ends in the package:id/tvLater name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
