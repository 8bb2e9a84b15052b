/*
 * Binds CallCardLevelBean rows through a view binding, putting the price, the sent card count, the
 * sent tokens and the sent times into four text views. The holder keeps the inflated binding so
 * convertItem writes to the fields directly.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserItemCallCardLevelBinding;
import com.syrabex.appuser.server.entity.CallCardLevelBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;

public class CallCardLevelAdapter extends BaseViewBindingAdapter<CallCardLevelBean, CallCardLevelAdapter.CallCardLevelHolder> {


    /**
     * No list is passed here, unlike BankCodeAdapter; rows come from whatever data the base
     * adapter later holds.
     */
    public CallCardLevelAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected CallCardLevelHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new CallCardLevelHolder(
                UserItemCallCardLevelBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(CallCardLevelHolder helper, CallCardLevelBean item) {
        helper.binding.tvRecharge.setText(item.getPrice());
        helper.binding.tvNumCard.setText(item.getSendNum());
        helper.binding.tvToken.setText(item.getSendToken());
        helper.binding.tvTimes.setText(item.getSendTimes());
    }



    /**
     * Wraps the binding so convertItem can reach the four text views without id lookups.
     */
    static class CallCardLevelHolder extends BaseViewHolder {

        UserItemCallCardLevelBinding binding;
        public CallCardLevelHolder(UserItemCallCardLevelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
