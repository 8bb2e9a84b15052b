/*
 * Binds the live_fragment_party_home layout to typed fields. inflate produces the view tree, bind
 * resolves ten descendants by id, and the private constructor stores them together with the root.
 * The tab layout, pager, drop-down and quick-match views are only located here, and any wiring
 * between them is done by code that uses this holder. Lookups run in a fixed order and stop at the
 * first id that cannot be found, which is reported through a NullPointerException.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.DropDownCountryLanguageView;
import com.syrabex.applive.ui.widget.QuickMatchView;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.component.tab.ScrollScaleColorTabLayout;

/**
 * The public final fields never change after construction, so a fresh view tree needs a new bind
 * call.
 */
public final class LiveFragmentPartyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatorView avRoomRank;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final ScrollScaleColorTabLayout partyTabLayout;

  @NonNull
  public final ViewPager partyViewPager;

  @NonNull
  public final TextView tvPartyFunction;

  @NonNull
  public final TextView tvPartyStart;

  @NonNull
  public final FrameLayout flSelectCountry;

  @NonNull
  public final TextView tvCountryMore;

  @NonNull
  public final DropDownCountryLanguageView dropDownCountryView;

  @NonNull
  public final QuickMatchView quickMatchView;

  private LiveFragmentPartyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatorView avRoomRank, @NonNull ConstraintLayout bottomBtnLayout,
      @NonNull ScrollScaleColorTabLayout partyTabLayout, @NonNull ViewPager partyViewPager,
      @NonNull TextView tvPartyFunction, @NonNull TextView tvPartyStart,
      @NonNull FrameLayout flSelectCountry, @NonNull TextView tvCountryMore,
      @NonNull DropDownCountryLanguageView dropDownCountryView, @NonNull QuickMatchView quickMatchView) {
    this.rootView = rootView;
    this.avRoomRank = avRoomRank;
    this.bottomBtnLayout = bottomBtnLayout;
    this.partyTabLayout = partyTabLayout;
    this.partyViewPager = partyViewPager;
    this.tvPartyFunction = tvPartyFunction;
    this.tvPartyStart = tvPartyStart;
    this.flSelectCountry = flSelectCountry;
    this.tvCountryMore = tvCountryMore;
    this.dropDownCountryView = dropDownCountryView;
    this.quickMatchView = quickMatchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentPartyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The result is detached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentPartyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which leaves attaching to the check below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_fragment_party_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentPartyHomeBinding bind(@NonNull View rootView) {
    // Each step writes id first and then looks up the view, so a break leaves id pointing at the
    // lookup that failed.
    int id;
    // The labelled block gives every absent view one shared exit path; only a complete set of ten
    // views reaches the return.
    missingId: {
      id = R.id.avRoomRank;
      AnimatorView avRoomRank = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRank == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.partyTabLayout;
      // If the view with this id has an unrelated type, the assignment throws ClassCastException
      // before the null check runs.
      ScrollScaleColorTabLayout partyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyTabLayout == null) {
        break missingId;
      }

      id = R.id.partyViewPager;
      ViewPager partyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (partyViewPager == null) {
        break missingId;
      }

      id = R.id.tvPartyFunction;
      TextView tvPartyFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyFunction == null) {
        break missingId;
      }

      id = R.id.tvPartyStart;
      TextView tvPartyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyStart == null) {
        break missingId;
      }

      id = R.id.flSelectCountry;
      FrameLayout flSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (flSelectCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryMore;
      TextView tvCountryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryMore == null) {
        break missingId;
      }

      id = R.id.dropDownCountryView;
      DropDownCountryLanguageView dropDownCountryView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownCountryView == null) {
        break missingId;
      }

      id = R.id.quickMatchView;
      QuickMatchView quickMatchView = ViewBindings.findChildViewById(rootView, id);
      if (quickMatchView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's root element must be one.
      return new LiveFragmentPartyHomeBinding((ConstraintLayout) rootView, avRoomRank, bottomBtnLayout,
          partyTabLayout, partyViewPager, tvPartyFunction, tvPartyStart, flSelectCountry, tvCountryMore,
          dropDownCountryView, quickMatchView);
    }
    // For example, if the first six lookups succeed and flSelectCountry is absent, id is
    // R.id.flSelectCountry. The message then reads "Missing required view with ID:" followed by a
    // full resource name of the form package:id/flSelectCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
