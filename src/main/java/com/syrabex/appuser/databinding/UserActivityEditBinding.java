/*
 * Binds the profile editing layout: inflate builds the view tree and passes it to bind, which
 * finds the title bar, nickname field, avatar, language row, tags layout and the birthday, country
 * and gender texts by id and keeps them. bind checks them in a fixed order and throws for the
 * first one absent, so a returned binding never holds a null view.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.ui.view.ProfileTagsLayout;
import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_edit.
 */
public final class UserActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final PortraitImageView ivHeadView;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final ProfileTagsLayout profileTagsLayout;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvGender;

  private UserActivityEditBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull EditText etNickName, @NonNull PortraitImageView ivHeadView, @NonNull LinearLayout llLanguage, @NonNull ProfileTagsLayout profileTagsLayout, @NonNull TextView tvBirthday, @NonNull TextView tvCounty, @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.barView = barView;
    this.etNickName = etNickName;
    this.ivHeadView = ivHeadView;
    this.llLanguage = llLanguage;
    this.profileTagsLayout = profileTagsLayout;
    this.tvBirthday = tvBirthday;
    this.tvCounty = tvCounty;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards when asked; with attachToParent
    // true and a null parent this throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups, so a break leaves the id of the first
    // missing one for the message below.
    missingId: {
      id = R.id.barView;
      // findChildViewById searches the root's descendants, not the root itself.
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivHeadView;
      // The declared type comes from the call site, so a view with this id that is not a
      // PortraitImageView throws ClassCastException here.
      PortraitImageView ivHeadView = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      // llLanguage is a LinearLayout inside the root, found the same way as the other views.
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.profileTagsLayout;
      // ProfileTagsLayout must be the actual class of the view with this id, or the assignment
      // throws ClassCastException.
      ProfileTagsLayout profileTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTagsLayout == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCounty;
      TextView tvCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the root must be a LinearLayout or the cast
      // throws.
      return new UserActivityEditBinding((LinearLayout) rootView, barView, etNickName, ivHeadView, llLanguage, profileTagsLayout, tvBirthday, tvCounty, tvGender);
    }
    // getResourceName gives the full package:type/entry name; for example, if tvBirthday and
    // tvGender are both absent, the message names tvBirthday, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
