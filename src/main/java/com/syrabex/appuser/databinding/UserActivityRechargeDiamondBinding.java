/*
 * Binds the 24 child views of user_activity_recharge_diamond to typed final fields. These are a
 * BannerView, a BarView, a DragSingleLayout, image views, nested LinearLayouts, two RecyclerViews
 * and text views. inflate builds the tree from the layout and hands it to bind, which can also
 * take a tree that is already inflated. bind looks up every child by id in one fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. When all 24 are
 * present, the private constructor stores them, along with the root, for callers to read directly.
 * The layout and bind must keep the same set of ids.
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

import androidx.recyclerview.widget.RecyclerView;
import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.banner.BannerView;
import com.syrabex.libservice.component.layout.DragSingleLayout;
import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_recharge_diamond.
 */
public final class UserActivityRechargeDiamondBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the object bind received, cast to
   * LinearLayout, and is separate from the nested LinearLayout fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final BarView barView;

  /**
   * Held as the DragSingleLayout type itself, so the view under this id must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final DragSingleLayout clServerMessage;

  @NonNull
  public final ImageView imgServerMessage;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivProxyIcon;

  @NonNull
  public final ImageView ivTip;

  /**
   * A LinearLayout inside the tree, not the root; rootView is the only field that refers to the
   * top-level view.
   */
  @NonNull
  public final LinearLayout layoutRecharge;

  @NonNull
  public final LinearLayout llProxy;

  @NonNull
  public final LinearLayout llRechargeAction;

  @NonNull
  public final LinearLayout llRechargeGive;

  @NonNull
  public final LinearLayout llShowProxyUser;

  /**
   * One of two RecyclerViews; each is found by its own id, so swapping the ids in the layout would
   * bind each field to the other list.
   */
  @NonNull
  public final RecyclerView rvProxy;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAllDiamond;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreezeCoin;

  @NonNull
  public final TextView tvProxyDes;

  @NonNull
  public final TextView tvRechargeAction;

  @NonNull
  public final TextView tvRechargeDiscount;

  @NonNull
  public final TextView tvRechargeGive;

  @NonNull
  public final TextView tvRechargeOff;

  /**
   * Private, so an instance exists only after bind has found all 24 children; parameter order must
   * match the argument order bind uses.
   */
  private UserActivityRechargeDiamondBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView, @NonNull BarView barView, @NonNull DragSingleLayout clServerMessage, @NonNull ImageView imgServerMessage, @NonNull ImageView ivAgree, @NonNull ImageView ivProxyIcon, @NonNull ImageView ivTip, @NonNull LinearLayout layoutRecharge, @NonNull LinearLayout llProxy, @NonNull LinearLayout llRechargeAction, @NonNull LinearLayout llRechargeGive, @NonNull LinearLayout llShowProxyUser, @NonNull RecyclerView rvProxy, @NonNull RecyclerView rvRecharge, @NonNull TextView tvAgreement, @NonNull TextView tvAllDiamond, @NonNull TextView tvContact, @NonNull TextView tvDate, @NonNull TextView tvFreezeCoin, @NonNull TextView tvProxyDes, @NonNull TextView tvRechargeAction, @NonNull TextView tvRechargeDiscount, @NonNull TextView tvRechargeGive, @NonNull TextView tvRechargeOff) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.barView = barView;
    this.clServerMessage = clServerMessage;
    this.imgServerMessage = imgServerMessage;
    this.ivAgree = ivAgree;
    this.ivProxyIcon = ivProxyIcon;
    this.ivTip = ivTip;
    this.layoutRecharge = layoutRecharge;
    this.llProxy = llProxy;
    this.llRechargeAction = llRechargeAction;
    this.llRechargeGive = llRechargeGive;
    this.llShowProxyUser = llShowProxyUser;
    this.rvProxy = rvProxy;
    this.rvRecharge = rvRecharge;
    this.tvAgreement = tvAgreement;
    this.tvAllDiamond = tvAllDiamond;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvFreezeCoin = tvFreezeCoin;
    this.tvProxyDes = tvProxyDes;
    this.tvRechargeAction = tvRechargeAction;
    this.tvRechargeDiscount = tvRechargeDiscount;
    this.tvRechargeGive = tvRechargeGive;
    this.tvRechargeOff = tvRechargeOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRechargeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with a null parent no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRechargeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the root to it through
    // addView below, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_recharge_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRechargeDiamondBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after any break it names the first missing
    // view. For example, if the first 18 lookups succeed and tvDate is absent, id is R.id.tvDate
    // and the remaining six views are never searched.
    int id;
    missingId: {
      id = R.id.bannerView;
      // findChildViewById takes its return type from the assigned variable, so each lookup also
      // checks the view's class, and a mismatch throws a ClassCastException at the assignment.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.clServerMessage;
      DragSingleLayout clServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (clServerMessage == null) {
        break missingId;
      }

      id = R.id.imgServerMessage;
      ImageView imgServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgServerMessage == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ivProxyIcon;
      ImageView ivProxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProxyIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layoutRecharge;
      LinearLayout layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.llProxy;
      LinearLayout llProxy = ViewBindings.findChildViewById(rootView, id);
      if (llProxy == null) {
        break missingId;
      }

      id = R.id.llRechargeAction;
      LinearLayout llRechargeAction = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeAction == null) {
        break missingId;
      }

      id = R.id.llRechargeGive;
      LinearLayout llRechargeGive = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeGive == null) {
        break missingId;
      }

      // Later lookups run only if every earlier one succeeded; a layout with several missing ids
      // reports just the earliest in this order.
      id = R.id.llShowProxyUser;
      LinearLayout llShowProxyUser = ViewBindings.findChildViewById(rootView, id);
      if (llShowProxyUser == null) {
        break missingId;
      }

      id = R.id.rvProxy;
      RecyclerView rvProxy = ViewBindings.findChildViewById(rootView, id);
      if (rvProxy == null) {
        break missingId;
      }

      id = R.id.rvRecharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAllDiamond;
      TextView tvAllDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDiamond == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFreezeCoin;
      TextView tvFreezeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeCoin == null) {
        break missingId;
      }

      id = R.id.tvProxyDes;
      TextView tvProxyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyDes == null) {
        break missingId;
      }

      id = R.id.tvRechargeAction;
      TextView tvRechargeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAction == null) {
        break missingId;
      }

      id = R.id.tvRechargeDiscount;
      TextView tvRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDiscount == null) {
        break missingId;
      }

      id = R.id.tvRechargeGive;
      TextView tvRechargeGive = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeGive == null) {
        break missingId;
      }

      id = R.id.tvRechargeOff;
      TextView tvRechargeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeOff == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new UserActivityRechargeDiamondBinding((LinearLayout) rootView, bannerView, barView, clServerMessage, imgServerMessage, ivAgree, ivProxyIcon, ivTip, layoutRecharge, llProxy, llRechargeAction, llRechargeGive, llShowProxyUser, rvProxy, rvRecharge, tvAgreement, tvAllDiamond, tvContact, tvDate, tvFreezeCoin, tvProxyDes, tvRechargeAction, tvRechargeDiscount, tvRechargeGive, tvRechargeOff);
    }
    // Only a break leads here; the missing id becomes a resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
