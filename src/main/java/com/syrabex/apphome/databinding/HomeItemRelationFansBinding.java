/*
 * Binds the single required child view of an inflated row part, imgState, and keeps the root
 * returned by getRoot. The inflate overloads inflate the layout and hand its root to bind, which
 * can also be called directly on a root inflated elsewhere. If imgState is missing, bind throws a
 * NullPointerException with its resource name rather than returning.
 */
package com.syrabex.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.apphome.R;

/**
 * Holds the views of home_item_relation_fans, the follow-back button of a fans row.
 */
public final class HomeItemRelationFansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgState;

  private HomeItemRelationFansBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgState) {
    this.rootView = rootView;
    this.imgState = imgState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRelationFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRelationFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout root itself, the view bind searches; the optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_relation_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRelationFansBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding imgState's id, so the message
    // names that view.
    missingId: {
      id = R.id.imgState;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; another root type fails at this cast.
      return new HomeItemRelationFansBinding((FrameLayout) rootView, imgState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
