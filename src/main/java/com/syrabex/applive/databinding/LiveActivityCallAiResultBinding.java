/*
 * Binds the views of the AI call result layout. inflate builds the layout and hands its root to
 * bind. bind looks up six required children by id and throws, naming the first one not found;
 * otherwise it keeps them in final fields next to the ConstraintLayout root.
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

/**
 * Instances come only from bind, so every field refers to a view that was found.
 */
public final class LiveActivityCallAiResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PortraitImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCallVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoTime;

  private LiveActivityCallAiResultBinding(@NonNull ConstraintLayout rootView, @NonNull PortraitImageView ivAvatar, @NonNull ImageView ivBg, @NonNull TextView tvBack, @NonNull TextView tvCallVideo, @NonNull TextView tvName, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tvBack = tvBack;
    this.tvCallVideo = tvCallVideo;
    this.tvName = tvName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityCallAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityCallAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, then added by hand; the parent still
    // supplies the layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_activity_call_ai_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityCallAiResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the labelled block names the view that was missing;
    // the lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.ivAvatar;
      PortraitImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCallVideo;
      TextView tvCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs the layout's root to be one.
      return new LiveActivityCallAiResultBinding((ConstraintLayout) rootView, ivAvatar, ivBg, tvBack, tvCallVideo, tvName, tvVideoTime);
    }
    // getResourceName gives package:type/entry, e.g. com.syrabex.applive:id/tvBack when tvBack is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
