/*
 * Gives typed access to the views of user_activity_setting, a LinearLayout root holding five
 * TextViews. A caller either calls inflate, which builds the layout and passes its root to bind,
 * or calls bind directly on a view tree it already holds. bind looks up each view by ID in a fixed
 * order and creates an instance only when every lookup succeeds; otherwise it throws, naming the
 * first view it could not find.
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
 * Holds the views of user_activity_setting, whose root is a LinearLayout.
 */
public final class UserActivitySettingBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts its argument to LinearLayout only
   * after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private UserActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindPhone,
      @NonNull TextView tvBlacklist,
      @NonNull TextView tvAbout,
      @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.tvBindPhone = tvBindPhone;
    this.tvBlacklist = tvBlacklist;
    this.tvAbout = tvAbout;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, which happens separately below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // absent view's ID, and no later view is looked up.
    missingId: {
      id = R.id.tvBindPhone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvBlacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      return new UserActivitySettingBinding((LinearLayout) rootView, tvBindPhone, tvBlacklist, tvAbout, tvDeleteAccount, tvLogout);
    }
    // Example: if tvBlacklist is absent, id is R.id.tvBlacklist, and getResourceName gives a name
    // of the form package:id/tvBlacklist for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
