/*
 * Gives typed access to seven views of the dialog_invitation_reward layout under a FrameLayout
 * root: a ClipLayout from the component package, two images and four TextViews. inflate produces
 * the tree, optionally adds it to a parent and passes it on to bind, which also works on an
 * already inflated view. bind looks the children up one after another and builds the binding,
 * whose fields are all final, only when all seven are present; otherwise it throws, naming the
 * first one missing.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.ClipLayout;

/**
 * Holds the views of dialog_invitation_reward, the invitation reward dialog.
 */
public final class DialogInvitationRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClipLayout clipLayout;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvFreeCount2;

  @NonNull
  public final TextView tvTitle1;

  private DialogInvitationRewardBinding(@NonNull FrameLayout rootView, @NonNull ClipLayout clipLayout, @NonNull ImageView ivHeadBg, @NonNull ImageView ivIcon, @NonNull TextView tvConfirm, @NonNull TextView tvDes1, @NonNull TextView tvFreeCount2, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.clipLayout = clipLayout;
    this.ivHeadBg = ivHeadBg;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvDes1 = tvDes1;
    this.tvFreeCount2 = tvFreeCount2;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it; attaching is a separate
    // step so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_invitation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clipLayout;
      // The first lookup; if clipLayout is absent the remaining six are skipped and the error
      // names R.id.clipLayout.
      ClipLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      // By this point ivHeadBg, ivIcon, tvConfirm and tvDes1 were found; a missing tvFreeCount2
      // leaves id at R.id.tvFreeCount2 for the message.
      id = R.id.tvFreeCount2;
      TextView tvFreeCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; ivHeadBg and ivIcon share the
      // ImageView type and the four TextViews share one too, so swapping them would compile but
      // wire the wrong views.
      return new DialogInvitationRewardBinding((FrameLayout) rootView, clipLayout, ivHeadBg, ivIcon, tvConfirm, tvDes1, tvFreeCount2, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
