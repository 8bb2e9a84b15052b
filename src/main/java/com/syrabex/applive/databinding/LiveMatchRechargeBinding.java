/*
 * Wraps the match recharge layout, which has fourteen required children: an inner goods
 * ConstraintLayout, two images, two linear layouts and nine text views. The root is a FrameLayout.
 * Callers reach every child through public final fields. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and delegate to bind. bind either builds the binding from all
 * fourteen children or throws with the id of the first one missing in lookup order.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveMatchRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This nested ConstraintLayout is a child found by id; it is separate from the FrameLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final LinearLayout llMatchCard;

  @NonNull
  public final LinearLayout llToken;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRechargeToken;

  /**
   * tvTitle1, tvTitle2 and tvTitle3 are separate required views; each one is looked up and
   * null-checked on its own in bind.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTokenNum;

  /**
   * Private; bind is the only caller, and it passes the children in the same order as the fields
   * are declared.
   */
  private LiveMatchRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clGoods, @NonNull ImageView ivAdd, @NonNull ImageView ivDiscount,
      @NonNull LinearLayout llMatchCard, @NonNull LinearLayout llToken, @NonNull TextView tvBuy,
      @NonNull TextView tvCardNum, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvRechargeToken, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTokenNum) {
    this.rootView = rootView;
    this.clGoods = clGoods;
    this.ivAdd = ivAdd;
    this.ivDiscount = ivDiscount;
    this.llMatchCard = llMatchCard;
    this.llToken = llToken;
    this.tvBuy = tvBuy;
    this.tvCardNum = tvCardNum;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRechargeToken = tvRechargeToken;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTokenNum = tvTokenNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMatchRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while attachToRoot is false; the manual addView runs only when
   * attachToParent is true, so a null parent is valid only when that flag is false.
   */
  @NonNull
  public static LiveMatchRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_match_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMatchRechargeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The fourteen lookups run in declaration order and stop at the first null. For example, if
    // tvOldPrice, the ninth lookup, is missing, then the five after it, tvRechargeToken through
    // tvTokenNum, are never tried.
    missingId: {
      id = R.id.clGoods;
      // The result is cast on assignment, so a view with this id that is not a ConstraintLayout
      // throws ClassCastException rather than being treated as missing.
      ConstraintLayout clGoods = ViewBindings.findChildViewById(rootView, id);
      if (clGoods == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.llMatchCard;
      LinearLayout llMatchCard = ViewBindings.findChildViewById(rootView, id);
      if (llMatchCard == null) {
        break missingId;
      }

      id = R.id.llToken;
      LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
      if (llToken == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvRechargeToken;
      TextView tvRechargeToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeToken == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTokenNum;
      TextView tvTokenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root throws only after
      // every child lookup has succeeded.
      return new LiveMatchRechargeBinding((FrameLayout) rootView, clGoods, ivAdd, ivDiscount,
          llMatchCard, llToken, tvBuy, tvCardNum, tvNewPrice, tvOldPrice, tvRechargeToken, tvTitle1,
          tvTitle2, tvTitle3, tvTokenNum);
    }
    // id was last set to the id that failed, and getResourceName turns it into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
