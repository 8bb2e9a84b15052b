/*
 * Binds a greeting list entry that shows a gender and age badge, a flag image, a portrait, a
 * nickname and a send label. Two of those children are custom library views, so the layout must
 * declare those exact classes for the typed lookups in bind to succeed. inflate and bind share one
 * path: inflation always ends in bind, and bind throws on the first absent id.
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
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.text.GenderAgeView;

public final class LiveItemGreetingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * atGender is typed as GenderAgeView; a different class under this id throws ClassCastException
   * during bind.
   */
  @NonNull
  public final GenderAgeView atGender;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final PortraitImageView ivHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSend;

  private LiveItemGreetingListBinding(@NonNull ConstraintLayout rootView, @NonNull GenderAgeView atGender, @NonNull ImageView ivFlag, @NonNull PortraitImageView ivHead, @NonNull TextView tvNickName, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.atGender = atGender;
    this.ivFlag = ivFlag;
    this.ivHead = ivHead;
    this.tvNickName = tvNickName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGreetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGreetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching with addView afterwards means bind
    // works on this row's root, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.live_item_greeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGreetingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order atGender, ivFlag, ivHead, tvNickName, tvSend decides which id is reported
      // when several are missing.
      id = R.id.atGender;
      GenderAgeView atGender = ViewBindings.findChildViewById(rootView, id);
      if (atGender == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivHead;
      PortraitImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root view itself is cast, so the layout's top element must be a ConstraintLayout.
      return new LiveItemGreetingListBinding((ConstraintLayout) rootView, atGender, ivFlag, ivHead, tvNickName, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
