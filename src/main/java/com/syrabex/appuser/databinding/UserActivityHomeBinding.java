/*
 * Binds the views of the user_activity_home layout to typed fields, checking up front that each
 * required child exists. The two inflate overloads inflate the layout and pass its root to bind,
 * which looks up twenty-nine children by id in a fixed order. If one is missing, bind throws a
 * NullPointerException naming it; otherwise the private constructor stores every view. Callers
 * then use the public final fields and getRoot, with no further lookups and no null checks. The
 * stored references are the live views of the inflated hierarchy, so changes through a field show
 * on screen.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syrabex.appuser.R;
import com.syrabex.appuser.ui.view.UserPhotoListView;
import com.syrabex.libbase.widget.pager.NoSlideViewPager;
import com.syrabex.libbase.widget.view.TriangleView;
import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.banner.BannerPhotoView;
import com.syrabex.libservice.component.layout.DragSingleLayout;
import com.syrabex.libservice.component.live.LiveView;
import com.syrabex.libservice.component.tab.TitleTabLayout;

public final class UserActivityHomeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to RelativeLayout, so the layout's top
   * element must be one or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child fields follow the order of their id names, which is also the order of the
   * constructor parameters and of the checks in bind; a new view must be added in all three
   * places.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Several fields use view classes from the app's own libraries; the layout element with each id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BannerPhotoView bannerPhotoView;

  @NonNull
  public final TextView bannerPosition;

  @NonNull
  public final BarView barView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final DragSingleLayout dragSingleLayout;

  @NonNull
  public final ImageView imgExclusiveServer;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final LiveView liveView;

  /**
   * Typed as ConstraintLayout, not LinearLayout like its ll neighbours, so the element with this
   * id must be a ConstraintLayout or subclass.
   */
  @NonNull
  public final ConstraintLayout llCall;

  @NonNull
  public final LinearLayout llCallText;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llLanguageHint;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final LinearLayout llSingleMessage;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final TriangleView sharpView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TitleTabLayout userHomeTabLayout;

  @NonNull
  public final NoSlideViewPager userHomeViewPager;

  @NonNull
  public final UserPhotoListView userPhotoListView;

  /**
   * Declared as plain View, so any view type with this id passes bind's type check.
   */
  @NonNull
  public final View viewCover;

  /**
   * Private, so only bind can build a binding; all thirty arguments, root included, have passed
   * bind's null checks before they get here.
   */
  private UserActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BannerPhotoView bannerPhotoView,
      @NonNull TextView bannerPosition, @NonNull BarView barView,
      @NonNull FrameLayout bottomLayout, @NonNull DragSingleLayout dragSingleLayout,
      @NonNull ImageView imgExclusiveServer, @NonNull ImageView ivCallIcon,
      @NonNull LiveView liveView, @NonNull ConstraintLayout llCall,
      @NonNull LinearLayout llCallText, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llLanguageHint, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llRelation, @NonNull LinearLayout llSingleMessage,
      @NonNull LinearLayout llVisitor, @NonNull TriangleView sharpView, @NonNull TextView tvCall,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount, @NonNull TextView tvOldPrice,
      @NonNull TextView tvVisitor, @NonNull TitleTabLayout userHomeTabLayout,
      @NonNull NoSlideViewPager userHomeViewPager, @NonNull UserPhotoListView userPhotoListView,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerPhotoView = bannerPhotoView;
    this.bannerPosition = bannerPosition;
    this.barView = barView;
    this.bottomLayout = bottomLayout;
    this.dragSingleLayout = dragSingleLayout;
    this.imgExclusiveServer = imgExclusiveServer;
    this.ivCallIcon = ivCallIcon;
    this.liveView = liveView;
    this.llCall = llCall;
    this.llCallText = llCallText;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llFunction = llFunction;
    this.llLanguageHint = llLanguageHint;
    this.llMessage = llMessage;
    this.llRelation = llRelation;
    this.llSingleMessage = llSingleMessage;
    this.llVisitor = llVisitor;
    this.sharpView = sharpView;
    this.tvCall = tvCall;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvOldPrice = tvOldPrice;
    this.tvVisitor = tvVisitor;
    this.userHomeTabLayout = userHomeTabLayout;
    this.userHomeViewPager = userHomeViewPager;
    this.userPhotoListView = userPhotoListView;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root rather than the
    // parent, while the parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.user_activity_home, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Checks run in id-name order and stop at the first null, so only the earliest missing id is
      // reported; if llFans and tvCall were both absent, the block is left at llFans with id still
      // holding R.id.llFans, and tvCall is never looked up.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to each local's declared type on
      // assignment; a mismatched type fails there with ClassCastException before the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerPhotoView;
      BannerPhotoView bannerPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (bannerPhotoView == null) {
        break missingId;
      }

      id = R.id.bannerPosition;
      TextView bannerPosition = ViewBindings.findChildViewById(rootView, id);
      if (bannerPosition == null) {
        break missingId;
      }

      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dragSingleLayout;
      DragSingleLayout dragSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragSingleLayout == null) {
        break missingId;
      }

      id = R.id.imgExclusiveServer;
      ImageView imgExclusiveServer = ViewBindings.findChildViewById(rootView, id);
      if (imgExclusiveServer == null) {
        break missingId;
      }

      id = R.id.ivCallIcon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.liveView;
      LiveView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.llCall;
      ConstraintLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCallText;
      LinearLayout llCallText = ViewBindings.findChildViewById(rootView, id);
      if (llCallText == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.llLanguageHint;
      LinearLayout llLanguageHint = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageHint == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llRelation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.llSingleMessage;
      LinearLayout llSingleMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSingleMessage == null) {
        break missingId;
      }

      id = R.id.llVisitor;
      LinearLayout llVisitor = ViewBindings.findChildViewById(rootView, id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.sharpView;
      TriangleView sharpView = ViewBindings.findChildViewById(rootView, id);
      if (sharpView == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.userHomeTabLayout;
      TitleTabLayout userHomeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHomeTabLayout == null) {
        break missingId;
      }

      // The custom view types here also go through the implicit cast, so swapping the element
      // class in the layout means changing the field, parameter and local type to match.
      id = R.id.userHomeViewPager;
      NoSlideViewPager userHomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (userHomeViewPager == null) {
        break missingId;
      }

      id = R.id.userPhotoListView;
      UserPhotoListView userPhotoListView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoListView == null) {
        break missingId;
      }

      // Last required child; reaching past this check means all twenty-nine lookups found their
      // view.
      id = R.id.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root element is another
      // type, even when every child was found.
      return new UserActivityHomeBinding((RelativeLayout) rootView, appBarLayout, bannerPhotoView,
          bannerPosition, barView, bottomLayout, dragSingleLayout, imgExclusiveServer, ivCallIcon,
          liveView, llCall, llCallText, llFans, llFollow, llFunction, llLanguageHint, llMessage,
          llRelation, llSingleMessage, llVisitor, sharpView, tvCall, tvFansCount, tvFollowCount,
          tvOldPrice, tvVisitor, userHomeTabLayout, userHomeViewPager, userPhotoListView, viewCover);
    }
    // Reached only by break, so id holds the first missing child's id; getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name returned above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
