/*
 * Builds the action menu for the user's own seat in a party room. getDialogAsync first asks the
 * server whether video is allowed, then passes a new dialog to the caller's callback. Clicks on
 * beauty, leave seat, audio, video, camera switch and report forward to the PartyMenuListener,
 * flip the shared AgoraFuState flags, send tracking events and mostly dismiss the menu.
 * updateAllState hides entries the host or a video-less room does not need and syncs the switches
 * from AgoraFuState. updateState greys out the camera and beauty entries while video is off.
 */
package com.syrabex.applive.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donglib.lib.agorafu.AgoraFuManager;
import com.donglib.lib.agorafu.AgoraFuState;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogPartyMenuBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.ui.fragments.PartyRoomFragment;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.report.api.ReportEntrance;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;

import app.rtc.AgoraCallbackEngine;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import t2.PartyMenuListener;

import kotlin.jvm.functions.Function1;

import j5.ReportService;

@SuppressLint("CheckResult")
public class PartyMenuDialog extends BaseDialog2<LiveDialogPartyMenuBinding> {

    /**
     * The seat may be null, in which case initListener attaches no click handlers at all.
     */
    private final PartyRoomSeatBean mPartyRoomSeatBean;
    /**
     * Set in initView and used only to start the camera preview when video is turned on.
     */
    private AgoraCallbackEngine agoraFuController;
    private final PartyMenuListener onPartyMenuListener;
    /**
     * Result of the server's video check; getDialogAsync passes false when that request fails.
     */
    private boolean ifCanVideo;
    private final Context mContext;


    public PartyMenuDialog(@NonNull @NotNull Context context, PartyRoomSeatBean partyRoomSeatBean,boolean ifCanVideo, PartyMenuListener onPartyMenuListener) {
        super(context, R.style.transparentDialogStyle);
        this.onPartyMenuListener = onPartyMenuListener;
        this.mPartyRoomSeatBean = partyRoomSeatBean;
        this.ifCanVideo = ifCanVideo;
        this.mContext = context;
    }





