/*
 * Wraps one inflated view_tiktok_controller tree and exposes its 26 child views as public final
 * fields, all resolved once in bind. inflate creates the layout and delegates to bind. bind walks
 * the ids in the same alphabetical order as the fields and throws on the first that is missing, so
 * any binding that exists has every view. AtUserHelper receives this binding when building a
 * title: it takes the root's context when it has none of its own, and calls
 * imgUnfold.performClick() when the trailing ellipsis of a folded title is tapped.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.live.LiveStateView;
import com.syrabex.libservice.helper.shortVideo.VideoProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of view_tiktok_controller, the overlay of one short video (TikTokView): cover, play
 * button, progress, the author's controls and the title.
 */
public final class ViewTiktokControllerBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under bgRing1 and bgRing2.
   */
  @NonNull
  public final View bgRing1;

  @NonNull
  public final View bgRing2;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Despite the img prefix, this field and every other img field except imgAvatar and imgThumb is
   * a TextView. A layout that declares an ImageView under one of these ids fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView imgCall;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final TextView imgDisableCall;

  @NonNull
  public final TextView imgFollow;

  @NonNull
  public final TextView imgFreeCall;

  @NonNull
  public final TextView imgMoreMenu;

  @NonNull
  public final TextView imgSendMessage;

  @NonNull
  public final ImageView imgThumb;

  /**
   * Its click listener is what the ellipsis link built by AtUserHelper runs, so whatever unfolds
   * the title has to be set on this view.
   */
  @NonNull
  public final TextView imgUnfold;

  @NonNull
  public final TextView imgVideoRecommend;

  /**
   * FlagRectView, LiveStateView and VideoProgressView are project views; bind requires the layout
   * to declare exactly those classes, or subclasses, under ivCountry, stateView and videoProgress.
   */
  @NonNull
  public final FlagRectView ivCountry;

  @NonNull
  public final LinearLayout layoutPublishVideo;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final LiveStateView stateView;

  @NonNull
  public final TextView testVideoId;

  @NonNull
  public final TextView tvCallPrice;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvExpandContent;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTitleFold;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final VideoProgressView videoProgress;

  /**
   * Parameter order must match the argument order in bind. Most parameters are TextView, so
   * swapping two would still compile and silently wire the wrong views to the fields.
   */
  private ViewTiktokControllerBinding(@NonNull FrameLayout rootView, @NonNull View bgRing1, @NonNull View bgRing2, @NonNull FrameLayout container, @NonNull ImageView imgAvatar, @NonNull TextView imgCall, @NonNull TextView imgClose, @NonNull TextView imgDisableCall, @NonNull TextView imgFollow, @NonNull TextView imgFreeCall, @NonNull TextView imgMoreMenu, @NonNull TextView imgSendMessage, @NonNull ImageView imgThumb, @NonNull TextView imgUnfold, @NonNull TextView imgVideoRecommend, @NonNull FlagRectView ivCountry, @NonNull LinearLayout layoutPublishVideo, @NonNull TextView playBtn, @NonNull LiveStateView stateView, @NonNull TextView testVideoId, @NonNull TextView tvCallPrice, @NonNull TextView tvCountry, @NonNull TextView tvExpandContent, @NonNull TextView tvOldPrice, @NonNull TextView tvTitleFold, @NonNull TextView tvUserName, @NonNull VideoProgressView videoProgress) {
    this.rootView = rootView;
    this.bgRing1 = bgRing1;
    this.bgRing2 = bgRing2;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgCall = imgCall;
    this.imgClose = imgClose;
    this.imgDisableCall = imgDisableCall;
    this.imgFollow = imgFollow;
    this.imgFreeCall = imgFreeCall;
    this.imgMoreMenu = imgMoreMenu;
    this.imgSendMessage = imgSendMessage;
    this.imgThumb = imgThumb;
    this.imgUnfold = imgUnfold;
    this.imgVideoRecommend = imgVideoRecommend;
    this.ivCountry = ivCountry;
    this.layoutPublishVideo = layoutPublishVideo;
    this.playBtn = playBtn;
    this.stateView = stateView;
    this.testVideoId = testVideoId;
    this.tvCallPrice = tvCallPrice;
    this.tvCountry = tvCountry;
    this.tvExpandContent = tvExpandContent;
    this.tvOldPrice = tvOldPrice;
    this.tvTitleFold = tvTitleFold;
    this.tvUserName = tvUserName;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Each call returns the same FrameLayout the binding was built with, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ViewTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root FrameLayout's layout_ attributes are not applied until some
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method returns the FrameLayout root for bind. parent, when
    // given, still shapes the root's LayoutParams, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTiktokControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets every failed lookup share the one error path below. Because id is assigned
    // before each search, it holds the first missing id when the break happens.
    missingId: {
      // Lookups run in field order, so if both bgRing2 and tvTitleFold were absent, only bgRing2
      // would be reported.
      id = R.id.bgRing1;
      View bgRing1 = ViewBindings.findChildViewById(rootView, id);
      if (bgRing1 == null) {
        break missingId;
      }

      id = R.id.bgRing2;
      View bgRing2 = ViewBindings.findChildViewById(rootView, id);
      if (bgRing2 == null) {
        break missingId;
      }

      id = R.id.container;
      // Found by the id container, below the root, so it is a different FrameLayout from rootView
      // even though both have the same type.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCall;
      TextView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgClose;
      TextView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDisableCall;
      TextView imgDisableCall = ViewBindings.findChildViewById(rootView, id);
      if (imgDisableCall == null) {
        break missingId;
      }

      id = R.id.imgFollow;
      TextView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.imgFreeCall;
      TextView imgFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeCall == null) {
        break missingId;
      }

      id = R.id.imgMoreMenu;
      TextView imgMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreMenu == null) {
        break missingId;
      }

      id = R.id.imgSendMessage;
      TextView imgSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgSendMessage == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.imgUnfold;
      TextView imgUnfold = ViewBindings.findChildViewById(rootView, id);
      if (imgUnfold == null) {
        break missingId;
      }

      id = R.id.imgVideoRecommend;
      TextView imgVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoRecommend == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      FlagRectView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.layoutPublishVideo;
      LinearLayout layoutPublishVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishVideo == null) {
        break missingId;
      }

      id = R.id.playBtn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.stateView;
      LiveStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.testVideoId;
      TextView testVideoId = ViewBindings.findChildViewById(rootView, id);
      if (testVideoId == null) {
        break missingId;
      }

      id = R.id.tvCallPrice;
      TextView tvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvExpandContent;
      TextView tvExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandContent == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvTitleFold;
      TextView tvTitleFold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFold == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      // The last lookup; a missing videoProgress is reported only once all 25 earlier views have
      // been found.
      VideoProgressView videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the root cast throws
      // ClassCastException if the root of view_tiktok_controller is not a FrameLayout.
      return new ViewTiktokControllerBinding((FrameLayout) rootView, bgRing1, bgRing2, container, imgAvatar, imgCall, imgClose, imgDisableCall, imgFollow, imgFreeCall, imgMoreMenu, imgSendMessage, imgThumb, imgUnfold, imgVideoRecommend, ivCountry, layoutPublishVideo, playBtn, stateView, testVideoId, tvCallPrice, tvCountry, tvExpandContent, tvOldPrice, tvTitleFold, tvUserName, videoProgress);
    }
    // getResourceName turns the int into a readable package:id/name string, so a missing playBtn
    // reports a name ending in :id/playBtn. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
