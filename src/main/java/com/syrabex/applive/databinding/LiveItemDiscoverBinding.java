/*
 * Holds typed references to the views of the live_item_discover layout, so callers reach them as
 * fields instead of searching by id. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each of the eighteen child views by id and passes them, with the
 * root, to the private constructor. A binding is built only when every lookup succeeds; the first
 * id that finds nothing ends the search with a NullPointerException naming that id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.CallLiveButton;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.live.LiveStateView;

public final class LiveItemDiscoverBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by bind and is never null on a built binding, because bind
   * rejects any missing child before constructing.
   */
  @NonNull
  public final AttributionView atCharm;

  @NonNull
  public final AttributionView atGender;

  @NonNull
  public final AttributionView atRich;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CallLiveButton callLiveButton;

  @NonNull
  public final ImageView imgExcellent;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView imgToken;

  @NonNull
  public final FlagRectView ivCountry;

  /**
   * A ConstraintLayout found among the root's descendants under its own id, separate from the root
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LiveStateView stateView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldToken;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final LinearLayout userGradeLayout;

  /**
   * Private, so bind is the only way to build one; it stores the already-checked views without
   * further checks.
   */
  private LiveItemDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributionView atCharm, @NonNull AttributionView atGender,
      @NonNull AttributionView atRich, @NonNull Space bottomSpace,
      @NonNull CallLiveButton callLiveButton, @NonNull ImageView imgExcellent,
      @NonNull ImageView imgPoster, @NonNull ImageView imgToken, @NonNull FlagRectView ivCountry,
      @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout priceLayout,
      @NonNull View shadowView, @NonNull LiveStateView stateView, @NonNull TextView tvName,
      @NonNull TextView tvOldToken, @NonNull TextView tvTest, @NonNull TextView tvToken,
      @NonNull LinearLayout userGradeLayout) {
    this.rootView = rootView;
    this.atCharm = atCharm;
    this.atGender = atGender;
    this.atRich = atRich;
    this.bottomSpace = bottomSpace;
    this.callLiveButton = callLiveButton;
    this.imgExcellent = imgExcellent;
    this.imgPoster = imgPoster;
    this.imgToken = imgToken;
    this.ivCountry = ivCountry;
    this.layoutItem = layoutItem;
    this.priceLayout = priceLayout;
    this.shadowView = shadowView;
    this.stateView = stateView;
    this.tvName = tvName;
    this.tvOldToken = tvOldToken;
    this.tvTest = tvTest;
    this.tvToken = tvToken;
    this.userGradeLayout = userGradeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static LiveItemDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater make layout params that suit parent without adding
    // the view yet; any add happens just below.
    View root = inflater.inflate(R.layout.live_item_discover, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static LiveItemDiscoverBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the first child id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path;
    // the return is reached only when all eighteen lookups found a view.
    missingId: {
      id = R.id.atCharm;
      // findChildViewById searches below rootView, skipping rootView itself, and returns the match
      // typed as the variable; null means no view has this id.
      AttributionView atCharm = ViewBindings.findChildViewById(rootView, id);
      if (atCharm == null) {
        break missingId;
      }

      id = R.id.atGender;
      AttributionView atGender = ViewBindings.findChildViewById(rootView, id);
      if (atGender == null) {
        break missingId;
      }

      id = R.id.atRich;
      AttributionView atRich = ViewBindings.findChildViewById(rootView, id);
      if (atRich == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.callLiveButton;
      CallLiveButton callLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (callLiveButton == null) {
        break missingId;
      }

      id = R.id.imgExcellent;
      ImageView imgExcellent = ViewBindings.findChildViewById(rootView, id);
      if (imgExcellent == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.imgToken;
      ImageView imgToken = ViewBindings.findChildViewById(rootView, id);
      if (imgToken == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      FlagRectView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.stateView;
      LiveStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldToken;
      TextView tvOldToken = ViewBindings.findChildViewById(rootView, id);
      if (tvOldToken == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.userGradeLayout;
      LinearLayout userGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGradeLayout == null) {
        break missingId;
      }

      // The argument order must follow the constructor's: three AttributionViews, three ImageViews
      // and four TextViews share types, so a swap would still compile but bind the wrong view.
      return new LiveItemDiscoverBinding((ConstraintLayout) rootView, atCharm, atGender, atRich,
          bottomSpace, callLiveButton, imgExcellent, imgPoster, imgToken, ivCountry, layoutItem,
          priceLayout, shadowView, stateView, tvName, tvOldToken, tvTest, tvToken, userGradeLayout);
    }
    // Turns the failing id into its package:type/entry name; a missing tvToken, for example, gives
    // a name ending in id/tvToken, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
