/*
 * Gives typed access to a layout with a LinearLayout root that holds five text views and two plain
 * RecyclerViews. Both inflate methods build the tree and pass its root to bind. bind looks up the
 * seven children in field order and returns a binding only when none is missing; otherwise it
 * throws with the missing id's name.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_guild_manager.
 */
public final class UserActivityGuildManagerBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuildName;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final RecyclerView rvMembers;

  /**
   * Private. bind is the only caller, and it passes views it has checked for null.
   */
  private UserActivityGuildManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuildName, @NonNull TextView tvCurrent, @NonNull TextView tvReview, @NonNull TextView tvMembers, @NonNull RecyclerView rvDate, @NonNull TextView tvTotal, @NonNull RecyclerView rvMembers) {
    this.rootView = rootView;
    this.tvGuildName = tvGuildName;
    this.tvCurrent = tvCurrent;
    this.tvReview = tvReview;
    this.tvMembers = tvMembers;
    this.rvDate = rvDate;
    this.tvTotal = tvTotal;
    this.rvMembers = rvMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGuildManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes produce no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGuildManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, inflate returns the inflated root rather than the parent. The root is added
    // here only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_guild_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGuildManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGuildName;
      TextView tvGuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildName == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      // Suppose rvDate is missing. tvGuildName through tvMembers have already been found and id
      // now equals R.id.rvDate, so the throw below names it. tvTotal and rvMembers are never
      // searched.
      id = R.id.rvDate;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      return new UserActivityGuildManagerBinding((LinearLayout) rootView, tvGuildName, tvCurrent, tvReview, tvMembers, rvDate, tvTotal, rvMembers);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
