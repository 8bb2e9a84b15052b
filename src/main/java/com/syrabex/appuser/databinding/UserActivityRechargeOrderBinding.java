/*
 * Binds the BarView and the RefreshRecyclerView of the user_activity_recharge_order layout to
 * typed final fields. inflate builds the tree and passes it to bind. bind checks both ids in order
 * and either returns a complete instance or throws, naming the first id it did not find.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.component.BarView;
import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_recharge_order.
 */
public final class UserActivityRechargeOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree for getRoot; bind casts the received root to LinearLayout before it
   * lands here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RefreshRecyclerView rvRecycleView;

  private UserActivityRechargeOrderBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull RefreshRecyclerView rvRecycleView) {
    this.rootView = rootView;
    this.barView = barView;
    this.rvRecycleView = rvRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attachment happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_recharge_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRechargeOrderBinding bind(@NonNull View rootView) {
    // id names whichever lookup is running; e.g. if barView is found and rvRecycleView is not, the
    // break leaves id at R.id.rvRecycleView for the message.
    int id;
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.rvRecycleView;
      // The RefreshRecyclerView type comes from this variable; a view of another class under this
      // id throws a ClassCastException here.
      RefreshRecyclerView rvRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleView == null) {
        break missingId;
      }

      return new UserActivityRechargeOrderBinding((LinearLayout) rootView, barView, rvRecycleView);
    }
    // Reached only by a break; the missing id's resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
