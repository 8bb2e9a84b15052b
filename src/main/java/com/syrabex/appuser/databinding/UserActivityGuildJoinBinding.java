/*
 * Wraps a layout with a LinearLayout root, one text field and four text views, giving each a typed
 * field. Inflating runs through bind, which finds the five children by id. It throws a
 * NullPointerException naming the first one not found.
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
 * Holds the views of user_activity_guild_join.
 */
public final class UserActivityGuildJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGuildNumber;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvGuildName;

  @NonNull
  public final TextView tvGuildInfo;

  @NonNull
  public final TextView tvJoin;

  /**
   * Private. It is reached only from bind, once all five views are known to be non-null.
   */
  private UserActivityGuildJoinBinding(@NonNull LinearLayout rootView, @NonNull EditText etGuildNumber, @NonNull TextView tvFind, @NonNull TextView tvGuildName, @NonNull TextView tvGuildInfo, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.etGuildNumber = etGuildNumber;
    this.tvFind = tvFind;
    this.tvGuildName = tvGuildName;
    this.tvGuildInfo = tvGuildInfo;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGuildJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGuildJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the root, and the next lines do the attaching, so
    // bind always gets the inflated root. attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.user_activity_guild_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGuildJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is cast to the variable's type. If the view with this id is not an
      // EditText, the assignment throws ClassCastException instead of breaking out.
      id = R.id.etGuildNumber;
      EditText etGuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGuildNumber == null) {
        break missingId;
      }

      id = R.id.tvFind;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tvGuildName;
      TextView tvGuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildName == null) {
        break missingId;
      }

      id = R.id.tvGuildInfo;
      TextView tvGuildInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildInfo == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast to LinearLayout fails if bind was
      // given a root of another type.
      return new UserActivityGuildJoinBinding((LinearLayout) rootView, etGuildNumber, tvFind, tvGuildName, tvGuildInfo, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
