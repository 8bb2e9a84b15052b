/*
 * Acts as a player control overlay for a short video. The player hands it a ControlWrapper through
 * attach, then pushes play-state changes and progress into it. The overlay answers by showing or
 * hiding the thumbnail and play button and by moving the progress bar. Taps on the container go
 * back to the player through the stored wrapper, while the fold arrow only swaps the title views.
 */
package com.syrabex.libservice.helper.shortVideo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import com.syrabex.libbase.base.view.BaseView
import com.syrabex.libservice.databinding.ViewTiktokControllerBinding
import com.syrabex.libservice.utils.MathUtil
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

class TikTokView(
  context: Context?, attrs: AttributeSet?
) : BaseView<ViewTiktokControllerBinding>(context, attrs), IControlComponent {

  /**
   * Null until attach runs; every use goes through a safe call, so taps and state changes before
   * that never reach the player.
   */
  private var mControlWrapper: ControlWrapper? = null

  override fun initView() {}

  override fun initListener() {
    super.initListener()
    // This is a one-way switch: nothing in this class shows the folded title again.
    mBinding.imgUnfold.setOnClickListener {
      mBinding.imgUnfold.visibility = INVISIBLE
      mBinding.tvTitleFold.visibility = GONE

      mBinding.tvExpandContent.visibility = VISIBLE
    }
    mBinding.container.setOnClickListener {
      // Only videoType 1 toggles play; with any other value, taps on the container do nothing.
      if (videoType == 1) {
        mControlWrapper?.togglePlay()
      }
    }
  }

  var videoType = 1

  override fun attach(controlWrapper: ControlWrapper) {
    mControlWrapper = controlWrapper
  }

  override fun getView(): View {
    return this
  }

  override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
  }

  override fun onPlayStateChanged(playState: Int) {
    when (playState) {
      // playing
      3 -> {
        // startProgress and stopProgress are paired with the playing and paused states, so
        // progress updates follow playback.
        mControlWrapper?.startProgress()
        mBinding.imgThumb.visibility = GONE

        mBinding.playBtn.visibility = GONE
      }

      // paused
      4 -> {
        mControlWrapper?.stopProgress()

        mBinding.imgThumb.visibility = GONE

        mBinding.playBtn.visibility = VISIBLE
      }

      // idle
      0 -> {
        mBinding.imgThumb.visibility = VISIBLE
      }
    }
  }

  override fun onPlayerStateChanged(playerState: Int) {
  }

  override fun setProgress(duration: Int, position: Int) {
    // A zero duration would make the division below meaningless. A zero position leaves the bar at
    // its last value, so a restart at 0 does not reset it here.
    if (duration == 0 || position == 0) {
      return
    }
    val progress = MathUtil.divide(
      position, duration, 2
    )
    mBinding.videoProgress.progress = progress
  }

  override fun onLockStateChanged(isLocked: Boolean) {
  }
}
