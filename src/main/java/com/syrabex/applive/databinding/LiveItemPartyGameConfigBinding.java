/*
 * Inflates live_item_party_game_config and binds its ConstraintLayout root to ivGameIcon,
 * ivGameIconBg and tvGameName. bind is the only path that fills the fields, and both inflate
 * overloads reach it. It looks the three ids up in order and returns a binding only if each one is
 * found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemPartyGameConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Declared as plain View rather than ImageView, so the layout may use any view class for this
   * id.
   */
  @NonNull
  public final View ivGameIconBg;

  @NonNull
  public final TextView tvGameName;

  private LiveItemPartyGameConfigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGameIcon, @NonNull View ivGameIconBg, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivGameIconBg = ivGameIconBg;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyGameConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyGameConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the item root is returned. Attaching is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_party_game_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyGameConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before each search lets the error path name the first missing view. With
      // ivGameIcon present and ivGameIconBg absent, the exception names ivGameIconBg and
      // tvGameName is never searched.
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameIconBg;
      View ivGameIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIconBg == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new LiveItemPartyGameConfigBinding((ConstraintLayout) rootView, ivGameIcon, ivGameIconBg, tvGameName);
    }
    // getResourceName resolves the stored id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
