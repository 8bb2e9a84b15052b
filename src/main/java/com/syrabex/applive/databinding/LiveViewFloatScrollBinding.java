/*
 * Wraps one inflated float-scroll layout. inflate inflates the layout and passes the result to
 * bind. bind looks up each required child view by id and hands them all to the private
 * constructor, so every public field is non-null once a binding exists. bind fails fast with a
 * NullPointerException naming the first id it could not find, so a layout edit that drops or
 * renames one of these views shows up on first inflation rather than as a later null field.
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
import com.syrabex.libservice.component.text.MarqueeTextView;

public final class LiveViewFloatScrollBinding implements ViewBinding {
  /**
   * The root passed to bind, held as a ConstraintLayout. bind casts it, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final MarqueeTextView tvContent;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvRewardAmountBg;

  private LiveViewFloatScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivBg, @NonNull ImageView ivGame,
      @NonNull ImageView ivGift, @NonNull MarqueeTextView tvContent,
      @NonNull TextView tvRewardAmount, @NonNull TextView tvRewardAmountBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivBg = ivBg;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.tvContent = tvContent;
    this.tvRewardAmount = tvRewardAmount;
    this.tvRewardAmountBg = tvRewardAmountBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewFloatScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewFloatScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the value handed to
    // bind is the layout's own root. Passing parent still lets the inflater build layout params
    // that match the parent's type.
    View root = inflater.inflate(R.layout.live_view_float_scroll, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewFloatScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step records the id before searching, so when a lookup fails and breaks out, id still
      // holds it for the error message. For example, if ivGift is absent, the lookups through
      // ivGame succeed and the message names ivGift.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvContent;
      MarqueeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountBg;
      TextView tvRewardAmountBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountBg == null) {
        break missingId;
      }

      return new LiveViewFloatScrollBinding((ConstraintLayout) rootView, clContent, ivAvatar,
          ivAvatarFrame, ivBg, ivGame, ivGift, tvContent, tvRewardAmount, tvRewardAmountBg);
    }
    // Turns the numeric id into its full resource name, so the exception reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
