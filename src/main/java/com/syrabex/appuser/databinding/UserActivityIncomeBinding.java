/*
 * Binds a screen with a LinearLayout root, a bar view and eight text views to typed fields. The
 * inflate methods build the tree and delegate to bind. bind resolves the nine children by id, one
 * after another. It either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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
 * Holds the views of user_activity_income.
 */
public final class UserActivityIncomeBinding implements ViewBinding {
  /**
   * The view given to bind. Unlike the other fields it is not found by id, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvExpectedCash;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so the only instances are those bind creates after confirming all nine views exist.
   */
  private UserActivityIncomeBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull TextView tvTotal, @NonNull TextView tvExpectedCash, @NonNull TextView tvPoint, @NonNull TextView tvBonus, @NonNull TextView tvCallTime, @NonNull TextView tvDetail, @NonNull TextView tvReport, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.barView = barView;
    this.tvTotal = tvTotal;
    this.tvExpectedCash = tvExpectedCash;
    this.tvPoint = tvPoint;
    this.tvBonus = tvBonus;
    this.tvCallTime = tvCallTime;
    this.tvDetail = tvDetail;
    this.tvReport = tvReport;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach. The caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here, so the returned view is the inflated root. parent, if any, only
    // shapes its layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step below sets id before its lookup. A null result breaks out of this block and skips
    // all later steps, so the throw after the block sees the failing id.
    missingId: {
      id = R.id.barView;
      // The lookup result is cast to BarView. If the view with this id is of another type, it
      // throws ClassCastException rather than breaking out.
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvExpectedCash;
      TextView tvExpectedCash = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedCash == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only if all nine lookups returned views. The LinearLayout cast fails if bind was
      // given a root of another type.
      return new UserActivityIncomeBinding((LinearLayout) rootView, barView, tvTotal, tvExpectedCash, tvPoint, tvBonus, tvCallTime, tvDetail, tvReport, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
