/*
 * Holds the user_item_sign_reward layout: a LinearLayout root containing two parallel groups, each
 * with a day TextView, an icon ImageView and a reward-number TextView, plus a background layout
 * and a selection ImageView. bind requires all ten child views, and a holder only exists when
 * every one was found, so callers can use any field without null checks. Both groups are looked up
 * on every bind, so a layout that drops either one fails to bind.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_sign_reward.
 */
public final class UserItemSignRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSignRewardBg;

  @NonNull
  public final LinearLayout groupSign;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final ImageView imgSignIcon;

  @NonNull
  public final TextView tvRewardNumber;

  @NonNull
  public final LinearLayout groupSevenSign;

  @NonNull
  public final TextView tvSevenSignDay;

  @NonNull
  public final ImageView imgSevenSignIcon;

  @NonNull
  public final TextView tvSevenRewardNumber;

  @NonNull
  public final ImageView imgSelectSign;

  /**
   * Takes the views already found by bind; because the constructor is private, bind is the only
   * way to get an instance.
   */
  private UserItemSignRewardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSignRewardBg, @NonNull LinearLayout groupSign, @NonNull TextView tvSignDay, @NonNull ImageView imgSignIcon, @NonNull TextView tvRewardNumber, @NonNull LinearLayout groupSevenSign, @NonNull TextView tvSevenSignDay, @NonNull ImageView imgSevenSignIcon, @NonNull TextView tvSevenRewardNumber, @NonNull ImageView imgSelectSign) {
    this.rootView = rootView;
    this.layoutSignRewardBg = layoutSignRewardBg;
    this.groupSign = groupSign;
    this.tvSignDay = tvSignDay;
    this.imgSignIcon = imgSignIcon;
    this.tvRewardNumber = tvRewardNumber;
    this.groupSevenSign = groupSevenSign;
    this.tvSevenSignDay = tvSevenSignDay;
    this.imgSevenSignIcon = imgSevenSignIcon;
    this.tvSevenRewardNumber = tvSevenRewardNumber;
    this.imgSelectSign = imgSelectSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the root's own layout_ attributes are not
    // turned into layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent is used only to build the root's layout params, so
    // attaching happens once, through addView.
    View root = inflater.inflate(R.layout.user_item_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSignRewardBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order the fields are declared, and the first null breaks out with
    // that view's id still in id; a layout lacking groupSevenSign fails with groupSevenSign's name
    // even if later views are also missing.
    missingId: {
      id = R.id.layoutSignRewardBg;
      LinearLayout layoutSignRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignRewardBg == null) {
        break missingId;
      }

      id = R.id.groupSign;
      LinearLayout groupSign = ViewBindings.findChildViewById(rootView, id);
      if (groupSign == null) {
        break missingId;
      }

      id = R.id.tvSignDay;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.imgSignIcon;
      ImageView imgSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSignIcon == null) {
        break missingId;
      }

      id = R.id.tvRewardNumber;
      TextView tvRewardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNumber == null) {
        break missingId;
      }

      id = R.id.groupSevenSign;
      LinearLayout groupSevenSign = ViewBindings.findChildViewById(rootView, id);
      if (groupSevenSign == null) {
        break missingId;
      }

      id = R.id.tvSevenSignDay;
      TextView tvSevenSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenSignDay == null) {
        break missingId;
      }

      id = R.id.imgSevenSignIcon;
      ImageView imgSevenSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSevenSignIcon == null) {
        break missingId;
      }

      id = R.id.tvSevenRewardNumber;
      TextView tvSevenRewardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenRewardNumber == null) {
        break missingId;
      }

      id = R.id.imgSelectSign;
      ImageView imgSelectSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectSign == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new UserItemSignRewardBinding((LinearLayout) rootView, layoutSignRewardBg, groupSign, tvSignDay, imgSignIcon, tvRewardNumber, groupSevenSign, tvSevenSignDay, imgSevenSignIcon, tvSevenRewardNumber, imgSelectSign);
    }
    // getResourceName turns the integer id into its package:id/name form, which is what the
    // exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
