/*
 * Binds the one required child view of an inflated row part, tvCancel, and keeps the root that
 * getRoot returns. The inflate overloads inflate the layout and pass its root to bind, which also
 * accepts a root inflated elsewhere. If tvCancel is not found under the root, bind throws a
 * NullPointerException carrying the view's resource name instead of returning.
 */
package com.syrabex.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.apphome.R;

/**
 * Holds the views of home_item_relation_blacklist, the remove button of a blacklist row.
 */
public final class HomeItemRelationBlacklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  private HomeItemRelationBlacklistBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRelationBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRelationBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, which bind searches; attaching
    // happens below only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.home_item_relation_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRelationBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the failed lookup jump straight to the exception with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new HomeItemRelationBlacklistBinding((FrameLayout) rootView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
