/*
 * Presents an incoming party call invitation at the top of the screen, with the caller's profile,
 * a countdown and controls to pick up, hang up or turn on do-not-disturb. The caller must hand in
 * the ChatCallMessage with setCallMessage before initData runs. initData then registers a
 * CallMessageHelper for that call id with MessageManager and fills the views. Call events arrive
 * through the CallMessageListener methods: cancel and timeout close the dialog, and the others
 * defer to CallMessageListenerDefaults. Every dismiss and every detach from the window removes the
 * helper, and the user's choices are reported through OnPartyCalledListener.
 */
package com.syrabex.applive.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyCalledBinding;
import com.syrabex.applive.helper.CallMessageHelper;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.message.UserGiftBean;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.result.CallGlobalResult;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.utils.UserSexUtil;

import org.jetbrains.annotations.NotNull;
import callback.CallMessageListener;
import callback.CallMessageListenerDefaults;

import java.util.Locale;

/**
 * 派对被邀弹窗
 */
public class PartyCalledDialog extends BaseDialog2<LiveDialogPartyCalledBinding> implements CallMessageListener {

    /**
     * Set by setCallMessage; while null, initData skips both registration and filling the views.
     */
    private ChatCallMessage mChatCallMessage;
    /**
     * Non-null only while registered with MessageManager; unregisterIm clears it.
     */
    private CallMessageHelper mCallMessageHelper;

    private OnPartyCalledListener onPartyCalledListener;

