/*
 * Inflates or wraps recharge_channel_dialog and exposes its LinearLayout root and eleven children:
 * a toolbar, an icon and amount for the recharge, a reward row with a call-card icon and count and
 * a give-amount icon and amount, a spacer view, a channel RecyclerView and a progress bar. inflate
 * produces the root and passes it to bind. bind checks every ID in a fixed order and throws,
 * naming the first one it cannot find. Because all children are required, a layout variant that
 * drops any one of them, even the spacer, cannot be bound.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libservice.R;

/**
 * Holds the views of recharge_channel_dialog, whose root is a LinearLayout.
 */
public final class RechargeChannelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView rechargeIcon;

  @NonNull
  public final TextView rechargeAmount;

  /**
   * giveRewardLayout is a nested LinearLayout distinct from the root, and it is found by ID like
   * any other child.
   */
  @NonNull
  public final LinearLayout giveRewardLayout;

  /**
   * middleSpace is declared as a plain View, so a view of any type with this ID satisfies the
   * lookup; the cast on assignment cannot fail for it.
   */
  @NonNull
  public final View middleSpace;

  @NonNull
  public final ImageView callCardIcon;

  @NonNull
  public final TextView callCardCount;

  @NonNull
  public final ImageView giveAmountIcon;

  @NonNull
  public final TextView giveAmount;

  @NonNull
  public final RecyclerView rechargeChannelList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nine of the parameters are ImageView or TextView, so the position of each argument, and not
   * its type, decides which field a view lands in.
   */
  private RechargeChannelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ImageView rechargeIcon,
      @NonNull TextView rechargeAmount,
      @NonNull LinearLayout giveRewardLayout,
      @NonNull View middleSpace,
      @NonNull ImageView callCardIcon,
      @NonNull TextView callCardCount,
      @NonNull ImageView giveAmountIcon,
      @NonNull TextView giveAmount,
      @NonNull RecyclerView rechargeChannelList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rechargeIcon = rechargeIcon;
    this.rechargeAmount = rechargeAmount;
    this.giveRewardLayout = giveRewardLayout;
    this.middleSpace = middleSpace;
    this.callCardIcon = callCardIcon;
    this.callCardCount = callCardCount;
    this.giveAmountIcon = giveAmountIcon;
    this.giveAmount = giveAmount;
    this.rechargeChannelList = rechargeChannelList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent; a dialog that shows it supplies the
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_channel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeChannelDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from toolbar to progressBar; if several IDs are missing, the exception names
      // only the earliest of them in this order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rechargeIcon;
      ImageView rechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIcon == null) {
        break missingId;
      }

      id = R.id.rechargeAmount;
      TextView rechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmount == null) {
        break missingId;
      }

      id = R.id.giveRewardLayout;
      LinearLayout giveRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveRewardLayout == null) {
        break missingId;
      }

      id = R.id.middleSpace;
      // The null check is the only test for middleSpace, since its declared type accepts any view.
      View middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      id = R.id.callCardIcon;
      ImageView callCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (callCardIcon == null) {
        break missingId;
      }

      id = R.id.callCardCount;
      TextView callCardCount = ViewBindings.findChildViewById(rootView, id);
      if (callCardCount == null) {
        break missingId;
      }

      id = R.id.giveAmountIcon;
      ImageView giveAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveAmountIcon == null) {
        break missingId;
      }

      id = R.id.giveAmount;
      TextView giveAmount = ViewBindings.findChildViewById(rootView, id);
      if (giveAmount == null) {
        break missingId;
      }

      id = R.id.rechargeChannelList;
      RecyclerView rechargeChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rechargeChannelList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order: swapping rechargeAmount and
      // callCardCount, for example, would compile and bind each label to the other's field.
      return new RechargeChannelDialogBinding((LinearLayout) rootView, toolbar, rechargeIcon, rechargeAmount, giveRewardLayout, middleSpace, callCardIcon, callCardCount, giveAmountIcon, giveAmount, rechargeChannelList, progressBar);
    }
    // getResourceName gives the full name of the missing ID, such as package:id/giveAmount, which
    // the exception message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
