/*
 * Binds a layout with a LinearLayout root, eight text views and a ViewPager to typed fields. Both
 * inflate methods end in bind, which can also be called on a tree built elsewhere. bind checks the
 * nine children in the constructor's parameter order and builds the binding only once all are
 * present. The first absent child ends the search with an exception.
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
import androidx.viewpager.widget.ViewPager;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_guide_mine.
 */
public final class UserActivityGuideMineBinding implements ViewBinding {
  /**
   * The view passed to bind itself, exposed through getRoot. It is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView weekNow;

  @NonNull
  public final TextView oneWeekAgo;

  @NonNull
  public final TextView twoWeekAgo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all nine children already checked non-null.
   */
  private UserActivityGuideMineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvId, @NonNull TextView tvDuration, @NonNull TextView tvBonus, @NonNull TextView tvPoints, @NonNull TextView weekNow, @NonNull TextView oneWeekAgo, @NonNull TextView twoWeekAgo, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvId = tvId;
    this.tvDuration = tvDuration;
    this.tvBonus = tvBonus;
    this.tvPoints = tvPoints;
    this.weekNow = weekNow;
    this.oneWeekAgo = oneWeekAgo;
    this.twoWeekAgo = twoWeekAgo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGuideMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGuideMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in this call, so inflate returns the inflated root. When attachToParent
    // is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_activity_guide_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGuideMineBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a failed lookup breaks to the throw below and skips the remaining
    // lookups. Full success returns from inside the block, so the throw is reached only when a
    // view is missing.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.weekNow;
      TextView weekNow = ViewBindings.findChildViewById(rootView, id);
      if (weekNow == null) {
        break missingId;
      }

      id = R.id.oneWeekAgo;
      TextView oneWeekAgo = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekAgo == null) {
        break missingId;
      }

      id = R.id.twoWeekAgo;
      TextView twoWeekAgo = ViewBindings.findChildViewById(rootView, id);
      if (twoWeekAgo == null) {
        break missingId;
      }

      // This is the last lookup. If only viewPager is absent, the eight text views have all been
      // found, yet nothing is returned and the message names viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UserActivityGuideMineBinding((LinearLayout) rootView, tvTitle, tvId, tvDuration, tvBonus, tvPoints, weekNow, oneWeekAgo, twoWeekAgo, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
