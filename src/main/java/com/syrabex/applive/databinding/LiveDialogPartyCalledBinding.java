/*
 * Binds a dialog layout whose root is a ConstraintLayout and exposes its ten child views as final
 * fields typed by their widget classes. Callers either inflate it through an inflate overload or
 * pass an existing view to bind, and both paths meet in bind. bind resolves the children in a
 * fixed order and returns the holder only if every one is present. A missing child ends the
 * lookups and raises NullPointerException with that child's resource name.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.syrabex.libservice.component.text.GenderAgeView;

public final class LiveDialogPartyCalledBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, which is the type the cast in bind
   * enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttributionView attrFirst;

  @NonNull
  public final AttributionView attrSecond;

  @NonNull
  public final FlagRectView flagView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final ImageView imgHangUp;

  @NonNull
  public final ImageView imgPickUp;

  @NonNull
  public final CheckBox notShowSwitch;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvUserName;

  private LiveDialogPartyCalledBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView attrFirst, @NonNull AttributionView attrSecond, @NonNull FlagRectView flagView, @NonNull GenderAgeView genderAgeView, @NonNull PortraitImageView imgAvatar, @NonNull ImageView imgHangUp, @NonNull ImageView imgPickUp, @NonNull CheckBox notShowSwitch, @NonNull TextView tvCountDown, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.attrFirst = attrFirst;
    this.attrSecond = attrSecond;
    this.flagView = flagView;
    this.genderAgeView = genderAgeView;
    this.imgAvatar = imgAvatar;
    this.imgHangUp = imgHangUp;
    this.imgPickUp = imgPickUp;
    this.notShowSwitch = notShowSwitch;
    this.tvCountDown = tvCountDown;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyCalledBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyCalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it. The false argument keeps
    // the inflater from attaching, and the flag check below does that step instead.
    View root = inflater.inflate(R.layout.live_dialog_party_called, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyCalledBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a break leaves the block it still holds the id that failed.
    // The lookups after it never run.
    int id;
    missingId: {
      id = R.id.attrFirst;
      // findChildViewById searches the views under rootView and returns the match as the declared
      // variable type. A view of another class with this id therefore fails with
      // ClassCastException.
      AttributionView attrFirst = ViewBindings.findChildViewById(rootView, id);
      if (attrFirst == null) {
        break missingId;
      }

      id = R.id.attrSecond;
      AttributionView attrSecond = ViewBindings.findChildViewById(rootView, id);
      if (attrSecond == null) {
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

      id = R.id.imgHangUp;
      ImageView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      ImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.notShowSwitch;
      CheckBox notShowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notShowSwitch == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All ten views have been found by this point. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LiveDialogPartyCalledBinding((ConstraintLayout) rootView, attrFirst, attrSecond, flagView, genderAgeView, imgAvatar, imgHangUp, imgPickUp, notShowSwitch, tvCountDown, tvUserName);
    }
    // Turns the numeric id into its package-qualified resource name, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
