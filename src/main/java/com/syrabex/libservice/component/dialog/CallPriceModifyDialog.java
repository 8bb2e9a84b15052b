/*
 * A dialog that lists call charge options of type 2 and lets the user submit one level. The
 * constructor filters the given configs once and hands them to the adapter, and initView attaches
 * that adapter to the list. The confirm button reads the selected level, closes the dialog and
 * sends the change through InfoApiRepo. On success the returned call switches and prices are
 * copied into the cached user, which is then posted on the "tagUpdateUserInfo" bus tag.
 */
package com.syrabex.libservice.component.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogCallPriceModifyBinding;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.entity.CallChargeConfigBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.ui.adapter.ModifyCallPriceAdapter;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用于修改通话收费
 */
public class CallPriceModifyDialog extends BaseDialog<DialogCallPriceModifyBinding> {

    private final ModifyCallPriceAdapter callPriceAdapter;

    public CallPriceModifyDialog(@NonNull Context context, List<CallChargeConfigBean> callChargeConfigs) {
        super(context, R.style.dialogStyle);

        // Only entries whose type is 2 reach the adapter; all other types are dropped, and an
        // empty input gives an empty list.
        List<CallChargeConfigBean> chargeConfigList = new ArrayList<>();
        for (CallChargeConfigBean callChargeConfig : callChargeConfigs) {
            if (callChargeConfig.getType() == 2) {
                chargeConfigList.add(callChargeConfig);
            }
        }
        callPriceAdapter = new ModifyCallPriceAdapter(context, chargeConfigList);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListener() {
        super.initListener();
        mBinding.btnConfirm.setOnClickListener(v -> {
            int selectedLevel = callPriceAdapter.getSelectedLevel();
            // A level of -1 is treated as no choice, so a toast asks for one and no request is
            // sent.
            if (selectedLevel == -1 ){
                showToast(getContext().getString(R.string.toast_call_price_modify_need));
                return;
            }

            // The dialog is dismissed before the request is made, so the result is handled only by
            // the two callbacks below.
            dismiss();
            InfoApiRepo.get()
                    .modifyCallPrice(selectedLevel)
                    .subscribe(CallPriceModifyDialog::updateUserCallPrice, this::onModifyError);
        });
    }

    /**
     * Only the video and voice switches and their two prices are copied from the server's reply
     * onto the cached user; every other user field keeps its current value.
     */
    private static void updateUserCallPrice(UserBean userBean) throws Exception {
        UserBean user = UserUtil.getUser();
        user.setCallVideo(userBean.isCallVideo());
        user.setCallVoice(userBean.isCallVoice());
        user.setCallVideoPrice(userBean.getCallVideoPrice());
        user.setCallVoicePrice(userBean.getCallVoicePrice());
        RxBus.get().post(user, "tagUpdateUserInfo");
    }

    private void onModifyError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        iBaseViewShowToast(throwable.getMessage());
    }

    @Override
    protected void initView() {
        mBinding.recycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.recycler.setAdapter(callPriceAdapter);
    }
}
