/*
 * Cycles a list of avatar URLs through three stacked ImageViews: big, small, and a nearly
 * invisible next view. The front avatar fades and shrinks away while the other two grow into its
 * place. setData must come before playAnimation, which rebuilds the stack and drives frames from a
 * 16 ms tick; each frame moves the transition forward by how far the big view's alpha has dropped.
 * After each finished swap isPlaying is cleared, and pause() sets it again 3 s later, so swaps are
 * spaced by pauses. Both disposables are disposed on detach.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syrabex.applive.R
import com.syrabex.libbase.utils.image.glide.GlideApp
import com.syrabex.libbase.utils.image.glide.transformation.BorderTransformation
import com.syrabex.libbase.utils.rx.RxUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class QuickMatchAvatarView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val bigScale = 1F
    private val smallScale = 0.78F
    private val nextScale = 0.01F
    private val imageSize = SizeUtils.dp2px(36f)
    /**
     * The small and next views sit at 28dp and the big view at 5dp, so during a swap the small
     * avatar slides 23dp left.
     */
    private val smallInitX by lazy { SizeUtils.dp2px(23f) + SizeUtils.dp2px(5f) }
    private val bigInitX by lazy { SizeUtils.dp2px(5f) }
    //是否开始播放动画
    var isPlaying = false

    //urls
    private var urlList: List<String> = ArrayList()

    private var playIndex = 0

    /**
     * Takes URLs round-robin, wrapping playIndex back to 0 past the end; with 3 URLs, successive
     * calls use indices 0, 1, 2, 0. The scale is stored as the tag. The next view scales around
     * its horizontal centre, the others around their left edge.
     */
    private fun getImageView(tag: Any, scale: Float): ImageView {
        if (playIndex >= urlList.size) {
            playIndex = 0
        }
        val avatar = urlList[playIndex++]
        return ImageView(context).also {
            it.tag = tag
            it.layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
            it.scaleX = scale
            it.scaleY = scale
            if (scale == nextScale) {
                it.pivotX = it.layoutParams.width / 2F
            } else {
                it.pivotX = 0F
            }
            it.pivotY = it.layoutParams.height / 2F
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            val padding = SizeUtils.dp2px(1F)
            it.setPadding(padding, padding, padding, padding)
            it.setImageResource(R.drawable.ic_placeholder_avatar)
            GlideApp.with(this)
                .load(avatar)
                .transform(BorderTransformation())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(it)
        }
    }

    private fun initView(): Array<View> {
        removeAllViews()
        val nextView = getImageView(nextScale, nextScale)
        addView(nextView)
        val smallView = getImageView(smallScale, smallScale)
        addView(smallView)
        val bigView = getImageView(bigScale, bigScale)
        addView(bigView)
        // X positions are applied in a posted runnable, after the three views have been added.
        bigView.post {
            nextView.x = smallInitX.toFloat()
            smallView.x = smallInitX.toFloat()
            bigView.x = bigInitX.toFloat()
        }
        // The order big, small, next matches the destructuring in playAnimation.
        return arrayOf(bigView, smallView, nextView)
    }

    var pauseDisposable: Disposable? = null

    /**
     * Only one pause timer exists at a time: while one is pending, ticks with isPlaying false do
     * nothing. After 3000 ms it turns playing back on and clears itself, so the next swap can
     * schedule another.
     */
    private fun pause() {
        if (pauseDisposable == null) {
            pauseDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    isPlaying = true
                    pauseDisposable = null
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (changeDisposable != null) {
            changeDisposable?.dispose()
            changeDisposable = null
        }
        if (pauseDisposable != null) {
            pauseDisposable?.dispose()
            pauseDisposable = null
        }
        // Leaving isPlaying true means a later playAnimation starts moving on its first tick,
        // without the initial 3 s wait.
        isPlaying = true
    }

    var changeDisposable: Disposable? = null

    fun setData(urlList: List<String>) {
        this.urlList = urlList
    }

    fun playAnimation() {
        if (urlList.isEmpty()) {
            return
        }
        (parent as? ViewGroup)?.also {
            it.clipChildren = false
            it.clipToPadding = false
        }
        // The previous ticker is disposed before the views are rebuilt, so two subscriptions never
        // drive the same stack.
        changeDisposable?.dispose()
        var (bigView, smallView, nextView) = initView()

        changeDisposable = RxUtil.countUp(16, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!isPlaying) {
                    pause()
                    return@subscribe
                }
                val _bigScale = bigScale
                val _smallScale = smallScale
                val _nextScale = nextScale

                //小到大的缩放
                val bigScaleDiff = 1 - _smallScale
                val bigTxDiff = bigInitX - smallInitX
                //小到超小的缩放
                val smallScaleDiff = _smallScale - _nextScale
                // process is 1 minus alpha. Since alpha drops 0.05 per tick, process climbs 0,
                // 0.05, 0.10… and reaches 1 after about 20 ticks, roughly 320 ms.
                val process = 1 - bigView.alpha / 1F
                bigView.alpha -= 0.05F
                // The big view shrinks from 1 toward 0.5, the small one grows from 0.78 to 1 while
                // sliding to bigInitX, and the next one grows from 0.01 to 0.78. At process 0.5
                // the scales are 0.75, 0.89 and 0.395.
                val bigScaleValue = _bigScale + (0.5F - _bigScale) * process
                bigView.scaleY = bigScaleValue
                bigView.scaleX = bigScaleValue

                val smallValue = _smallScale + bigScaleDiff * process
                smallView.scaleY = smallValue
                smallView.scaleX = smallValue
                smallView.x = smallInitX + bigTxDiff * process

                val nextValue = _nextScale + smallScaleDiff * process
                nextView.scaleY = nextValue
                nextView.scaleX = nextValue

                // The faded big view is removed and the other two are promoted with updated tags.
                // A fresh next view goes in at index 0 so it draws beneath the others. Clearing
                // isPlaying makes the next tick start a 3 s pause.
                if (process >= 1) {
                    isPlaying = false
                    //完成一轮切换,移除最大的头像
                    removeView(bigView)
                    bigView = smallView
                    bigView.tag = _bigScale
                    smallView = nextView
                    smallView.tag = _smallScale
                    nextView = getImageView(_nextScale, _nextScale)
                    addView(nextView, 0)
                    nextView.post {
                        nextView.x = smallInitX.toFloat()
                    }
                }
            }
    }
}
