/*
 * Binds live_view_drop_down_country: inflate builds a LinearLayout tree and bind finds two
 * RecyclerViews and two TextViews under it, keeping them with the root. A missing view stops bind
 * at that id and throws a NullPointerException with its resource name; the recycler views are
 * searched before the text views, so they are reported first.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveViewDropDownCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLanguage;

  private LiveViewDropDownCountryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView countryRecyclerView, @NonNull RecyclerView languageRecyclerView, @NonNull TextView tvHot, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.countryRecyclerView = countryRecyclerView;
    this.languageRecyclerView = languageRecyclerView;
    this.tvHot = tvHot;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewDropDownCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewDropDownCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; the next step adds it
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_view_drop_down_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewDropDownCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first: with countryRecyclerView present and languageRecyclerView absent,
    // control breaks out with id equal to R.id.languageRecyclerView, and tvHot and tvLanguage are
    // never searched.
    missingId: {
      id = R.id.countryRecyclerView;
      RecyclerView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four views are found, so a wrong
      // root type surfaces as ClassCastException.
      return new LiveViewDropDownCountryBinding((LinearLayout) rootView, countryRecyclerView, languageRecyclerView, tvHot, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
