/*
 * Fills one income-report row per IncomeResult. The row shows the total, expected cash and a
 * month-day date, and three call-time figures come from the nested IncomeCallResult. It also shows
 * point and bonus values, negative-review and complaint counts, and party and single-message
 * totals. The holder keeps the generated binding inflated in createViewBindingHolder, and
 * convertItem writes each field from its getter.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserItemIncomeReportBinding;
import com.syrabex.appuser.server.result.IncomeCallResult;
import com.syrabex.appuser.server.result.IncomeResult;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.text.DateUtils;

public class IncomeReportAdapter extends BaseViewBindingAdapter<IncomeResult,IncomeReportAdapter.IncomeViewHolder> {
    public IncomeReportAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(IncomeViewHolder holder, IncomeResult bean) {
        //总时长
        holder.binding.tvTotal.setText(String.format("%s", bean.getTotal()));
        //预计金元
        holder.binding.tvExpectedDollars.setText(String.format("%s", bean.getExpectedCash()));
        // getCallTime() must be non-null here, because its getters are called without a check.
        IncomeCallResult callResult = bean.getCallTime();
        holder.binding.tvCallTime.setText(callResult.getCallTime());
        holder.binding.tvReceivingOrder.setText(callResult.getWaitingCallTime());
        holder.binding.tvReceivingTime.setText(callResult.getWaitingTime());

        //日期
        holder.binding.tvDate.setText(DateUtils.formatTime(Long.parseLong(bean.getDate()),"MM-dd"));
        //红
        holder.binding.tvSubsidiesValue.setText(String.valueOf(bean.getPoint()));
        //金
        holder.binding.tvPayValue.setText(String.valueOf(bean.getBonus()));

        // String.valueOf turns each count into text, so a numeric value is never read as a string
        // resource id by setText.
        holder.binding.tvNegativeReviewValue.setText(String.valueOf(bean.getNegativeCommentUsers()));
        holder.binding.tvComplaintValue.setText(String.valueOf(bean.getComplaintUsers()));

        // The three party and single-message totals are shown exactly as String.valueOf renders
        // them, with no units or rounding.
        holder.binding.tvPartyDurationValue.setText(String.valueOf(bean.getPartyValidDuration()));
        holder.binding.tvPartyRevenueValue.setText(String.valueOf(bean.getPartyTotalBonus()));
        holder.binding.tvSingleMsgTotalBonusValue.setText(String.valueOf(bean.getSingleMsgTotalBonus()));

    }

    @Override
    protected IncomeViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // The binding is inflated against the parent without attaching, so the item root gets
        // layout params from the RecyclerView.
        return new IncomeViewHolder(UserItemIncomeReportBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    static class IncomeViewHolder extends BaseViewHolder{
        UserItemIncomeReportBinding binding;
        public IncomeViewHolder(UserItemIncomeReportBinding itemView) {
            super(itemView.getRoot());
            // The binding is kept on the holder so convertItem can reach the report views by field
            // name.
            binding = itemView;
        }
    }
}
