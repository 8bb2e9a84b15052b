/*
 * Binds live_dialog_discover_male_guide, whose only bound child is tvOk under a LinearLayout root.
 * Both inflate overloads go through bind, which finds tvOk or throws.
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
 * Holds tvOk of live_dialog_discover_male_guide under a LinearLayout root.
 */
public final class LiveDialogDiscoverMaleGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  private LiveDialogDiscoverMaleGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogDiscoverMaleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogDiscoverMaleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so it returns the root rather than the parent. The
    // parent only shapes the root's layout params, and addView below attaches the root when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_discover_male_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogDiscoverMaleGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error can name is tvOk.
    missingId: {
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new LiveDialogDiscoverMaleGuideBinding((LinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
