/*
 * Inflates or wraps recharge_channel_item and exposes its LinearLayout root, a channel icon and
 * two labels, one for the name and one for the price. inflate produces the root and passes it to
 * bind, which checks the three IDs in order and throws, naming the first one missing. The holder
 * is built only when all three are found, and its fields do not change afterwards.
 */
package com.syrabex.libservice.databinding;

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

import com.syrabex.libservice.R;

/**
 * Holds the views of recharge_channel_item, whose root is a LinearLayout.
 */
public final class RechargeChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelPrice;

  private RechargeChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channelIcon,
      @NonNull TextView channelName,
      @NonNull TextView channelPrice) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.channelName = channelName;
    this.channelPrice = channelPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without a container's layout parameters; to
    // get them, call the three-argument overload with the target parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns this layout's root even when a
    // parent is given; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.recharge_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // channelName and channelPrice are both TextViews, so only their IDs tell them apart; a
      // layout that swapped those IDs would still bind.
      id = R.id.channelPrice;
      TextView channelPrice = ViewBindings.findChildViewById(rootView, id);
      if (channelPrice == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new RechargeChannelItemBinding((LinearLayout) rootView, channelIcon, channelName, channelPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
