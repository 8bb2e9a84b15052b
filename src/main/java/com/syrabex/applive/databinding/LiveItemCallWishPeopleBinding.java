/*
 * Holds typed references to the views of one call-wish row so callers skip repeated id lookups.
 * Both inflate overloads build the hierarchy and pass its root to bind. bind resolves each
 * required child by id and throws if any is absent, so a returned instance always has every field
 * set.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemCallWishPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Changing this Group's visibility applies to all views it references in the layout, so the
   * level views can be hidden together.
   */
  @NonNull
  public final Group groupLevel;

  @NonNull
  public final ImageView imgCallWishPeople;

  @NonNull
  public final TextView tvLevel;

  private LiveItemCallWishPeopleBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLevel, @NonNull ImageView imgCallWishPeople, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.groupLevel = groupLevel;
    this.imgCallWishPeople = imgCallWishPeople;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCallWishPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCallWishPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the root
    // detached; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.live_item_call_wish_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCallWishPeopleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view in
    // check order; if only tvLevel is absent, the message ends with its resource name.
    missingId: {
      id = R.id.groupLevel;
      Group groupLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupLevel == null) {
        break missingId;
      }

      id = R.id.imgCallWishPeople;
      ImageView imgCallWishPeople = ViewBindings.findChildViewById(rootView, id);
      if (imgCallWishPeople == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LiveItemCallWishPeopleBinding((ConstraintLayout) rootView, groupLevel, imgCallWishPeople, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
