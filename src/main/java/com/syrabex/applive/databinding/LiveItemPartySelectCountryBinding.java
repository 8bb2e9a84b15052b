/*
 * Inflates live_item_party_select_country and binds its ConstraintLayout root to four children:
 * the ImageView ivIcon, a nested ConstraintLayout layoutCountryBg, the LinearLayout llCountryIcon
 * and the TextView tvName. Both inflate overloads reach bind, which resolves the children in that
 * order. It returns a binding only when all four exist, and reports the first missing id through a
 * NullPointerException.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveItemPartySelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView; getRoot returns the
   * outer one.
   */
  @NonNull
  public final ConstraintLayout layoutCountryBg;

  @NonNull
  public final LinearLayout llCountryIcon;

  @NonNull
  public final TextView tvName;

  private LiveItemPartySelectCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutCountryBg, @NonNull LinearLayout llCountryIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutCountryBg = layoutCountryBg;
    this.llCountryIcon = llCountryIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root. With attachToParent true, addView below attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_party_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartySelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, with ivIcon and layoutCountryBg
    // present but llCountryIcon absent, the message names llCountryIcon and tvName is not
    // searched.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutCountryBg;
      ConstraintLayout layoutCountryBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryBg == null) {
        break missingId;
      }

      id = R.id.llCountryIcon;
      LinearLayout llCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (llCountryIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only this path builds an instance. It casts rootView to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new LiveItemPartySelectCountryBinding((ConstraintLayout) rootView, ivIcon, layoutCountryBg, llCountryIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
