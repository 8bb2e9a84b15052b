/*
 * Binds CallCardReceiveBean rows showing a count and a countdown to when the row can be received.
 * A row's selected state comes from isReceive, and it is also forced on when one second remains.
 * The countdown is derived from lastTime in milliseconds minus timer scaled from seconds.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserItemCallCardReceiveBinding;
import com.syrabex.appuser.server.entity.CallCardReceiveBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.text.DateUtils;

import java.util.Locale;

public class CallCardReceiveAdapter extends BaseViewBindingAdapter<CallCardReceiveBean, CallCardReceiveAdapter.CallCardReceiveHolder> {


    public CallCardReceiveAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected CallCardReceiveHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new CallCardReceiveHolder(
                UserItemCallCardReceiveBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(CallCardReceiveHolder helper, CallCardReceiveBean item) {
        // Selected when isReceive is 1; the countdown below may still force it on.
        helper.itemView.setSelected(item.getIsReceive() == 1);
        // A count of 3 shows as "x3 ", with a trailing space.
        String numStr = String.format(Locale.getDefault(), "x%d ", item.getCount());
        helper.binding.tvNum.setText(numStr);

        // 计算还有多少秒才能领取
        int seconfs = (int) ((item.getLastTime() - item.getTimer() * 1000)/1000L);
        // With lastTime 90000 and timer 30, seconds is (90000 - 30000) / 1000 = 60, which is then
        // formatted by secToTime.
        if(seconfs > 0){
            String timeStr = DateUtils.secToTime(seconfs);
            helper.binding.tvTime.setText(timeStr);
            // With exactly one second left, the row is shown as selected even when isReceive is
            // not 1.
            if(seconfs <= 1){
                helper.itemView.setSelected(true);
            }
        }else {
            // Zero or negative seconds clears the text, so a recycled holder does not keep an old
            // countdown.
            helper.binding.tvTime.setText("");
        }
    }



    static class CallCardReceiveHolder extends BaseViewHolder {

        UserItemCallCardReceiveBinding binding;
        public CallCardReceiveHolder(UserItemCallCardReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
