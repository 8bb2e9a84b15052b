/*
 * Binds dialog_call_incoming_small and keeps its three ImageViews and two TextViews in public
 * final fields. inflate builds the tree and passes it to bind. bind checks the five ids in the
 * order ivAvatar, tvName, tvCountDown, imgHangUp, ivCall, and builds the binding only once all of
 * them are found.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_call_incoming_small, whose root is a LinearLayout.
 */
public final class DialogCallIncomingSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers read the views directly and the references cannot be swapped
   * after construction.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final ImageView imgHangUp;

  @NonNull
  public final ImageView ivCall;

  private DialogCallIncomingSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvName,
      @NonNull TextView tvCountDown,
      @NonNull ImageView imgHangUp,
      @NonNull ImageView ivCall) {
    // Only stores the references. No listeners or content are set here, so the views show what the
    // layout defines until callers change them.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvCountDown = tvCountDown;
    this.imgHangUp = imgHangUp;
    this.ivCall = ivCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallIncomingSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallIncomingSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent during inflation turns the root's layout_ attributes into real layout params,
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_call_incoming_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallIncomingSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // imgHangUp and ivCall are both ImageViews. Two ids swapped in the layout would still bind
      // without error, since each match is checked only by its type.
      id = R.id.imgHangUp;
      ImageView imgHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgHangUp == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      return new DialogCallIncomingSmallBinding((LinearLayout) rootView, ivAvatar, tvName, tvCountDown, imgHangUp, ivCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
