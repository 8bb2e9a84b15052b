/*
 * Binds live_dialog_free_call and exposes tvContent and tvPlay, which are resolved once in bind
 * and never reassigned. Inflation through either overload ends in bind. Calling bind on a view
 * tree that lacks either child throws instead of returning a binding.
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
 * Holds tvContent, tvPlay of live_dialog_free_call under a LinearLayout root.
 */
public final class LiveDialogFreeCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlay;

  private LiveDialogFreeCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogFreeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogFreeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is hard-coded because an attaching inflate would return the parent instead of the
    // layout root. Attachment is done by hand afterwards.
    View root = inflater.inflate(R.layout.live_dialog_free_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogFreeCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if tvContent is absent, tvContent is reported even when
    // tvPlay is absent too.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      return new LiveDialogFreeCallBinding((LinearLayout) rootView, tvContent, tvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
