/*
 * Gives typed access to a screen with a LinearLayout root that holds a bar view, two text views
 * and a refreshable list. Either inflate method builds the tree and hands its root to bind. bind
 * looks up the four children by id in field order and returns a binding only if every one is
 * found.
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
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.component.BarView;
import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_gold_diamond_detail.
 */
public final class UserActivityGoldDiamondDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final RefreshRecyclerView rvDetail;

  private UserActivityGoldDiamondDetailBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull TextView tvType, @NonNull TextView tvMonth, @NonNull RefreshRecyclerView rvDetail) {
    this.rootView = rootView;
    this.barView = barView;
    this.tvType = tvType;
    this.tvMonth = tvMonth;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGoldDiamondDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGoldDiamondDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. Adding the view on the next
    // lines keeps the inflated root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.user_activity_gold_diamond_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGoldDiamondDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the one that failed. For example, if
    // barView and tvType are found but tvMonth is not, the message names tvMonth and rvDetail is
    // never searched.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RefreshRecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      return new UserActivityGoldDiamondDetailBinding((LinearLayout) rootView, barView, tvType, tvMonth, rvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
