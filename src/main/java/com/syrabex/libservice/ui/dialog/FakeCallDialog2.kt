/*
 * Shows a timed incoming-call style card for one user: background, avatar, country flag, a looping
 * animation and, when the user has a play URL, a muted video. A countdown coroutine on a
 * main-thread scope ticks once a second and closes the dialog at zero. Tapping call either starts
 * a voice call or, when coins fall short, stops the countdown and hands off to a recharge dialog
 * whose dismissal also closes this one. Every exit goes through dismiss, which stops the
 * countdown, releases any player and cancels the scope.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.syrabex.libbase.base.dialog.BaseDialog2
import com.syrabex.libbase.utils.KVUtil
import com.syrabex.libservice.R
import com.syrabex.libservice.component.dialog.RechargeDialog
import com.syrabex.libservice.component.image.CountryFlagManager
import com.syrabex.libservice.databinding.DialogFakeCallBinding
import com.syrabex.libservice.manager.app.AppPriceHelper
import com.syrabex.libservice.manager.call.CallManager
import com.syrabex.libservice.server.entity.UserBean
import com.syrabex.libservice.utils.ImageLoader
import com.syrabex.libservice.utils.UrlUtils
import com.syrabex.libservice.utils.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

/**
 *  假来电弹窗
 */
class FakeCallDialog2 : BaseDialog2<DialogFakeCallBinding> {


    private val user: UserBean
    /**
     * Uses the main dispatcher so the countdown can write to views directly; it is cancelled in
     * dismiss, and after that it no longer starts new coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Only created when the user has a non-empty play URL, so it stays null otherwise.
     */
    private var player: ExoPlayer? = null
    private val downtime: Int
    private var countdownJob: Job? = null

    constructor(context: Context,  userBean: UserBean, countDownTime: Int) : super(context, R.style.dialogStyle) {
        this.user=userBean
        downtime = countDownTime
    }

    fun getDowntime(): Int {
        return downtime
    }

    fun getUserBean(): UserBean {
        return user
    }

    companion object {
        @JvmField
        var sRunning = false
    }



    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * 发起通话
     */
    private fun onCallClick(v: View) {
        // The coins must cover the converted video price. Otherwise the countdown stops and the
        // recharge dialog takes over.
        if (UserUtil.getUser().getRechargeCoin() >= AppPriceHelper.convertPrice(user.callVideoPrice)) {
            CallManager.getInstance().startVoiceCall(mContext, user.userId)
            dismiss();
        } else {
            // The countdown is cancelled first so the dialog cannot time out while the user is in
            // the recharge flow.
            countdownJob?.cancel()
            KVUtil.putUser("fake_call_user_id", user.userId);
            val rechargeDialog = RechargeDialog(mContext)
            // Whenever the recharge dialog closes, for any reason, this dialog closes as well.
            rechargeDialog.setOnDismissListener { dialog: DialogInterface? -> this.onHintDismiss(dialog) }
            rechargeDialog.setForcedPayType(5)
            rechargeDialog.show()
        }

    }

    private fun onHintDismiss(dialog: DialogInterface?) {
        dismiss();
    }

    /**
     * The dialog is hidden first, then the countdown, player and scope are torn down; a dialog
     * without a video has a null player and skips release.
     */
    override fun dismiss() {
        super.dismiss()
        countdownJob?.cancel()
        if (player != null) {
            player!!.release()
        }
        scope.cancel()
    }

    override fun initView() {
        layoutFullWidth()
        ImageLoader.loadRounded(mBinding.ivBg, user.callShowUrl, 18)
        ImageLoader.loadImage(mBinding.ivAvatar, user.headUrl)
        ImageLoader.loadRounded(mBinding.ivFlag, CountryFlagManager.getInstance().getFlagResId(user.country), 12)
        mBinding.animatorView.loadResource(R.drawable.fake_call_animation)
        mBinding.animatorView.setLoop(true)
        mBinding.tvName.text = user.nickname
        mBinding.ivClose.setOnClickListener { v: View? -> this.onCloseClick(v!!) }
        mBinding.ivCall.setOnClickListener { v: View? -> this.onCallClick(v!!) }
        if (!TextUtils.isEmpty(user.playUrl)) {
            mBinding.clipLayout.setVisibility(View.VISIBLE)
            mBinding.clipLayout.setRounds(ConvertUtils.dp2px(18f))

            val player = ExoPlayer.Builder(mContext).build()
            this.player = player
            // Playback starts muted, and nothing in this class turns the volume back up.
            player.setVolume(0f) //  默认静音
            mBinding.flPlay.setPlayer(player)

            val mediaItem = MediaItem.fromUri(UrlUtils.formatUploadPath(
                user.playUrl))
            player.setMediaItem(mediaItem)
            player.prepare()
            player.play()
        }

        // The count is decremented before it is shown. With downtime 10 the label reads (9s) at
        // once and (8s) a second later, and the dialog closes on the tick that shows (0s), about 9
        // seconds in. A downtime of 0 or less shows a negative value and closes at once.
        var countDown = downtime
        countdownJob = scope.launch {
            while (isActive) {
                countDown--;
                mBinding.tvDownTime.text = String.format(Locale.getDefault(), "(%ss)", countDown.toString())
                if (countDown <= 0) {
                    // isShowing prevents a second dismiss. Dismiss cancels the scope and therefore
                    // this job, so the following delay ends the loop.
                    if (isShowing) dismiss();
                }
                delay(1000)
            }
        }
    }


}
