/*
 * Shows one party-room mic seat from a PartyRoomSeatBean and keeps it in step with RTC callbacks.
 * Callers pass the seat with setData, which redraws it through update, and then forward volume,
 * audio-state and video-state events, which are matched against the seat's micId. Volume drives
 * the ripple animation. For the local user, when the config switch is on, a long stretch of low
 * volume runs a countdown that posts on RxBus and opens a dialog. The isStartCountDown flag and
 * the EVENT_COUNT_DOWN binding are shared by volumeCountdown, the dialog buttons and
 * unbindDownTime.
 */
package com.syrabex.applive.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.donglib.lib.agorafu.AgoraFuManager;
import com.donglib.lib.agorafu.AgoraFuState;
import com.syrabex.applive.R;
import com.syrabex.applive.component.live.SurfaceViewHolder;
import com.syrabex.applive.databinding.LiveItemPartySeatBinding;
import com.syrabex.libbase.base.view.BaseRxView;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.component.image.CountryFlagManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;

import app.rtc.AgoraCallbackEngine;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * 派对房 麦位
 */
public class PartySeatItemView extends BaseRxView<LiveItemPartySeatBinding> {
    /**
     * Seat being shown; it is null until setData, and every callback returns early while it is
     * null.
     */
    private  PartyRoomSeatBean mPartyRoomSeatBean;
    /**
     * Taken from AgoraFuManager in findView; updateVideoState attaches new surface views through
     * it.
     */
    private AgoraCallbackEngine agoraFuController;
    /**
     * Records whether the previous sample was low, so the ripple stops only after two low samples
     * in a row.
     */
    private boolean isLastVolumeLow;
    /**
     * Tag the countdown subscription is bound under, so unbindEvent can cancel just that stream.
     */
    private final String EVENT_COUNT_DOWN = "eventCountDown";
    /**
     * True from the start of a countdown until a dialog button is pressed, which blocks a second
     * countdown.
     */
    private boolean isStartCountDown;
    /**
     * Created on first use and reused afterwards; it cannot be cancelled, so the user must press a
     * button.
     */
    private MyDialog myDialog;

    public PartySeatItemView(Context context) {
        super(context);
    }

