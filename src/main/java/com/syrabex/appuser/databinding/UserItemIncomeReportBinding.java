/*
 * Binds the user_item_income_report layout: a LinearLayout root with thirteen required TextViews,
 * from a date and total through call, order, subsidy, pay, review, complaint, party and
 * message-bonus values. Both inflate overloads build the view tree and end in bind. bind walks the
 * thirteen IDs in a fixed order, updating a single id variable before each lookup. At the first
 * null it leaves the labeled block and throws, so one call reports at most one missing view. When
 * all lookups succeed it returns a holder that keeps every view reference for the caller to fill
 * with report values.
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

import com.syrabex.appuser.R;

/**
 * Holds the views of user_item_income_report.
 */
public final class UserItemIncomeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvExpectedDollars;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvReceivingOrder;

  @NonNull
  public final TextView tvReceivingTime;

  @NonNull
  public final TextView tvSubsidiesValue;

  @NonNull
  public final TextView tvPayValue;

  @NonNull
  public final TextView tvNegativeReviewValue;

  @NonNull
  public final TextView tvComplaintValue;

  @NonNull
  public final TextView tvPartyDurationValue;

  @NonNull
  public final TextView tvPartyRevenueValue;

  @NonNull
  public final TextView tvSingleMsgTotalBonusValue;

  /**
   * Private; bind is the only caller and supplies fourteen non-null views, the root plus thirteen
   * TextViews.
   */
  private UserItemIncomeReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvTotal, @NonNull TextView tvExpectedDollars, @NonNull TextView tvCallTime, @NonNull TextView tvReceivingOrder, @NonNull TextView tvReceivingTime, @NonNull TextView tvSubsidiesValue, @NonNull TextView tvPayValue, @NonNull TextView tvNegativeReviewValue, @NonNull TextView tvComplaintValue, @NonNull TextView tvPartyDurationValue, @NonNull TextView tvPartyRevenueValue, @NonNull TextView tvSingleMsgTotalBonusValue) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
    this.tvExpectedDollars = tvExpectedDollars;
    this.tvCallTime = tvCallTime;
    this.tvReceivingOrder = tvReceivingOrder;
    this.tvReceivingTime = tvReceivingTime;
    this.tvSubsidiesValue = tvSubsidiesValue;
    this.tvPayValue = tvPayValue;
    this.tvNegativeReviewValue = tvNegativeReviewValue;
    this.tvComplaintValue = tvComplaintValue;
    this.tvPartyDurationValue = tvPartyDurationValue;
    this.tvPartyRevenueValue = tvPartyRevenueValue;
    this.tvSingleMsgTotalBonusValue = tvSingleMsgTotalBonusValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemIncomeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the report row with no parent, so container layout parameters are absent until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemIncomeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters; attachment
    // then goes through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_income_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemIncomeReportBinding bind(@NonNull View rootView) {
    // Stores the ID of the lookup in progress; because it is overwritten before each check, it
    // always identifies the view that failed.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; with tvDate and tvTotal found but
      // tvExpectedDollars missing, id holds R.id.tvExpectedDollars when the break occurs and that
      // is the name reported.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvExpectedDollars;
      TextView tvExpectedDollars = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDollars == null) {
        break missingId;
      }

      // tvCallTime is the fourth check; any earlier missing view ends the block before this lookup
      // runs.
      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvReceivingOrder;
      TextView tvReceivingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingOrder == null) {
        break missingId;
      }

      id = R.id.tvReceivingTime;
      TextView tvReceivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingTime == null) {
        break missingId;
      }

      // The remaining ids ending in Value are each checked separately; a layout lacking tvPayValue
      // and tvComplaintValue reports only tvPayValue, because that check comes first.
      id = R.id.tvSubsidiesValue;
      TextView tvSubsidiesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidiesValue == null) {
        break missingId;
      }

      id = R.id.tvPayValue;
      TextView tvPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayValue == null) {
        break missingId;
      }

      id = R.id.tvNegativeReviewValue;
      TextView tvNegativeReviewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeReviewValue == null) {
        break missingId;
      }

      id = R.id.tvComplaintValue;
      TextView tvComplaintValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintValue == null) {
        break missingId;
      }

      // The two party values are checked back to back, duration before revenue.
      id = R.id.tvPartyDurationValue;
      TextView tvPartyDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyDurationValue == null) {
        break missingId;
      }

      id = R.id.tvPartyRevenueValue;
      TextView tvPartyRevenueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyRevenueValue == null) {
        break missingId;
      }

      // Last of the thirteen checks; reaching the constructor means none of the lookups returned
      // null.
      id = R.id.tvSingleMsgTotalBonusValue;
      TextView tvSingleMsgTotalBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleMsgTotalBonusValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new UserItemIncomeReportBinding((LinearLayout) rootView, tvDate, tvTotal, tvExpectedDollars, tvCallTime, tvReceivingOrder, tvReceivingTime, tvSubsidiesValue, tvPayValue, tvNegativeReviewValue, tvComplaintValue, tvPartyDurationValue, tvPartyRevenueValue, tvSingleMsgTotalBonusValue);
    }
    // Reached only after a break; the resource name derived from id becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
