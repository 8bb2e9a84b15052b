/*
 * Binds a home list card with eighteen named child views: a call button, an inner layout, a frame,
 * gender and age, several images and a flag, a live state view, a new-user container, and text
 * views for country code, diamonds, name, prices, new user, test and top. inflate builds the card
 * and delegates to bind, which resolves every child by id in declaration order and throws
 * NullPointerException naming the first missing one. The returned holder keeps all references in
 * final fields, so callers can use each child without their own null checks.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.CallLiveButton;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.live.LiveStateView;
import com.syrabex.libservice.component.text.GenderAgeView;

public final class LiveItemHomeFemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CallLiveButton; the layout must use that class under this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CallLiveButton callLiveButton;

  /**
   * Inner ConstraintLayout separate from the root; getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout clOffDiamond;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final GenderAgeView genderSexView;

  @NonNull
  public final ImageView imgExcellent;

  /**
   * The field's type is FlagRectView despite the img prefix, so callers work with that class's
   * API.
   */
  @NonNull
  public final FlagRectView imgFlag;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LiveStateView liveStateView;

  @NonNull
  public final LinearLayout llNewUser;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTop;

  /**
   * Arguments follow the same order as the lookups in bind; swapping two TextView parameters would
   * compile but attach views to the wrong fields.
   */
  private LiveItemHomeFemaleBinding(@NonNull ConstraintLayout rootView, @NonNull CallLiveButton callLiveButton, @NonNull ConstraintLayout clOffDiamond, @NonNull FrameLayout flTop, @NonNull GenderAgeView genderSexView, @NonNull ImageView imgExcellent, @NonNull FlagRectView imgFlag, @NonNull ImageView imgPoster, @NonNull ImageView ivTop, @NonNull LiveStateView liveStateView, @NonNull LinearLayout llNewUser, @NonNull TextView tvCountryCode, @NonNull TextView tvDiamond, @NonNull TextView tvName, @NonNull TextView tvNewPrice, @NonNull TextView tvNewUser, @NonNull TextView tvOldPrice, @NonNull TextView tvTest, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.callLiveButton = callLiveButton;
    this.clOffDiamond = clOffDiamond;
    this.flTop = flTop;
    this.genderSexView = genderSexView;
    this.imgExcellent = imgExcellent;
    this.imgFlag = imgFlag;
    this.imgPoster = imgPoster;
    this.ivTop = ivTop;
    this.liveStateView = liveStateView;
    this.llNewUser = llNewUser;
    this.tvCountryCode = tvCountryCode;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
    this.tvNewPrice = tvNewPrice;
    this.tvNewUser = tvNewUser;
    this.tvOldPrice = tvOldPrice;
    this.tvTest = tvTest;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemHomeFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's root layout attributes are dropped, so a caller adding it to a
    // container must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemHomeFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView after inflation so that bind receives the card root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_item_home_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemHomeFemaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With eighteen checks in a row, the reported id is the earliest missing one in this order,
      // not necessarily the only one; if flTop and tvTop are both absent, the message names flTop.
      id = R.id.callLiveButton;
      CallLiveButton callLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (callLiveButton == null) {
        break missingId;
      }

      id = R.id.clOffDiamond;
      ConstraintLayout clOffDiamond = ViewBindings.findChildViewById(rootView, id);
      if (clOffDiamond == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.genderSexView;
      GenderAgeView genderSexView = ViewBindings.findChildViewById(rootView, id);
      if (genderSexView == null) {
        break missingId;
      }

      id = R.id.imgExcellent;
      ImageView imgExcellent = ViewBindings.findChildViewById(rootView, id);
      if (imgExcellent == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      FlagRectView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // liveStateView and genderSexView use the same id constants as the male home card binding,
      // but each binding searches only within its own root, so both can coexist.
      id = R.id.liveStateView;
      LiveStateView liveStateView = ViewBindings.findChildViewById(rootView, id);
      if (liveStateView == null) {
        break missingId;
      }

      id = R.id.llNewUser;
      LinearLayout llNewUser = ViewBindings.findChildViewById(rootView, id);
      if (llNewUser == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // tvTest is required like every other view; removing it from the layout makes bind throw, so
      // the field and the layout must change together.
      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new LiveItemHomeFemaleBinding((ConstraintLayout) rootView, callLiveButton, clOffDiamond, flTop, genderSexView, imgExcellent, imgFlag, imgPoster, ivTop, liveStateView, llNewUser, tvCountryCode, tvDiamond, tvName, tvNewPrice, tvNewUser, tvOldPrice, tvTest, tvTop);
    }
    // getResourceName converts the stored id to a package:id/name string; for a missing tvTest the
    // message ends with id/tvTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
