/*
 * Binds the user_activity_recharge_usdt layout's BarView and four TextViews to typed final fields.
 * inflate creates the view tree and hands it to bind. bind also accepts a tree that was inflated
 * elsewhere. bind resolves the five ids in order and, at the first one it cannot find, throws with
 * that id's name. Only a fully resolved set reaches the private constructor, which stores the
 * views and the root for getRoot.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.libservice.component.BarView;
import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_recharge_usdt.
 */
public final class UserActivityRechargeUsdtBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvOrders;

  private UserActivityRechargeUsdtBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull TextView tvAddress, @NonNull TextView tvOrderNo, @NonNull TextView tvCreate, @NonNull TextView tvOrders) {
    this.rootView = rootView;
    this.barView = barView;
    this.tvAddress = tvAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvCreate = tvCreate;
    this.tvOrders = tvOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRechargeUsdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: a null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRechargeUsdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below; the parent only shapes layout params, and
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.user_activity_recharge_usdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRechargeUsdtBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; e.g. if barView, tvAddress and tvOrderNo are found but
    // tvCreate is not, the break leaves id at R.id.tvCreate and tvOrders is never searched.
    int id;
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      // The TextView type is inferred from this variable, so a view of an unrelated class under
      // this id throws a ClassCastException at the assignment.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; argument order follows the constructor's
      // parameter list.
      return new UserActivityRechargeUsdtBinding((LinearLayout) rootView, barView, tvAddress, tvOrderNo, tvCreate, tvOrders);
    }
    // Only a break reaches here, so exactly one missing id, the first in lookup order, is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
