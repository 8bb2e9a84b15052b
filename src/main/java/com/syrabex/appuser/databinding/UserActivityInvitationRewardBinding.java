/*
 * Binds a layout with a LinearLayout root, eight text views and one text field to typed fields.
 * Both inflate methods create the tree and pass its root to bind, which may also wrap an existing
 * tree. bind resolves the nine children by id in constructor order. It stops at the first absent
 * one with a NullPointerException that names it.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_invitation_reward.
 */
public final class UserActivityInvitationRewardBinding implements ViewBinding {
  /**
   * The view handed to bind. getRoot returns it as-is, and it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvInvitees;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCheckCode;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvCodeResult;

  @NonNull
  public final TextView tvInvite;

  /**
   * Private. bind calls it only once every one of the nine views has been found.
   */
  private UserActivityInvitationRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInviteCode, @NonNull TextView tvReward, @NonNull TextView tvIncome, @NonNull TextView tvInvitees, @NonNull EditText etCode, @NonNull TextView tvCheckCode, @NonNull TextView tvEnterCode, @NonNull TextView tvCodeResult, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.tvInviteCode = tvInviteCode;
    this.tvReward = tvReward;
    this.tvIncome = tvIncome;
    this.tvInvitees = tvInvitees;
    this.etCode = etCode;
    this.tvCheckCode = tvCheckCode;
    this.tvEnterCode = tvEnterCode;
    this.tvCodeResult = tvCodeResult;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityInvitationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInvitationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root instead of the parent. The root
    // is added by hand below, so attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_invitation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityInvitationRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the failing view. For example,
    // if tvInviteCode through tvInvitees are found but etCode is not, the message names etCode and
    // the last four lookups are skipped.
    missingId: {
      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvInvitees;
      TextView tvInvitees = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitees == null) {
        break missingId;
      }

      id = R.id.etCode;
      // If the view with this id is not an EditText, the typed assignment throws
      // ClassCastException rather than leaving through the break.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvCheckCode;
      TextView tvCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCode == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      TextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvCodeResult;
      TextView tvCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeResult == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      return new UserActivityInvitationRewardBinding((LinearLayout) rootView, tvInviteCode, tvReward, tvIncome, tvInvitees, etCode, tvCheckCode, tvEnterCode, tvCodeResult, tvInvite);
    }
    // The id is turned into its full resource name, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
