/*
 * Binds the user_item_guild_manage_review layout: a LinearLayout root with a GuildUserHeadView and
 * eight TextViews. Four of those TextViews come as paired expected and actual bonus and points
 * values. All nine children are required. inflate builds the hierarchy and delegates to bind. bind
 * looks up the children in a fixed sequence from head to tvStar and stops at the first one that is
 * missing. The resulting holder exposes each view as a public final field.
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
 * Holds the views of user_item_guild_manage_review.
 */
public final class UserItemGuildManageReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a GuildUserHeadView in the layout, because the lookup result is assigned to this type.
   */
  @NonNull
  public final GuildUserHeadView head;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvDuration;

  /**
   * The expected bonus and points fields are separate views from the actual ones below; each of
   * the four pairs has its own ID and null check.
   */
  @NonNull
  public final TextView tvExpectedBonus;

  @NonNull
  public final TextView tvExpectedPoints;

  @NonNull
  public final TextView tvActualBonus;

  @NonNull
  public final TextView tvActualPoints;

  @NonNull
  public final TextView tvStar;

  /**
   * Private; bind is the only caller, so an instance never holds a null view.
   */
  private UserItemGuildManageReviewBinding(@NonNull LinearLayout rootView, @NonNull GuildUserHeadView head, @NonNull TextView tvName, @NonNull TextView tvId, @NonNull TextView tvDuration, @NonNull TextView tvExpectedBonus, @NonNull TextView tvExpectedPoints, @NonNull TextView tvActualBonus, @NonNull TextView tvActualPoints, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.head = head;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvDuration = tvDuration;
    this.tvExpectedBonus = tvExpectedBonus;
    this.tvExpectedPoints = tvExpectedPoints;
    this.tvActualBonus = tvActualBonus;
    this.tvActualPoints = tvActualPoints;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGuildManageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGuildManageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent while attachment is left to addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_guild_manage_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGuildManageReviewBinding bind(@NonNull View rootView) {
    // Set before each lookup; on failure it identifies the missing view.
    int id;
    missingId: {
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

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The expected values are checked before the actual ones; if both tvExpectedPoints and
      // tvActualBonus are absent, the exception names tvExpectedPoints.
      id = R.id.tvExpectedBonus;
      TextView tvExpectedBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedBonus == null) {
        break missingId;
      }

      id = R.id.tvExpectedPoints;
      TextView tvExpectedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedPoints == null) {
        break missingId;
      }

      id = R.id.tvActualBonus;
      TextView tvActualBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvActualBonus == null) {
        break missingId;
      }

      id = R.id.tvActualPoints;
      TextView tvActualPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPoints == null) {
        break missingId;
      }

      // Final lookup; passing it means all nine child views exist.
      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new UserItemGuildManageReviewBinding((LinearLayout) rootView, head, tvName, tvId, tvDuration, tvExpectedBonus, tvExpectedPoints, tvActualBonus, tvActualPoints, tvStar);
    }
    // Reached only through a break out of the labeled block; the resource name of the stored ID
    // forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
