/*
 * Shows the pending lucky draw passed in through setData and lets the user draw once. initView
 * fills a four-column prize grid and enables the draw button from the draw's status. A tap
 * disables the button and requests the draw from ServiceApiRepo. On success this dialog hands the
 * rewards to a LuckDrawSuccessDialog and closes. On failure it re-enables the button and shows the
 * error message.
 */
package com.syrabex.libservice.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogLuckDrawBinding;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.LuckDrawInfoBean;
import com.syrabex.libservice.server.entity.RewardLuckDrawBean;
import com.syrabex.libservice.ui.adapter.LuckDrawGiftAdapter;

import java.util.List;

/**
 * The lucky draw waiting for the user: its prizes, received ones marked; the draw button asks
 * the server for the draw and shows the rewards it gave.
 */
public class LuckDrawDialog extends BaseDialog2<DialogLuckDrawBinding> {

    /**
     * Must be set through setData before initView reads it; otherwise the draw button stays off
     * and no prizes are shown.
     */
    private LuckDrawInfoBean info;

    public LuckDrawDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    public void setData(LuckDrawInfoBean info) {
        this.info = info;
    }

    @Override
    protected void initView() {
        // A status above 0 enables drawing; a status of 0 or below, or a null info, leaves the
        // button disabled.
        mBinding.tvDraw.setEnabled(info != null && info.getStatus() > 0);
        LuckDrawGiftAdapter giftAdapter = new LuckDrawGiftAdapter(mContext);
        // Four prizes per row, so 8 prizes fill 2 rows.
        mBinding.rvGift.setLayoutManager(new GridLayoutManager(mContext, 4));
        giftAdapter.bindToRecyclerView(mBinding.rvGift);
        // A null list leaves the adapter empty rather than clearing it.
        if (info != null && info.getList() != null) {
            giftAdapter.setNewData(info.getList());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvDraw.setOnClickListener(this::onDrawClick);
        mBinding.tvClose.setOnClickListener(v -> dismiss());
    }

    @SuppressLint("CheckResult")
    private void onDrawClick(View view) {
        // Disabled before the request so repeated taps cannot start a second draw; only
        // onDrawError turns it back on.
        mBinding.tvDraw.setEnabled(false);
        ServiceApiRepo.get()
                .rewardLuckDraw(null)
                .compose(this.<List<RewardLuckDrawBean>>bindUntilEventDestroy())
                .subscribe(this::onDrawn, this::onDrawError);
    }

    private void onDrawn(List<RewardLuckDrawBean> rewards) {
        // The success dialog is shown before this one is dismissed, and it gets the rewards list
        // as received.
        LuckDrawSuccessDialog success = new LuckDrawSuccessDialog(mContext);
        success.setRewards(rewards);
        success.show();
        dismiss();
    }

    private void onDrawError(Throwable throwable) {
        // After a failure the user may tap again.
        mBinding.tvDraw.setEnabled(true);
        ToastUtils.showShort(throwable.getMessage());
    }
}
