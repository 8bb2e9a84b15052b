package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemGreetingListBinding;
import com.syrabex.applive.server.entiey.SendGreetListBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.component.image.CountryFlagManager;

/**
 * Lists users who can be greeted, showing gender with age, nickname, country flag, avatar with
 * frame, and a send button. The adapter registers clicks on the send button for outside handling.
 */
public class GreetingListAdapter extends BaseViewBindingAdapter<SendGreetListBean, GreetingListAdapter.ViewHolder> {

    public GreetingListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LiveItemGreetingListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(ViewHolder holder, SendGreetListBean bean) {
        LiveItemGreetingListBinding binding = holder.binding;

        // The send button is enabled and labelled "send" until the bean is marked sent, after
        // which it is disabled, relabelled and greyed. Both branches set every property, so
        // recycled rows stay consistent.
        if (!bean.isSend()) {
            binding.tvSend.setEnabled(true);
            binding.tvSend.setText(R.string.live_greet_send);
            binding.tvSend.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            binding.tvSend.setEnabled(false);
            binding.tvSend.setText(R.string.live_greet_sent);
            binding.tvSend.setTextColor(context.getResources().getColor(R.color.gray_9));
        }
        // The age shown beside the gender icon is computed from the bean's birthday.
        binding.atGender.setData(bean.getSex(), DateUtils.computeAge(bean.getBirthday()));
        binding.tvNickName.setText(bean.getNickname());
        // The country code goes through the shared flag manager to get a drawable resource for the
        // flag.
        int resId = CountryFlagManager.getInstance().getFlagResId(bean.getCountry());
        binding.ivFlag.setImageDrawable(ContextCompat.getDrawable(context, resId));
        binding.ivHead.loadCircleImage(bean.getHeadUrl());
        binding.ivHead.setFrameData(bean.getUserPropInfo());

        // Routes taps on the send button to the adapter's item child click listener.
        holder.addOnClickListener(R.id.tvSend);
    }

    public static class ViewHolder extends BaseViewHolder {

        LiveItemGreetingListBinding binding;

        public ViewHolder(LiveItemGreetingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
