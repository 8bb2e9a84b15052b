/*
 * Binds a dialog layout with a ConstraintLayout root and exposes eleven child views as final
 * fields typed by their widget classes. Those types range from plain TextViews and a bare View to
 * several custom views. The inflate overloads build the tree and delegate to bind, which can also
 * take a view inflated elsewhere. bind looks the children up one by one in field order. The first
 * absent id stops the sequence and is named in a NullPointerException; otherwise one constructor
 * call builds the holder.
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

public final class LiveDialogPartyInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout element with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final AttributionView charmView;

  @NonNull
  public final FlagRectView flagView;

  @NonNull
  public final GenderAgeView genderAgeView;

  /**
   * Typed as plain View, so any widget with this id is accepted and only View methods are
   * reachable through this field.
   */
  @NonNull
  public final View imgAvatarBg;

  @NonNull
  public final PortraitImageView imgHostAvatar;

  @NonNull
  public final MedalView imgMedal;

  @NonNull
  public final AttributionView richView;

  @NonNull
  public final TextView tvHoseName;

  @NonNull
  public final TextView tvInviteContent;

  private LiveDialogPartyInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree, @NonNull TextView btnRefuse, @NonNull AttributionView charmView, @NonNull FlagRectView flagView, @NonNull GenderAgeView genderAgeView, @NonNull View imgAvatarBg, @NonNull PortraitImageView imgHostAvatar, @NonNull MedalView imgMedal, @NonNull AttributionView richView, @NonNull TextView tvHoseName, @NonNull TextView tvInviteContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.charmView = charmView;
    this.flagView = flagView;
    this.genderAgeView = genderAgeView;
    this.imgAvatarBg = imgAvatarBg;
    this.imgHostAvatar = imgHostAvatar;
    this.imgMedal = imgMedal;
    this.richView = richView;
    this.tvHoseName = tvHoseName;
    this.tvInviteContent = tvInviteContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, and addView below handles
    // attaching. addView throws NullPointerException if the parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.live_dialog_party_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyInviteBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so a break leaves the failing id here for the message. The
    // lookups after it never run.
    int id;
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.charmView;
      AttributionView charmView = ViewBindings.findChildViewById(rootView, id);
      if (charmView == null) {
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

      id = R.id.imgAvatarBg;
      // Because the target type is View, this lookup fails only when the id is absent, never on a
      // widget type mismatch.
      View imgAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBg == null) {
        break missingId;
      }

      id = R.id.imgHostAvatar;
      PortraitImageView imgHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgHostAvatar == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      MedalView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.richView;
      AttributionView richView = ViewBindings.findChildViewById(rootView, id);
      if (richView == null) {
        break missingId;
      }

      id = R.id.tvHoseName;
      TextView tvHoseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHoseName == null) {
        break missingId;
      }

      id = R.id.tvInviteContent;
      TextView tvInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContent == null) {
        break missingId;
      }

      // All eleven views are present here; the root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LiveDialogPartyInviteBinding((ConstraintLayout) rootView, btnAgree, btnRefuse, charmView, flagView, genderAgeView, imgAvatarBg, imgHostAvatar, imgMedal, richView, tvHoseName, tvInviteContent);
    }
    // Builds the readable resource name from the id recorded at the break, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
