/*
 * Binds live_popup_country_select: inflate builds a ConstraintLayout tree and bind collects two
 * RecyclerViews, a TextView and a plain View from it, plus the root again as layoutRoot. The
 * lookups run rvCounty, rvLanguage, tvAllCounty, vState, and the first that is missing is named in
 * a NullPointerException, so a finished binding holds every view.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LivePopupCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvCounty;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvAllCounty;

  /**
   * Typed as View, so whatever widget the layout puts under vState is accepted without a cast.
   */
  @NonNull
  public final View vState;

  private LivePopupCountrySelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rvCounty, @NonNull RecyclerView rvLanguage, @NonNull TextView tvAllCounty, @NonNull View vState) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.rvCounty = rvCounty;
    this.rvLanguage = rvLanguage;
    this.tvAllCounty = tvAllCounty;
    this.vState = vState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePopupCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopupCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets the inflated root itself; the view joins parent
    // only through the addView call below.
    View root = inflater.inflate(R.layout.live_popup_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopupCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutRoot is the root cast once more, the same object getRoot() returns; this cast runs
      // before any lookup, so a root of another type fails with ClassCastException before missing
      // ids are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rvCounty;
      RecyclerView rvCounty = ViewBindings.findChildViewById(rootView, id);
      if (rvCounty == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvAllCounty;
      TextView tvAllCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCounty == null) {
        break missingId;
      }

      id = R.id.vState;
      // vState is the last lookup; failing here leaves id at R.id.vState, so the message names it
      // even though the three earlier views were found.
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      return new LivePopupCountrySelectBinding((ConstraintLayout) rootView, layoutRoot, rvCounty, rvLanguage, tvAllCounty, vState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
