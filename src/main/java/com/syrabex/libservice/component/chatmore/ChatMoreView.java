/*
 * Bottom panel of chat actions: four text buttons share one click handler. Pay-photo and call taps
 * go straight to listeners the host sets through the setters. A gift tap shows a GiftPageDialog
 * built once in initView, and that dialog's send callback forwards the chosen gift to the gift
 * listener. A bus event tagged tagUpdateMessageGift discards the dialog and builds a new one.
 * initView wires click handlers on the views that findView copies from the binding, so it relies
 * on findView having run.
 */
package com.syrabex.libservice.component.chatmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syrabex.libbase.base.view.BaseRxView;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.gift.GiftPageDialog;
import com.syrabex.libservice.component.gift.GiftSendInfo;
import com.syrabex.libservice.databinding.ViewChatMoreBottomBinding;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import listener.OnCallListener;
import listener.OnPayPhotoListener;
import listener.OnSendGiftListener;

public class ChatMoreView extends BaseRxView<ViewChatMoreBottomBinding> implements View.OnClickListener {

    TextView mTvPayPhoto;
    TextView mTvGift;
    /**
     * Created lazily by initGiftDialog and replaced by updateGift; getGiftDialog hands out
     * whichever instance is current.
     */
    GiftPageDialog mGiftDialog;
    TextView mTvVoiceCall;
    TextView mTvVideoCall;

    private OnPayPhotoListener mOnPayPhotoListener;
    private OnCallListener mOnCallListener;
    private OnSendGiftListener mOnSendGiftListener;

    public ChatMoreView(Context context) {
        this(context, null);
    }

    public ChatMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void findView() {
        super.findView();

        mTvPayPhoto = mBinding.tvPayPhoto;
        mTvGift = mBinding.tvGift;
        mTvVoiceCall = mBinding.tvVoiceCall;
        mTvVideoCall = mBinding.tvVideoCall;
    }

    @Override
    protected void initView() {
        initGiftDialog();
        mTvPayPhoto.setOnClickListener(this);
        mTvGift.setOnClickListener(this);
        mTvVideoCall.setOnClickListener(this);
        mTvVoiceCall.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvPayPhoto) {
            mOnPayPhotoListener.onPayPhoto();
            HcTracker.get().trackFinalClick(ActivityUtil.getActivityFromView(this),"photo_messages");
        } else if (view.getId() == R.id.tvGift) {
            mGiftDialog.show();
        } else if (view.getId() == R.id.tvVideoCall) {
            mOnCallListener.onVideoCall();
        } else if (view.getId() == R.id.tvVoiceCall) {
            mOnCallListener.onVoiceCall();
        }
    }

    /**
     * The null guard makes repeated calls no-ops. The lambda reads mOnSendGiftListener only when a
     * gift is sent, so setOnSendGiftListener may be called after this.
     */
    private void initGiftDialog() {
        if (mGiftDialog == null) {
            mGiftDialog = new GiftPageDialog(getContext());
            mGiftDialog.setOnGiftPageListener((GiftSendInfo giftSendInfo) -> mOnSendGiftListener.onSendGift(giftSendInfo));
            mGiftDialog.setDialogShowType(5);
        }
    }

    /**
     * Runs on the main thread when the bus event arrives. It dismisses the current dialog and
     * builds a fresh one, so the next gift tap shows the new instance. If no dialog exists yet,
     * nothing is created.
     */
    @Subscribe(tag = "tagUpdateMessageGift", mode = ThreadMode.MAIN)
    public void updateGift(Object obj) {
        if (mGiftDialog != null) {
            mGiftDialog.dismiss();
            mGiftDialog = null;
            initGiftDialog();
        }
    }

    public void setOnPayPhotoListener(OnPayPhotoListener payPhotoListener) {
        mOnPayPhotoListener = payPhotoListener;
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        mOnCallListener = onCallListener;
    }

    public void setOnSendGiftListener(OnSendGiftListener onSendGiftListener) {
        mOnSendGiftListener = onSendGiftListener;
    }

    private void showGiftDialog() {
    }

    /**
     * Returns null until initView has built the dialog.
     */
    public GiftPageDialog getGiftDialog() {
        return mGiftDialog;
    }

}
