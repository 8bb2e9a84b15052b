/*
 * Holds the user_item_treasure_box layout: a LinearLayout root with a GoodsImageView, labels,
 * level and gift-type images, and a usage area with its own texts and image. The root is exposed
 * twice, through getRoot and through the rootLayout field, and both refer to the same object. bind
 * casts the root first, then looks up the eleven children in declared order and returns the holder
 * only when all are present.
 */
package com.syrabex.appuser.databinding;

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

import com.syrabex.appuser.R;
import com.syrabex.appuser.ui.view.GoodsImageView;

/**
 * Holds the views of user_item_treasure_box.
 */
public final class UserItemTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself rather than found by id, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The lookup for this field assumes the layout declares GoodsImageView or a subclass under
   * imgGoods; any other view type there fails with ClassCastException on assignment.
   */
  @NonNull
  public final GoodsImageView imgGoods;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgGiftGetType;

  @NonNull
  public final TextView tvRewardDescribe;

  @NonNull
  public final LinearLayout layoutUsing;

  @NonNull
  public final TextView tvUsing;

  @NonNull
  public final ImageView imgUsing;

  @NonNull
  public final TextView tvUsingState;

  @NonNull
  public final TextView tvCancelUse;

  private UserItemTreasureBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull GoodsImageView imgGoods, @NonNull TextView tvRewardName, @NonNull LinearLayout layoutLabel, @NonNull ImageView imgLevel, @NonNull ImageView imgGiftGetType, @NonNull TextView tvRewardDescribe, @NonNull LinearLayout layoutUsing, @NonNull TextView tvUsing, @NonNull ImageView imgUsing, @NonNull TextView tvUsingState, @NonNull TextView tvCancelUse) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgGoods = imgGoods;
    this.tvRewardName = tvRewardName;
    this.layoutLabel = layoutLabel;
    this.imgLevel = imgLevel;
    this.imgGiftGetType = imgGiftGetType;
    this.tvRewardDescribe = tvRewardDescribe;
    this.layoutUsing = layoutUsing;
    this.tvUsing = tvUsing;
    this.imgUsing = imgUsing;
    this.tvUsingState = tvUsingState;
    this.tvCancelUse = tvCancelUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only gives the root suitable layout params, and the
    // addView below attaches it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_item_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemTreasureBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists, and the missing-id path never reports the
      // root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves the id of the first missing child,
      // for example layoutLabel when imgGoods and tvRewardName were found.
      id = R.id.imgGoods;
      GoodsImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tvRewardName;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.imgLevel;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.imgGiftGetType;
      ImageView imgGiftGetType = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftGetType == null) {
        break missingId;
      }

      id = R.id.tvRewardDescribe;
      TextView tvRewardDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDescribe == null) {
        break missingId;
      }

      id = R.id.layoutUsing;
      LinearLayout layoutUsing = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsing == null) {
        break missingId;
      }

      id = R.id.tvUsing;
      TextView tvUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvUsing == null) {
        break missingId;
      }

      id = R.id.imgUsing;
      ImageView imgUsing = ViewBindings.findChildViewById(rootView, id);
      if (imgUsing == null) {
        break missingId;
      }

      id = R.id.tvUsingState;
      TextView tvUsingState = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingState == null) {
        break missingId;
      }

      id = R.id.tvCancelUse;
      TextView tvCancelUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUse == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cast and rootLayout yield the same
      // instance.
      return new UserItemTreasureBoxBinding((LinearLayout) rootView, rootLayout, imgGoods, tvRewardName, layoutLabel, imgLevel, imgGiftGetType, tvRewardDescribe, layoutUsing, tvUsing, imgUsing, tvUsingState, tvCancelUse);
    }
    // The message names only the first missing view; views after it in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
