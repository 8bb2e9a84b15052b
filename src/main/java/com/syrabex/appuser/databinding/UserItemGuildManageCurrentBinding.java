/*
 * Binds the user_item_guild_manage_current layout: a LinearLayout root holding a GuildUserHeadView
 * and seven TextViews, every one required. The two inflate overloads build the hierarchy and pass
 * it to bind. bind resolves the eight children one by one in declaration order, from head through
 * tvStar. It returns the holder only when all are present; otherwise it throws, naming the first
 * absent ID. The holder keeps these references so list rows can update them directly.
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
import com.syrabex.appuser.ui.view.GuildUserHeadView;

/**
 * Holds the views of user_item_guild_manage_current.
 */
public final class UserItemGuildManageCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project-specific view type, so the layout must declare this ID on a GuildUserHeadView or a
   * subclass for the lookup's generic cast to hold.
   */
  @NonNull
  public final GuildUserHeadView head;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTagCompletion;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvStar;

  /**
   * Private; instances come only from bind, with all nine references checked.
   */
  private UserItemGuildManageCurrentBinding(@NonNull LinearLayout rootView, @NonNull GuildUserHeadView head, @NonNull TextView tvName, @NonNull TextView tvId, @NonNull TextView tvTagCompletion, @NonNull TextView tvDuration, @NonNull TextView tvBonus, @NonNull TextView tvPoints, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.head = head;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvTagCompletion = tvTagCompletion;
    this.tvDuration = tvDuration;
    this.tvBonus = tvBonus;
    this.tvPoints = tvPoints;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGuildManageCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGuildManageCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without the inflater attaching; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_item_guild_manage_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGuildManageCurrentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup and is what the failure path reports.
    int id;
    missingId: {
      // head is checked first, so if the custom view is missing the error names it even when
      // TextViews are also absent.
      id = R.id.head;
      GuildUserHeadView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // tvTagCompletion sits between tvId and tvDuration in the check order; with tvId present and
      // it missing, the message names tvTagCompletion.
      id = R.id.tvTagCompletion;
      TextView tvTagCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCompletion == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // tvStar is the last check; reaching the constructor means all eight lookups returned
      // non-null.
      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new UserItemGuildManageCurrentBinding((LinearLayout) rootView, head, tvName, tvId, tvTagCompletion, tvDuration, tvBonus, tvPoints, tvStar);
    }
    // Converts the stored ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
