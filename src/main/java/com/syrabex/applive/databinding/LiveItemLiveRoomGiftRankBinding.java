/*
 * Inflates the live_item_live_room_gift_rank layout and exposes its ConstraintLayout root plus
 * eight child views as final fields: two AttributionViews, a FlagRectView, a GenderAgeView, a
 * PortraitImageView and three TextViews. Control runs from either inflate overload into bind,
 * which resolves the children one by one and calls the private constructor only when all eight are
 * found. If any lookup fails, no instance is created and a NullPointerException naming the missing
 * resource is thrown instead.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.component.text.GenderAgeView;

public final class LiveItemLiveRoomGiftRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttributionView attrCharm;

  @NonNull
  public final AttributionView attrRich;

  @NonNull
  public final FlagRectView flagView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final PortraitImageView imgAvatar;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private LiveItemLiveRoomGiftRankBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView attrCharm, @NonNull AttributionView attrRich, @NonNull FlagRectView flagView, @NonNull GenderAgeView genderAgeView, @NonNull PortraitImageView imgAvatar, @NonNull TextView tvDiamond, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.attrCharm = attrCharm;
    this.attrRich = attrRich;
    this.flagView = flagView;
    this.genderAgeView = genderAgeView;
    this.imgAvatar = imgAvatar;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemLiveRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemLiveRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root itself. When attachToParent
    // is set, the root is added with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_item_live_room_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemLiveRoomGiftRankBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores the id before searching, so a break leaves id pointing at
    // the first missing view. For example, if attrCharm and attrRich resolve but flagView does
    // not, id equals R.id.flagView and the later lookups never run.
    missingId: {
      id = R.id.attrCharm;
      // findChildViewById looks through the subtrees of the children of rootView and returns null
      // when the id is absent.
      AttributionView attrCharm = ViewBindings.findChildViewById(rootView, id);
      if (attrCharm == null) {
        break missingId;
      }

      id = R.id.attrRich;
      AttributionView attrRich = ViewBindings.findChildViewById(rootView, id);
      if (attrRich == null) {
        break missingId;
      }

      id = R.id.flagView;
      FlagRectView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      PortraitImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LiveItemLiveRoomGiftRankBinding((ConstraintLayout) rootView, attrCharm, attrRich, flagView, genderAgeView, imgAvatar, tvDiamond, tvName, tvRank);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