    public PartySeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartySeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void findView() {
        super.findView();
        agoraFuController = AgoraFuManager.INSTANCE.getCallbackEngine();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Volume above 20 starts the ripple, while volume at or below 20 stops it only if the last
     * sample was also low; for example, 50, 10, 10 gives start, keep running, stop.
     */
    private void startAnimator(int vol){
        if (vol > 20){
            isLastVolumeLow = false;
            mBinding.partyVolumeRippleView.start();
        }else {
            if (isLastVolumeLow){
                mBinding.partyVolumeRippleView.stop();
            }
            isLastVolumeLow = true;
        }
    }
    @SuppressLint("CheckResult")
    private void volumeCountdown(int vol) {
        if (vol <= HawkManager.getInstance().getConfig().getAgoraCheckVoiceNum()
                && !AgoraFuState.INSTANCE.isMicMuted() && AgoraFuState.INSTANCE.isOnMic()) {
            if (myDialog == null ){
                myDialog = new MyDialog(getContext());
                myDialog.setCancelable(false);
            }
            // While the dialog is up the flag stays true, and new samples neither start nor cancel
            // anything.
            if (myDialog.isShowing()) return;
            if (!isStartCountDown){
                isStartCountDown = true;
                // Countdown length comes from config, and the stream ends on view detach or on
                // unbindEvent; the handler acts only on the emission equal to 0.
                RxUtil.countdown(HawkManager.getInstance().getConfig().getAgoraCheckVoiceTime())
                .compose(bindUntilEventDetach())
                .compose(bindEvent(EVENT_COUNT_DOWN))
                .subscribe(second -> {
                    if (0 == second) {
                        HcTracker.get().trackClick(this, "low_volume_window");
                        // The subscription is dropped before the dialog opens, but
                        // isStartCountDown stays true until a button resets it.
                        unbindEvent(EVENT_COUNT_DOWN);
                        // Posts FALSE on "tagLongTimeLowVolume"; the positive button later posts
                        // TRUE on the same tag.
                        RxBus.get().post(Boolean.FALSE, "tagLongTimeLowVolume");
                        myDialog.setContent(getContext().getString(R.string.auto_close_mic));
                        myDialog.setNegativeText(getResources().getString(R.string.live_i_got_it));
                        myDialog.setNegativeListener((dialog, which) -> {
                            dialog.dismiss();
                            isStartCountDown = false;
                        });
                        myDialog.setPositiveText(getContext().getString(R.string.open_mic));
                        myDialog.setPositiveListener((dialog, which) -> {
                                    // 重新打开麦
                                    RxBus.get().post(Boolean.TRUE, "tagLongTimeLowVolume");
                                    dialog.dismiss();
                                    isStartCountDown = false;
                                }
                        );
                        myDialog.show();
                    }
                });
            }
        }else{
            unbindEvent(EVENT_COUNT_DOWN);
            isStartCountDown = false;
        }
    }
    //声音回调
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        if (null == mPartyRoomSeatBean) {
            return;
        }
        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
            int volume = speaker.volume;
            if (speaker.uid == 0) { //主播自己的声音 uid为0
                if (mPartyRoomSeatBean.getMicId() == UserUtil.getUserId()) {
                    startAnimator(volume);
                    if (HawkManager.getInstance().getConfig().getAgoraCheckSwitch() == 1){
                        volumeCountdown(volume);
                    }
                }
            } else {
                if (mPartyRoomSeatBean.getMicId() == speaker.uid) {
                    startAnimator(volume);
                }
            }
        }
    }

    /**
     * Clears the video surface and stops the ripple while leaving the seat data in place.
     */
    public void reset(){
        mBinding.seatContainer.cleanSurfaceView();
        mBinding.partyVolumeRippleView.stop();
    }

    public void setData(PartyRoomSeatBean partyRoomSeatBean) {
        mPartyRoomSeatBean = partyRoomSeatBean;
        update();
    }

    /**
     * Sets the background to a 125:108 ratio, the avatar to 40dp square, and resizes the ripple
     * and its animation range.
     */
    public void setSeatViewDimension(){
        ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams) mBinding.seatBg.getLayoutParams();
        layoutParams.dimensionRatio="125:108";
        mBinding.seatBg.setLayoutParams(layoutParams);
        mBinding.imgSeatAvatar.setPortraitDimensions(SizeUtils.dp2px(40),SizeUtils.dp2px(40));
        ViewUtil.setViewDimensions(mBinding.partyVolumeRippleView,64,64);
        mBinding.partyVolumeRippleView.setAnimParams(35,68);
    }

    /**
     * Lets the owner cancel a pending countdown and clear the flag, for example when leaving the
     * seat.
     */
    public void unbindDownTime(){
        unbindEvent(EVENT_COUNT_DOWN);
        isStartCountDown = false;
    }

    /**
     * Seat index 0 shows the owner badge; any other seat shows index plus one, so index 3 reads
     * "4". Even and odd indexes get different background shapes.
     */
    public void update() {
        if (mPartyRoomSeatBean == null) return;
        int seatIndex =  mPartyRoomSeatBean.getSeatIndex();
        if (seatIndex == 0) {
            mBinding.imgOwner.setVisibility(View.VISIBLE);
            mBinding.tvSeatId.setVisibility(View.GONE);
        }else {
            mBinding.imgOwner.setVisibility(View.GONE);
            mBinding.tvSeatId.setVisibility(View.VISIBLE);
            mBinding.tvSeatId.setText(String.valueOf(seatIndex+1));
        }
        Drawable drawable;
        if (seatIndex % 2 == 0){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.live_party_shape_rectangle_0dffffff);
        }else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.live_party_shape_rectangle_1affffff);
        }
        mBinding.seatBg.setBackground(drawable);

        if (mPartyRoomSeatBean.isBanMic()){
            mBinding.imgSeatUp.setVisibility(View.GONE);
            mBinding.imgSeatLock.setVisibility(View.VISIBLE);
        }else {
            mBinding.imgSeatUp.setVisibility(View.VISIBLE);
            mBinding.imgSeatLock.setVisibility(View.GONE);
        }
        //房间流水
        mBinding.seatBonusLayout.setVisibility(View.VISIBLE);
        mBinding.tvSeatBonus.setText(NumberUtil.formatPartyIncome(mPartyRoomSeatBean.getGainCoins()));
        ImageLoader.load(mBinding.flagView, CountryFlagManager.getInstance().getFlagResId(mPartyRoomSeatBean.getCountry()));
        //姓名
        mBinding.tvSeatNickname.setText(mPartyRoomSeatBean.getNickname());
        // A micId of 0 means nobody holds the seat. The avatar and coins are hidden, the mic icon
        // turns INVISIBLE so it keeps its space, and any video or ripple is cleared.
        if (mPartyRoomSeatBean.getMicId() != 0){
            mBinding.seatBonusLayout.setVisibility(View.VISIBLE);
            mBinding.imgSeatAudioView.setVisibility(View.VISIBLE);
            //麦克风
            if (mPartyRoomSeatBean.isAudioEnabled()) {
                mBinding.imgSeatAudioView.setImageResource(R.drawable.live_party_seat_microphone_on);
            } else {
                mBinding.imgSeatAudioView.setImageResource(R.drawable.live_party_seat_microphone_off);
            }
            //头像
            mBinding.imgSeatAvatar.loadCircleImage(mPartyRoomSeatBean.getHeadUrl());
            mBinding.imgSeatAvatar.setFrameData(mPartyRoomSeatBean.getAvatarFrame());
            mBinding.imgSeatAvatar.setVisibility(View.VISIBLE);
        }else {
            mBinding.seatBonusLayout.setVisibility(View.GONE);
            mBinding.imgSeatAvatar.setVisibility(View.GONE);
            mBinding.imgSeatAudioView.setVisibility(View.INVISIBLE);
            mBinding.seatContainer.cleanSurfaceView();
            mBinding.partyVolumeRippleView.stop();
        }
    }

    /**
     * State 2 shows the mic-on icon, and state 0 shows mic-off and stops the ripple; other states
     * leave the seat as it is.
     */
    public void updateAudioState(int uid,int state, int reason) {
        if (mPartyRoomSeatBean == null) return;
        if (mPartyRoomSeatBean.getMicId() == uid) {
            if (state == 2){
                mBinding.imgSeatAudioView.setImageResource(R.drawable.live_party_seat_microphone_on);
            }else if (state == 0){
                mBinding.imgSeatAudioView.setImageResource(R.drawable.live_party_seat_microphone_off);
                mBinding.partyVolumeRippleView.stop();
            }
        }
    }

    /**
     * States 1 to 3 create a fresh surface view in the container. The current user's own uid goes
     * through setRemoteVideoView and anyone else through setRemoteRenderView, while state 0
     * removes the surface.
     */
    public void updateVideoState(int uid,int state, int reason) {
        if (mPartyRoomSeatBean == null) return;
        if (mPartyRoomSeatBean.getMicId()==uid){
            if (state==1
                    ||state==2
                    ||state==3
            ) {
                if (uid== UserUtil.getUserId()){
                    agoraFuController.setRemoteVideoView(mBinding.seatContainer.createSurfaceView(), uid);
                }else {
                    agoraFuController.setRemoteRenderView(mBinding.seatContainer.createSurfaceView(), uid);
                }
            } else if (state==0){
                mBinding.seatContainer.cleanSurfaceView();
            }
        }
    }

    /**
     * Gives callers direct access to the video container.
     */
    public SurfaceViewHolder getContainer(){
        return mBinding.seatContainer;
    }

}
