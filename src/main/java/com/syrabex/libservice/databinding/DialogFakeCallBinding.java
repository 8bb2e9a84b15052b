/*
 * Inflates the dialog_fake_call layout and keeps typed references to its root and to twelve child
 * views found by id, so callers can reach them without findViewById. Both inflate overloads end in
 * bind. bind checks each required id in a fixed order and builds the instance only when every one
 * is present; otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout, and flContent is that same root object rather than a separate child.
 */
package com.syrabex.libservice.databinding;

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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.ClipLayout;

public final class DialogFakeCallBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind and is the same object held in flContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatorView animatorView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ClipLayout clipLayout;

  /**
   * Not looked up by id: bind assigns the root itself here, so anything applied to flContent
   * applies to the whole inflated tree.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final StyledPlayerView flPlay;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvName;

  private DialogFakeCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatorView animatorView, @NonNull ConstraintLayout clUser,
      @NonNull ClipLayout clipLayout, @NonNull ConstraintLayout flContent,
      @NonNull StyledPlayerView flPlay, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivCall, @NonNull ImageView ivClose, @NonNull ImageView ivFlag,
      @NonNull ImageView ivHead, @NonNull TextView tvDownTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.animatorView = animatorView;
    this.clUser = clUser;
    this.clipLayout = clipLayout;
    this.flContent = flContent;
    this.flPlay = flPlay;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.ivFlag = ivFlag;
    this.ivHead = ivHead;
    this.tvDownTime = tvDownTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the layout root's own layout_width and layout_height
   * attributes are not turned into layout params.
   */
  @NonNull
  public static DialogFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root and not the parent,
    // which is what bind must receive. The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_fake_call, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFakeCallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this labelled block with id still holding that view's id, which
    // skips the return and reaches the throw below. Lookups run in field order, so if ivBg and
    // tvName were both absent, the message names ivBg.
    missingId: {
      id = R.id.animatorView;
      AnimatorView animatorView = ViewBindings.findChildViewById(rootView, id);
      if (animatorView == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.clipLayout;
      ClipLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException, even when later ids are also missing.
      ConstraintLayout flContent = (ConstraintLayout) rootView;

      id = R.id.flPlay;
      StyledPlayerView flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvDownTime;
      TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogFakeCallBinding((ConstraintLayout) rootView, animatorView, clUser,
          clipLayout, flContent, flPlay, ivAvatar, ivBg, ivCall, ivClose, ivFlag, ivHead,
          tvDownTime, tvName);
    }
    // getResourceName turns the numeric id into its full name, for example package:id/tvName, so
    // the exception names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
