/*
 * Binds one country-selection row: it inflates or accepts a root view, finds the background view,
 * flag icon and country label by id, and keeps them in final fields. inflate always routes through
 * bind, so the same missing-view check applies whether the caller inflates or passes an existing
 * view.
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

public final class LiveItemCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the base View API for this background element.
   */
  @NonNull
  public final View bgCountry;

  @NonNull
  public final ImageView imgCountryIcon;

  @NonNull
  public final TextView tvCountry;

  private LiveItemCountrySelectBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCountry, @NonNull ImageView imgCountryIcon, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.bgCountry = bgCountry;
    this.imgCountryIcon = imgCountryIcon;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added by hand afterwards, so parent only
    // supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgCountry;
      View bgCountry = ViewBindings.findChildViewById(rootView, id);
      if (bgCountry == null) {
        break missingId;
      }

      id = R.id.imgCountryIcon;
      ImageView imgCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryIcon == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new LiveItemCountrySelectBinding((ConstraintLayout) rootView, bgCountry, imgCountryIcon, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
