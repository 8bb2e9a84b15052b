/*
 * Holds the user_item_user_home_video layout, whose root is a FrameLayout rather than a
 * LinearLayout. Its nine required children are four ImageViews, two LinearLayouts, two TextViews
 * and a ProgressBar. Either inflate overload builds the tree and calls bind, which returns the
 * holder only if every child is found.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_user_home_video.
 */
public final class UserItemUserHomeVideoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ImageView imgPlayVideo;

  @NonNull
  public final ImageView imgVideoRecommend;

  @NonNull
  public final LinearLayout layoutUpLoadView;

  /**
   * The lookup for progressVideo assumes the layout declares a ProgressBar or subclass under that
   * id; another view type there fails with ClassCastException on assignment.
   */
  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvUnderReview;

  @NonNull
  public final LinearLayout checkFailGroup;

  private UserItemUserHomeVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgThumbnail, @NonNull ImageView imgPlayVideo, @NonNull ImageView imgVideoRecommend, @NonNull LinearLayout layoutUpLoadView, @NonNull ProgressBar progressVideo, @NonNull TextView tvUpload, @NonNull ImageView imgCheck, @NonNull TextView tvUnderReview, @NonNull LinearLayout checkFailGroup) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.imgPlayVideo = imgPlayVideo;
    this.imgVideoRecommend = imgVideoRecommend;
    this.layoutUpLoadView = layoutUpLoadView;
    this.progressVideo = progressVideo;
    this.tvUpload = tvUpload;
    this.imgCheck = imgCheck;
    this.tvUnderReview = tvUnderReview;
    this.checkFailGroup = checkFailGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the returned root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; parent only supplies layout params,
    // and attaching is done once by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_user_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserHomeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss with its id left in id; for example, if progressVideo is
    // absent, tvUpload and the views after it are never searched.
    missingId: {
      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.imgPlayVideo;
      ImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      id = R.id.imgVideoRecommend;
      ImageView imgVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoRecommend == null) {
        break missingId;
      }

      id = R.id.layoutUpLoadView;
      LinearLayout layoutUpLoadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpLoadView == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      ProgressBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tvUnderReview;
      TextView tvUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderReview == null) {
        break missingId;
      }

      id = R.id.checkFailGroup;
      LinearLayout checkFailGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkFailGroup == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails this cast with ClassCastException, after
      // all lookups succeed.
      return new UserItemUserHomeVideoBinding((FrameLayout) rootView, imgThumbnail, imgPlayVideo, imgVideoRecommend, layoutUpLoadView, progressVideo, tvUpload, imgCheck, tvUnderReview, checkFailGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
