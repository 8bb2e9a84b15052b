/*
 * Binds three required child views of an inflated row part: a removal image, a live state view and
 * a constraint group. The inflate overloads inflate the layout and pass its root to bind, which
 * can also take a root inflated elsewhere. bind searches for the views in a fixed order and builds
 * an instance only when all three exist. Otherwise it throws a NullPointerException naming the
 * first missing id, and the root is kept for getRoot.
 */
package com.syrabex.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.apphome.R;
import com.syrabex.libservice.component.live.LiveStateView;

/**
 * Holds the views of home_item_relation_follow, the live state and remove button of a follow row.
 */
public final class HomeItemRelationFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRemove;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references; it
   * is still a View, so it is found by id like any other child.
   */
  @NonNull
  public final Group stateGroup;

  @NonNull
  public final LiveStateView stateView;

  private HomeItemRelationFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRemove, @NonNull Group stateGroup, @NonNull LiveStateView stateView) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.stateGroup = stateGroup;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRelationFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRelationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is this layout's root, which bind needs; when attachToParent
    // is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_item_relation_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRelationFollowBinding bind(@NonNull View rootView) {
    int id;
    // The views are searched as imgRemove, stateGroup, stateView; if stateGroup is missing, for
    // example, the exception names stateGroup and stateView is never looked for.
    missingId: {
      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.stateGroup;
      Group stateGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateGroup == null) {
        break missingId;
      }

      id = R.id.stateView;
      LiveStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root of this layout must be a ConstraintLayout for the cast to succeed.
      return new HomeItemRelationFollowBinding((ConstraintLayout) rootView, imgRemove, stateGroup, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
