/*
 * Gives typed access to the two count text views of a special offer row: inflate builds the layout
 * and passes its root to bind, which finds each child by id or throws naming the first one
 * missing. The root must be a LinearLayout.
 */
package com.syrabex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.mobile.R;

/**
 * Holds the views of off_recharge_child_item_special, one row of the special offer.
 */
public final class OffRechargeChildItemSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView coinNum;

  private OffRechargeChildItemSpecialBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNum, @NonNull TextView coinNum) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.coinNum = coinNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffRechargeChildItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffRechargeChildItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.off_recharge_child_item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffRechargeChildItemSpecialBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view: if cardNum exists
    // but coinNum does not, id is R.id.coinNum.
    missingId: {
      id = R.id.cardNum;
      TextView cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.coinNum;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      // Built only when both children were found; the cast fails if the root is not a
      // LinearLayout.
      return new OffRechargeChildItemSpecialBinding((LinearLayout) rootView, cardNum, coinNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
