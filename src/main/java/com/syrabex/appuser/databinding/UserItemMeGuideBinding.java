/*
 * Holds the four TextViews of the user_item_me_guide layout alongside its LinearLayout root, each
 * exposed as a public final field. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes an existing tree to bind directly. bind finds each child by id in a
 * fixed order and returns the holder only if all four exist.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_me_guide.
 */
public final class UserItemMeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemDuration;

  @NonNull
  public final TextView tvItemBonus;

  @NonNull
  public final TextView tvItemPoints;

  private UserItemMeGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTime, @NonNull TextView tvItemDuration, @NonNull TextView tvItemBonus, @NonNull TextView tvItemPoints) {
    this.rootView = rootView;
    this.tvItemTime = tvItemTime;
    this.tvItemDuration = tvItemDuration;
    this.tvItemBonus = tvItemBonus;
    this.tvItemPoints = tvItemPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is passed only so the root's layout
    // params are built for that container, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.user_item_me_guide, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMeGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the id of the first missing view: if
    // tvItemTime and tvItemDuration are found but tvItemBonus is not, id holds R.id.tvItemBonus
    // and tvItemPoints is never searched.
    missingId: {
      id = R.id.tvItemTime;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tvItemDuration;
      TextView tvItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDuration == null) {
        break missingId;
      }

      id = R.id.tvItemBonus;
      TextView tvItemBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBonus == null) {
        break missingId;
      }

      id = R.id.tvItemPoints;
      TextView tvItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UserItemMeGuideBinding((LinearLayout) rootView, tvItemTime, tvItemDuration, tvItemBonus, tvItemPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
