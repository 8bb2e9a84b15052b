/*
 * Shows a bottom-sliding invitation prompt for a party room, filled with the invitation text and
 * the current party user's profile. showInvited builds the dialog, stores the invitation bean and
 * listener, then calls show(). initData reads that bean without a null check and starts a
 * countdown on the refuse button. When the countdown ends or its subscription is disposed, the
 * dialog dismisses itself. Agree calls the listener's onAgree before dismissing, while refuse only
 * dismisses.
 */
package com.syrabex.applive.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyInviteBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyInvitedBean;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public class PartyInviteDialog extends BaseDialog2<LiveDialogPartyInviteBinding> {

    private PartyInvitedBean mPartyInvitedBean;
    private OnPartyInvitedListener mOnPartyInvitedListener;
    /**
     * The only public way to open the dialog, since the constructor is protected; the bean is set
     * before show() so initData can read it.
     */
    public static void showInvited(Context context, PartyInvitedBean partyInvitedBean,OnPartyInvitedListener onPartyInvitedListener){
        PartyInviteDialog mPartyInviteDialog = new PartyInviteDialog(context);
        mPartyInviteDialog.setPartyInvitedBean(partyInvitedBean);
        mPartyInviteDialog.setOnPartyInvitedListener(onPartyInvitedListener);
        mPartyInviteDialog.show();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        mBinding.tvInviteContent.setText(mPartyInvitedBean.getContent());

        // waitTime is turned into whole seconds by integer division, so 15500 becomes 15 and
        // anything under 1000 becomes 0.
        int time = (int) (mPartyInvitedBean.getWaitTime() / 1000);
        String srteam_reason = getContext().getString(R.string.permission_refuse);
        // The label is joined with "(%ss)" and then formatted, so a label L with 15 seconds left
        // shows as L(15s).
        mBinding.btnRefuse.setText(String.format(Locale.getDefault(), srteam_reason + "(%ss)", time));
        // Each value from the countdown rewrites the seconds on the refuse button. Errors are
        // ignored, but doFinally still dismisses on completion, error or disposal when the dialog
        // is destroyed.
        RxUtil.countdown(time)
                .compose(bindUntilEventDestroy())
                .doFinally(()->{
                    dismiss();
                })
                .subscribe(aLong -> {
                    mBinding.btnRefuse.setText(String.format(Locale.getDefault(), srteam_reason + "(%ss)", aLong));
                },throwable -> {});

        // 房主
        PartyBasicUserBean hostUserBean = PartyManager.getInstance().getCurrentUser();
        mBinding.imgHostAvatar.loadCircleImage(hostUserBean.getHeadUrl());
        mBinding.imgHostAvatar.setFrameData(hostUserBean.getAvatarFrame());
        mBinding.imgMedal.setMedalUrl(hostUserBean.getMedal());
        // The background view is resized to match the avatar, with or without a frame, as the
        // comment below explains.
        ViewGroup.LayoutParams layoutParams = mBinding.imgAvatarBg.getLayoutParams();
        // 防止头像控件中没有框和其中拥有框占用的空间大小不一致
        if(mBinding.imgHostAvatar.isEnableFrame()){
            layoutParams.width = SizeUtils.dp2px(72);
            layoutParams.height = SizeUtils.dp2px(72);
            mBinding.imgAvatarBg.setBackgroundColor(0);
        }else {
            layoutParams.width = SizeUtils.dp2px(66);
            layoutParams.height = SizeUtils.dp2px(66);
            mBinding.imgAvatarBg.setBackgroundResource(R.drawable.shape_oval_ffffff);
        }
        // The layout params are set back so the changed width and height take effect.
        mBinding.imgAvatarBg.setLayoutParams(layoutParams);
        mBinding.tvHoseName.setText(hostUserBean.getNickname());
        mBinding.flagView.setFlag(hostUserBean.getCountry());
        mBinding.genderAgeView.setData(hostUserBean.getSex(),hostUserBean.getBirthday());
        // Raw charm and rich amounts go through AppPriceHelper before they are displayed.
        mBinding.charmView.setValue(AppPriceHelper.getInstance().getCharmValue(hostUserBean.getCharms()));
        mBinding.richView.setValue(AppPriceHelper.getInstance().getRichValue(hostUserBean.getRichs()));

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The listener is optional; the dialog closes whether or not one is set.
        mBinding.btnAgree.setOnClickListener(v -> {
            if(mOnPartyInvitedListener != null){
                mOnPartyInvitedListener.onAgree();
            }
            dismiss();
        });
        // Refusing sends no callback and so behaves the same as the countdown running out.
        mBinding.btnRefuse.setOnClickListener(v -> {
            dismiss();
        });
    }

    protected PartyInviteDialog(@NonNull @NotNull Context context) {
        super(context, R.style.transparentDialogStyle);
    }

    @Override
    protected void initView() {
        DialogUtil.bottomToUp(getWindow());
    }

    public void setOnPartyInvitedListener(OnPartyInvitedListener onPartyInvitedListener) {
        mOnPartyInvitedListener = onPartyInvitedListener;
    }

    public void setPartyInvitedBean(PartyInvitedBean partyInvitedBean) {
        mPartyInvitedBean = partyInvitedBean;
    }

    public interface OnPartyInvitedListener{
        void onAgree();
    }
}
