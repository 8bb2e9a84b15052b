/*
 * Binds the live_dialog_call_ai_replay layout, whose ConstraintLayout root holds two
 * AttributionView children, a PortraitImageView, three ImageViews and a TextView. Control runs
 * from either inflate overload into bind, which resolves the seven ids one after another and only
 * then calls the private constructor. A missing id stops the walk and surfaces as a
 * NullPointerException naming that id. A layout edit that drops or renames a view therefore shows
 * up when the layout is first bound.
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
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;

public final class LiveDialogCallAiReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttributionView atCharm;

  @NonNull
  public final AttributionView atGender;

  @NonNull
  public final PortraitImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivPickUp;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after checking every argument for null, so each public field is non-null
   * for the binding's life.
   */
  private LiveDialogCallAiReplayBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView atCharm, @NonNull AttributionView atGender, @NonNull PortraitImageView ivAvatar, @NonNull ImageView ivCountry, @NonNull ImageView ivHangUp, @NonNull ImageView ivPickUp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.atCharm = atCharm;
    this.atGender = atGender;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivHangUp = ivHangUp;
    this.ivPickUp = ivPickUp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogCallAiReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets only the layout params that inflating
    // without a parent gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogCallAiReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_call_ai_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogCallAiReplayBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order from atCharm to tvName. If ivCountry and tvName were both
    // absent, only ivCountry would be reported, because the first break skips the remaining
    // lookups.
    missingId: {
      id = R.id.atCharm;
      AttributionView atCharm = ViewBindings.findChildViewById(rootView, id);
      if (atCharm == null) {
        break missingId;
      }

      id = R.id.atGender;
      AttributionView atGender = ViewBindings.findChildViewById(rootView, id);
      if (atGender == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      PortraitImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivPickUp;
      ImageView ivPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPickUp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a ConstraintLayout; another root
      // type raises ClassCastException here.
      return new LiveDialogCallAiReplayBinding((ConstraintLayout) rootView, atCharm, atGender, ivAvatar, ivCountry, ivHangUp, ivPickUp, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
