/*
 * Gives typed access to a layout with a LinearLayout root, a bar view, a text view and a
 * refreshable list. The inflate methods end in bind, which finds the three children by id in
 * order. It throws a NullPointerException naming the first missing one.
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
 * Holds the views of user_activity_income_report.
 */
public final class UserActivityIncomeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final RefreshRecyclerView rvReport;

  /**
   * Private. Only bind calls it, passing three non-null views.
   */
  private UserActivityIncomeReportBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull TextView tvMonth, @NonNull RefreshRecyclerView rvReport) {
    this.rootView = rootView;
    this.barView = barView;
    this.tvMonth = tvMonth;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityIncomeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityIncomeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so inflate returns it rather than the parent. It is added
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_income_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityIncomeReportBinding bind(@NonNull View rootView) {
    int id;
    // For example, if barView and tvMonth are present but rvReport is absent, id is R.id.rvReport
    // when the block is left. The message then names rvReport.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.rvReport;
      RefreshRecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      return new UserActivityIncomeReportBinding((LinearLayout) rootView, barView, tvMonth, rvReport);
    }
    // Reached only through a break. When every view is found, the method returns from inside the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
