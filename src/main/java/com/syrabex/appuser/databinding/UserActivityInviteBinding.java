/*
 * Gives typed access to a layout with a LinearLayout root, three text views and a RecyclerView.
 * Inflation ends in bind, which finds the four children by id in field order. It either returns a
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_invite.
 */
public final class UserActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInviteCounts;

  @NonNull
  public final TextView tvInviteUrl;

  @NonNull
  public final TextView tvInviteScroll;

  @NonNull
  public final RecyclerView rvInviteRank;

  /**
   * Private. Only bind creates instances, and only after each lookup has returned a view.
   */
  private UserActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInviteCounts, @NonNull TextView tvInviteUrl, @NonNull TextView tvInviteScroll, @NonNull RecyclerView rvInviteRank) {
    this.rootView = rootView;
    this.tvInviteCounts = tvInviteCounts;
    this.tvInviteUrl = tvInviteUrl;
    this.tvInviteScroll = tvInviteScroll;
    this.rvInviteRank = rvInviteRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off, so inflate returns the inflated root, which bind then wraps. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvInviteCounts;
      TextView tvInviteCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCounts == null) {
        break missingId;
      }

      id = R.id.tvInviteUrl;
      TextView tvInviteUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUrl == null) {
        break missingId;
      }

      id = R.id.tvInviteScroll;
      TextView tvInviteScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteScroll == null) {
        break missingId;
      }

      // This is the last lookup. If only rvInviteRank is absent, the three text views were found,
      // but id is R.id.rvInviteRank and the throw below names it.
      id = R.id.rvInviteRank;
      RecyclerView rvInviteRank = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteRank == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new UserActivityInviteBinding((LinearLayout) rootView, tvInviteCounts, tvInviteUrl, tvInviteScroll, rvInviteRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