    @Override
    protected void initView() {
        // The video click handler calls this controller, so it must be fetched before any click
        // can happen.
        agoraFuController = AgoraFuManager.instance.getController();
        DialogUtil.bottomToUp(getWindow());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // With no seat there is nothing to act on, so every menu entry stays inert.
        if(mPartyRoomSeatBean == null){
            return;
        }

        mBinding.menuBeautyLayout.setOnClickListener(v -> {
            // Beauty does nothing while video is off, which matches the disabled look that
            // updateState gives it.
            if(!AgoraFuState.instance.isVideoOn()){
                return;
            }
            if(onPartyMenuListener != null){
                onPartyMenuListener.onMenuBeauty();
            }
            dismiss();
            HcTracker.get().trackFinalClick(this,"beauty");
            HcTracker.get().track("party_more_page","click", "null", -1L, TrackUtils.getTrackExtJsonStr(new TrackExtBean("button", "beauty")));

        });

        mBinding.menuSeatLayout.setOnClickListener(v -> {
            HcTracker.get().track("party_more_page","click", "null", -1L, TrackUtils.getTrackExtJsonStr(new TrackExtBean("button", "leave_mic")));

            // The confirmation cannot be cancelled by tapping outside it. Cancel only closes it,
            // while confirm calls onMenuSeat with the seat's user id and 0, then closes both the
            // confirmation and the menu.
            MyDialog.Builder.create(mContext)
            .setCancelable(false)
            .setContent(mContext.getResources().getString(R.string.live_leave_mic))
            .setNegativeListener(mContext.getResources().getString(R.string.cancel))
            .setPositiveListener((dialog, which) -> {
                        if(onPartyMenuListener != null){
                            onPartyMenuListener.onMenuSeat(mPartyRoomSeatBean.getUserId(),0);
                        }
                HcTracker.get().trackFinalClick(this,"close_voice");
                dialog.dismiss();
                dismiss();
            }).build().show();
        });

        mBinding.menuAudioSwitch.setOnClickListener(v -> {
            // The flag is flipped only when a listener exists; otherwise tracking records the
            // unchanged state. For example, with audio on and a listener set, state becomes false,
            // the seat and AgoraFuState are both marked muted, and close_mic is tracked.
            boolean state = AgoraFuState.instance.isAudioOn();
            if(onPartyMenuListener != null){
                state = !state;
                mPartyRoomSeatBean.setAudioEnabled(state);
                AgoraFuState.instance.setAudioOn(state);
                onPartyMenuListener.onMenuAudio(mPartyRoomSeatBean.getSeatIndex(),state);
                updateState();
            }
            if(state){
                HcTracker.get().trackClick(this, "open_mic");
            }else{
                HcTracker.get().trackClick(this, "close_mic");
            }
            dismiss();

        });

        mBinding.menuVideoSwitch.setOnClickListener(v -> {
            HcTracker.get().track("party_more_page","click", "null", -1L, TrackUtils.getTrackExtJsonStr(new TrackExtBean("button", "video")));
            boolean state = AgoraFuState.instance.isVideoOn();
            if(onPartyMenuListener != null){
                state = !state;
                AgoraFuState.instance.setVideoOn(state);
                // Turning video on also starts the local preview if one is not already running.
                if(state && !AgoraFuState.instance.isPreviewing()){
                    agoraFuController.startPreview();
                }

                onPartyMenuListener.onMenuVideo(mPartyRoomSeatBean.getSeatIndex(),state);
            }
            if(state){
                HcTracker.get().trackClick(this, "open_camera");
            }else{
                HcTracker.get().trackClick(this, "close_camera");
            }
            dismiss();

        });

        // This runs on every checked change, whether or not the user made it. isChecked is
        // ignored, because the listener only gets the seat index.
        mBinding.menuCameraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            HcTracker.get().track("party_more_page","click", "null", -1L, TrackUtils.getTrackExtJsonStr(new TrackExtBean("button", "switch_camera")));

            if(onPartyMenuListener != null){
                onPartyMenuListener.onMenuSwitchCamera(mPartyRoomSeatBean.getSeatIndex());
                dismiss();
            }
        });

        //举报相关操作
        mBinding.menuReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report service is looked up by its route path. When the lookup gives null,
                // the click does nothing.
                ReportService reportService = (ReportService) ARouter.getInstance().build("/report/reportService").navigation();
                if (reportService != null) {
                    reportService.report(ReportEntrance.PARTY, PartyManager.getInstance().getCurrentUser().getUserId());
                }
            }
        });

    }

    public void updateAllState(){
        // Host mode only hides the leave-seat and report entries; for others they keep their
        // layout visibility.
        boolean isHost = PartyManager.getInstance().isHost();
        if(isHost){
            mBinding.menuSeatLayout.setVisibility(View.GONE);
            mBinding.menuReportLayout.setVisibility(View.GONE);
        }
        mBinding.menuBeautyLayout.setVisibility(ifCanVideo ? View.VISIBLE : View.GONE);
        mBinding.menuVideoLayout.setVisibility(ifCanVideo ? View.VISIBLE : View.GONE);
        mBinding.SwitchCameraLayout.setVisibility(ifCanVideo ? View.VISIBLE : View.GONE);

        // Only the video switch is set after a 300 ms wait on the main thread, bound to the
        // dialog's lifetime. The audio and camera switches are set at once and inverted: checked
        // means audio off or no preview, so audio that is on gives an unchecked switch.
        RxUtil.waitMain(300)
                .compose(bindUntilEventDestroy())
                .subscribe(aLong -> {
                    mBinding.menuVideoSwitch.setChecked(AgoraFuState.instance.isVideoOn());
                });
        mBinding.menuAudioSwitch.setChecked(!AgoraFuState.instance.isAudioOn());
        mBinding.menuCameraSwitch.setChecked(!AgoraFuState.instance.isPreviewing());
        updateState();
    }

    /**
     * Only the video-off case changes views; nothing here restores the enabled look when video is
     * on.
     */
    private void updateState(){
        if(!AgoraFuState.instance.isVideoOn()){
            mBinding.menuCameraSwitch.setVisibility(View.GONE);

            mBinding.ImMenuSwitchCamera.setImageResource(R.drawable.live_party_dialog_disable_camera);
            mBinding.TvLiveCameraSwitch.setTextColor(ContextCompat.getColor(mContext, R.color.switch_disable));

            mBinding.ImMenuBeauty.setImageResource(R.drawable.live_party_dialog_menu_disable_beauty);
            mBinding.TvLiveBeautySwitch.setTextColor(ContextCompat.getColor(mContext, R.color.switch_disable));
            mBinding.ImMenuRightBeauty.setVisibility(View.GONE);
        }
    }

    /**
     * The request is bound to the fragment's view lifetime. Both paths check getActivity() because
     * the fragment may already be detached when the answer arrives, and in that case no dialog is
     * built.
     */
    public static void getDialogAsync(PartyRoomFragment context, PartyRoomSeatBean myPartyRoomSeatBean, PartyMenuListener onPartyMenuListener, Function1<PartyMenuDialog,Unit> callBack){
        // 查询是否可以开视频
        LiveApiRepo.get().ifCanVideo()
                .compose(context.bindUntilEventDestroyView())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(context.getActivity() == null){
                            return;
                        }
                        PartyMenuDialog menuDialog = new PartyMenuDialog(context.getActivity(),myPartyRoomSeatBean,aBoolean,onPartyMenuListener);
                        callBack.invoke(menuDialog);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed check is tracked, and then the menu is still built with video
                        // disabled.
                        HcTracker.get().track("PartyMoreMenuDialog","ifCanVideoRequest", null, -1L, null);
                        if(context.getActivity() == null){
                            return;
                        }
                        PartyMenuDialog menuDialog = new PartyMenuDialog(context.getActivity(),myPartyRoomSeatBean,false,onPartyMenuListener);
                        callBack.invoke(menuDialog);
                    }
                });

    }

}
