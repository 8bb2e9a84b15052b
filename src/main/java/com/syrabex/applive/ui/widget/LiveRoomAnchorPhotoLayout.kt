/*
 * Plays an anchor's media in a loop: all videos in order through ExoPlayer, then each photo for 3
 * seconds in an ImageView, then back to the first video. setMediaData loads the lists and resets
 * both indexes, play moves to the next item, and stop halts playback and empties the lists. The
 * player's end and error callbacks call play again, which is what advances through the videos.
 * Detaching cancels the coroutine scope and releases the player, and attaching again creates new
 * ones.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.syrabex.applive.databinding.LiveLayoutLiveRoomAnchorPhotoBinding
import com.syrabex.libbase.base.view.BaseView
import com.syrabex.libservice.utils.ImageLoader
import com.syrabex.libservice.utils.UrlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ========================================
 * 包 路 径 : com.syrabex.applive.ui.widget
 * 描    述 : 房间内 主播媒体信息
 * ========================================
 */
class LiveRoomAnchorPhotoLayout : BaseView<LiveLayoutLiveRoomAnchorPhotoBinding> {

    /**
     * videoIndex points at the next video to start; play increments it as soon as it picks a
     * video.
     */
    private val videoList = arrayListOf<String>()
    private var videoIndex = 0

    private val photoList = arrayListOf<String>()
    private var photoIndex = 0
    private var photoLoopJob: Job? = null

    private var mExoPlayer: ExoPlayer? = null

    /**
     * Nullable so detach can drop it; a cancelled scope cannot start new coroutines, so
     * onAttachedToWindow makes a fresh one.
     */
    private var lifecycleScope: CoroutineScope? = CoroutineScope(Dispatchers.Main)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {
        // No player is created in the layout editor preview.
        if (isInEditMode) {
            return
        }
        createPlayer()
    }

    private fun createPlayer() {
        mExoPlayer = ExoPlayer.Builder(mContext).build()
        mBinding.playerView.player = mExoPlayer
        mExoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // When a video finishes, play moves on to the next video, or to the photos once
                // the videos are used up.
                if (playbackState == Player.STATE_ENDED) {
                    play()
                }
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                error?.printStackTrace()
            }

            override fun onPlayerError(error: PlaybackException) {
                error.printStackTrace()
                // A failed video is skipped: play advances to the next item instead of stopping
                // the loop.
                play()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // Recreates the scope and player that onDetachedFromWindow released, so the view keeps
        // working if it is attached again.
        if (lifecycleScope == null) {
            lifecycleScope = CoroutineScope(Dispatchers.Main)
        }
        if (mExoPlayer == null) {
            createPlayer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleScope?.cancel()
        lifecycleScope = null
        mExoPlayer?.release()
        mExoPlayer = null
    }

    /**
     * 开始播放
     */
    fun play() {
        // Nothing happens when both lists are empty. With 2 videos and 3 photos, calls play v0,
        // v1, then the photo loop shows p0, p1, p2, then the indexes reset and v0 plays again.
        if (videoList.size != 0 || photoList.size != 0) {
            if (videoList.size > videoIndex) {
                mBinding.playerView.visibility = View.VISIBLE
                mBinding.ivPhoto.visibility = View.GONE
                // Stops the current item before a new media item is set and prepared.
                mExoPlayer?.stop()
                val mediaItem = MediaItem.fromUri(
                    UrlUtils.formatUploadPath(
                        videoList[videoIndex++]
                    )
                )
                mExoPlayer?.setMediaItem(mediaItem)
                mExoPlayer?.prepare()
                mExoPlayer?.play()
            } else if (photoList.size > photoIndex) {
                mBinding.playerView.visibility = View.GONE
                mBinding.ivPhoto.visibility = View.VISIBLE
                // Cancels an earlier photo loop so two loops never advance photoIndex at the same
                // time.
                if (photoLoopJob != null) {
                    photoLoopJob?.cancel()
                    photoLoopJob = null
                }

                // After detach, lifecycleScope is null, so no loop starts and photoLoopJob stays
                // null.
                photoLoopJob = lifecycleScope?.launch {
                    while (isActive && photoIndex < photoList.size) {
                        ImageLoader.loadImage(mBinding.ivPhoto, photoList[photoIndex++])
                        delay(3000)
                    }
                    photoLoopJob = null // 完成后自动清理
                    // Once the last photo has shown, this call reaches the reset branch and the
                    // cycle starts over.
                    play()
                }
            } else {
                // The recursion ends here: at least one list is non-empty, so after the reset the
                // video or photo branch is taken.
                videoIndex = 0
                photoIndex = 0
                play()
            }
        }
    }

    /**
     * 设置媒体数据
     */
    fun setMediaData(videoList: ArrayList<String>, photoList: ArrayList<String>) {
        // Does not start playback itself; play must be called afterwards to begin with the first
        // item.
        this.videoList.clear()
        this.photoList.clear()
        this.videoList.addAll(videoList)
        this.photoList.addAll(photoList)
        this.videoIndex = 0
        this.photoIndex = 0
    }

    /**
     * 停止播放
     */
    fun stop() {
        photoLoopJob?.cancel()
        photoLoopJob = null
        mExoPlayer?.stop()
        // With both lists empty, any later play call does nothing until setMediaData supplies new
        // lists.
        videoList.clear()
        photoList.clear()
        mBinding.playerView.visibility = View.GONE
        mBinding.ivPhoto.visibility = View.GONE
    }
}