    public PartyCalledDialog(@NonNull @NotNull Context context) {
        super(context, R.style.transparentDialogStyle);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();

        if (mChatCallMessage == null) {
            return;
        }
        // Registration happens before the user check, so a message without another user still
        // receives call events and can be closed by a cancel or a timeout.
        registerIm();
        UserBean userBean = mChatCallMessage.getOtherUser();
        if (userBean == null) {
            return;
        }

        mBinding.tvUserName.setText(userBean.getNickname());
        mBinding.imgAvatar.loadCircleImage(userBean.getHeadUrl());
        mBinding.imgAvatar.setFrameData(userBean.getUserPropInfo());
        mBinding.flagView.setFlag(userBean.getCountry());
        mBinding.genderAgeView.setData(userBean.getSex(), NumberUtil.parseLong(userBean.getBirthday()));

        // The caller's sex decides the order. Males show riches first and charms second, others
        // the reverse; 3 and 2 are the type codes passed with each value.
        if (UserSexUtil.isMale(userBean.getSex())) {
            // 男生
            mBinding.attrFirst.setView(3, AppPriceHelper.getInstance().formatRichs(userBean.getRichs()));
            mBinding.attrSecond.setView(2, AppPriceHelper.getInstance().formatCharms(userBean.getCharms()));
        } else {
            // 女生
            mBinding.attrFirst.setView(2, AppPriceHelper.getInstance().formatCharms(userBean.getCharms()));
            mBinding.attrSecond.setView(3, AppPriceHelper.getInstance().formatRichs(userBean.getRichs()));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();
        // Tapping outside does not close the dialog, so it ends only through the buttons, the
        // switch, the countdown or call events.
        setCanceledOnTouchOutside(false);

        // 挂断
        mBinding.imgHangUp.setOnClickListener(view -> {
            // Dismissing first also unregisters the call listener before the hang-up is reported.
            dismiss();

            if (onPartyCalledListener != null) {
                onPartyCalledListener.onHangUp(mChatCallMessage);
            }
        });

        // 接听
        mBinding.imgPickUp.setOnClickListener(view -> {
            // Only notifies the listener; this handler does not dismiss the dialog itself.
            if (onPartyCalledListener != null) {
                onPartyCalledListener.onPickUp(mChatCallMessage);
            }
        });

        mBinding.notShowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off does nothing. Turning it on closes the dialog, reports a
                // hang-up and then reports do-not-disturb, in that order.
                if (isChecked) {
                    // 开启 <请勿打扰> , 直接挂断
                    dismiss();

                    if (onPartyCalledListener != null) {
                        onPartyCalledListener.onHangUp(mChatCallMessage);
                        onPartyCalledListener.onDoNotDisturb();
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void processRefuse() {
        if (mChatCallMessage == null) {
            return;
        }

        CallBean callBean = new CallBean(mChatCallMessage.getCallId(),
                mChatCallMessage.getCallType(),
                mChatCallMessage.getPrice(),
                mChatCallMessage.getEarnings(),
                mChatCallMessage.getUserToken(),
                mChatCallMessage.getChannelId(),
                mChatCallMessage.isFree(),
                mChatCallMessage.getDiscount(),
                mChatCallMessage.getOtherUser());

        CallManager.getInstance().notifyRefuse(callBean);

        CallAnswerRequest callAnswerRequest = new CallAnswerRequest(mChatCallMessage.getCallId(), false);
        LiveApiRepo.get().callAnswer(callAnswerRequest)
                .compose(bindUntilEventDestroy())
                .subscribe(result -> {
                    dismiss();
                }, throwable -> {
                    iBaseViewShowToast(throwable.getMessage());
                });
    }

    @Override
    protected void initView() {
        // Slides in from the top, unlike the bottom sheets used by the other party dialogs here.
        DialogUtil.topToDown(getWindow());
    }


    @SuppressLint("CheckResult")
    @Override
    public void show() {
        super.show();

        // 来电
        int timeOut = HawkManager.getInstance().getConfig().getCallWaitTime();

        // Each emitted value is shown in the form (7s), and once a value of 0 or below arrives the
        // dialog closes. Errors from this stream are ignored.
        RxUtil.countdown(1L, timeOut)
                .doOnSubscribe(disposable -> {
                    mBinding.tvCountDown.setText("(" + timeOut + "s)");
                })
                .compose(bindUntilEventDestroy())
                .subscribe(aLong -> {
                    String s = String.format(Locale.getDefault(),  "(%ss)", aLong);
                    mBinding.tvCountDown.setText(s);
                    if (aLong <= 0) {
                        dismiss();
                    }
                }, throwable -> {

                });
    }

    private void registerIm() {
        // Built with this dialog as the listener and the current call id, so initData must have
        // found a non-null message first.
        mCallMessageHelper = new CallMessageHelper(this, mChatCallMessage.getCallId());
        MessageManager.getInstance().addListener(mCallMessageHelper);
    }

    /**
     * 注销通话状态监听
     */
    private void unregisterIm() {
        // The null check and reset make repeated calls harmless, which matters because both
        // dismiss and onDetachedFromWindow call this.
        if (mCallMessageHelper != null) {
            MessageManager.getInstance().removeListener(mCallMessageHelper);
            mCallMessageHelper = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        unregisterIm();
    }

    @Override
    public void onImMessage(ChatMessage message) {
        CallMessageListenerDefaults.onImMessage(this, message);
    }

    @Override
    public void onImCallConnected() {
        CallMessageListenerDefaults.onImCallConnected(this);
    }

    @Override
    public void onImCallRejected() {
        CallMessageListenerDefaults.onImCallRejected(this);
    }

    @Override
    public void onImCallBusy() {
        CallMessageListenerDefaults.onImCallBusy(this);
    }

    @Override
    public void onImCallEnded() {
        CallMessageListenerDefaults.onImCallEnded(this);
    }

    @Override
    public void onImCallAnswered() {
        CallMessageListenerDefaults.onImCallAnswered(this);
    }

    @Override
    public void onImCallRinging() {
        CallMessageListenerDefaults.onImCallRinging(this);
    }

    @Override
    public void onImCallCanceled() {
        // A cancelled or timed-out invitation closes the dialog without notifying
        // OnPartyCalledListener.
        dismiss();
    }

    @Override
    public void onImCallTimeout() {
        dismiss();
    }

    @SuppressLint("CheckResult")
    public void setCallMessage(ChatCallMessage chatCallMessage) {
        // Only stores the message; it takes effect when initData next runs.
        this.mChatCallMessage = chatCallMessage;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Covers removal from the window without a dismiss, so the helper is not left registered.
        unregisterIm();
    }

    @Override
    public void onImCallStarted() {
        CallMessageListenerDefaults.onImCallStarted(this);
    }

    @Override
    public void onCallResult(CallResult callResult) {
        CallMessageListenerDefaults.onCallResult(this, callResult);
    }

    @Override
    public void onCallCountdown(long countDowns) {
        CallMessageListenerDefaults.onCallCountdown(this, countDowns);
    }

    @Override
    public void onCallGlobalResult(CallGlobalResult callResult) {
        CallMessageListenerDefaults.onCallGlobalResult(this, callResult);
    }

    @Override
    public void onGiftReceived(UserGiftBean userGiftBean) {
        CallMessageListenerDefaults.onGiftReceived(this, userGiftBean);
    }

    public void setOnPartyCalledListener(OnPartyCalledListener onPartyCalledListener) {
        this.onPartyCalledListener = onPartyCalledListener;
    }

    /**
     * Both onPickUp and onHangUp receive the stored message as is, which is null if setCallMessage
     * was never called.
     */
    public interface OnPartyCalledListener {
        /**
         * 接通
         */
        void onPickUp(ChatCallMessage message);

        /**
         * 挂断
         */
        void onHangUp(ChatCallMessage message);

        /**
         * 请勿打扰
         */
        void onDoNotDisturb();
    }
}
