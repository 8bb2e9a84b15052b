/*
 * Gives typed access to user_item_call_card_level, a LinearLayout row with four TextViews. Both
 * inflate overloads end in bind. bind looks up tvRecharge, tvNumCard, tvToken and tvTimes in that
 * order and returns an instance only when all four are found. A failed lookup stops the search and
 * throws with that view's resource name.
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
 * Holds the views of user_item_call_card_level.
 */
public final class UserItemCallCardLevelBinding implements ViewBinding {
  /**
   * Row root for getRoot; bind casts its argument to LinearLayout after the last lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvNumCard;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvTimes;

  /**
   * Private, so each instance comes from bind with all four TextViews non-null.
   */
  private UserItemCallCardLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecharge, @NonNull TextView tvNumCard, @NonNull TextView tvToken, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.tvRecharge = tvRecharge;
    this.tvNumCard = tvNumCard;
    this.tvToken = tvToken;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCallCardLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCallCardLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The row is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_call_card_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCallCardLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so the break leaves id naming the first view not
    // found. If tvToken is absent, for example, tvRecharge and tvNumCard have been found and
    // tvTimes is never searched.
    missingId: {
      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvNumCard;
      TextView tvNumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCard == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new UserItemCallCardLevelBinding((LinearLayout) rootView, tvRecharge, tvNumCard, tvToken, tvTimes);
    }
    // getResourceName gives a name of the form package:id/tvToken in that example, and that name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
