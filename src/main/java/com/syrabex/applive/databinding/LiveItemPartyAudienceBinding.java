/*
 * Inflates live_item_party_audience and binds its ConstraintLayout root to seven typed child
 * views, among them a MedalView and a PortraitImageView. bind is the single place where the fields
 * get their values: both inflate overloads route through it, and it either returns a fully
 * populated instance or throws. The lookups run in field order, which also fixes which id is
 * reported when several are absent.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.image.MedalView;
import com.syrabex.libservice.component.text.GenderAgeView;

public final class LiveItemPartyAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttributionView attrCharm;

  @NonNull
  public final AttributionView attrRich;

  @NonNull
  public final FlagRectView flagView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final MedalView imgMedal;

  @NonNull
  public final TextView tvName;

  private LiveItemPartyAudienceBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView attrCharm, @NonNull AttributionView attrRich, @NonNull FlagRectView flagView, @NonNull GenderAgeView genderAgeView, @NonNull PortraitImageView imgAvatar, @NonNull MedalView imgMedal, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.attrCharm = attrCharm;
    this.attrRich = attrRich;
    this.flagView = flagView;
    this.genderAgeView = genderAgeView;
    this.imgAvatar = imgAvatar;
    this.imgMedal = imgMedal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is created without parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPartyAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while returning the root itself. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.live_item_party_audience, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyAudienceBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips every remaining search and the constructor call.
    // Example: a layout lacking only imgMedal passes the first five checks and breaks at the sixth
    // with id = R.id.imgMedal, so tvName is never searched.
    missingId: {
      id = R.id.attrCharm;
      AttributionView attrCharm = ViewBindings.findChildViewById(rootView, id);
      if (attrCharm == null) {
        break missingId;
      }

      id = R.id.attrRich;
      AttributionView attrRich = ViewBindings.findChildViewById(rootView, id);
      if (attrRich == null) {
        break missingId;
      }

      id = R.id.flagView;
      FlagRectView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      // Typed as MedalView; the assignment throws ClassCastException if the view with this id is
      // of another class.
      MedalView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new LiveItemPartyAudienceBinding((ConstraintLayout) rootView, attrCharm, attrRich, flagView, genderAgeView, imgAvatar, imgMedal, tvName);
    }
    // id holds the failing lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
