/*
 * Inflates the dialog_recharge layout and keeps typed references to its RelativeLayout root and to
 * fourteen views found by id. Both inflate overloads inflate without attaching, add the root to
 * the parent only when asked, and hand it to bind. bind looks up each id in a fixed order and
 * constructs the binding only when all of them are found. The first absent id is reported in a
 * NullPointerException. The root is cast to RelativeLayout only after every lookup succeeds.
 */
package com.syrabex.libservice.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, not one found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTokenIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout llRechargeToken;

  /**
   * bind assigns the found view to a FrameLayout variable. The layout must therefore declare a
   * FrameLayout, or a subclass, under this id, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * One of two independent RecyclerView references. The binding sets no adapter or layout manager
   * on either, so callers must set both before any items can appear.
   */
  @NonNull
  public final RecyclerView recyclerPrice;

  /**
   * A RelativeLayout found beneath the root by id. It is a different view from rootView, even
   * though they share a type.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvFirstRecharge;

  @NonNull
  public final TextView tvEnoughHint;

  @NonNull
  public final TextView tvInsufficientBalance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeTokenDes;

  @NonNull
  public final TextView tvRechargeTokenNum;

  @NonNull
  public final TextView tvToken;

  private DialogRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTokenIcon, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout llRechargeToken, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView recyclerPrice, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvFirstRecharge, @NonNull TextView tvEnoughHint,
      @NonNull TextView tvInsufficientBalance, @NonNull TextView tvPrice,
      @NonNull TextView tvRecharge, @NonNull TextView tvRechargeTokenDes,
      @NonNull TextView tvRechargeTokenNum, @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.imgTokenIcon = imgTokenIcon;
    this.layoutContent = layoutContent;
    this.llRechargeToken = llRechargeToken;
    this.progressBar = progressBar;
    this.recyclerPrice = recyclerPrice;
    this.rlBottom = rlBottom;
    this.rvFirstRecharge = rvFirstRecharge;
    this.tvEnoughHint = tvEnoughHint;
    this.tvInsufficientBalance = tvInsufficientBalance;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvRechargeTokenDes = tvRechargeTokenDes;
    this.tvRechargeTokenNum = tvRechargeTokenNum;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Passing true would return
    // the parent instead, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id set to that view's id, and the throw below reports it.
    // Checks follow field order, so if both tvPrice and tvToken were missing, only tvPrice would
    // be named.
    missingId: {
      id = R.id.imgTokenIcon;
      ImageView imgTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTokenIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.llRechargeToken;
      LinearLayout llRechargeToken = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeToken == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerPrice;
      RecyclerView recyclerPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrice == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvFirstRecharge;
      RecyclerView rvFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.tvEnoughHint;
      TextView tvEnoughHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnoughHint == null) {
        break missingId;
      }

      id = R.id.tvInsufficientBalance;
      TextView tvInsufficientBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientBalance == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRechargeTokenDes;
      TextView tvRechargeTokenDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTokenDes == null) {
        break missingId;
      }

      id = R.id.tvRechargeTokenNum;
      TextView tvRechargeTokenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTokenNum == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogRechargeBinding((RelativeLayout) rootView, imgTokenIcon, layoutContent,
          llRechargeToken, progressBar, recyclerPrice, rlBottom, rvFirstRecharge, tvEnoughHint,
          tvInsufficientBalance, tvPrice, tvRecharge, tvRechargeTokenDes, tvRechargeTokenNum,
          tvToken);
    }
    // Converts the id into its full resource name, for example package:id/tvToken, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
