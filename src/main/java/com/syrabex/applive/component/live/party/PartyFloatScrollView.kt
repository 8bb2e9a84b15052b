/*
 * Renders a queued party banner that fades and slides in from the right, lingers, then fades and
 * slides out to the left. As a QueueView, it builds one AnimatorSet per entry in createAnimator,
 * fills the binding in showView and hides itself in hideView. showView picks one of three layouts
 * from the entry: a lucky gift (style 4) with avatar and gradient multiplier, a big gift (style 1)
 * listing collecting users, or a game push with localized text. Both gift layouts format text
 * around an "[obj]" marker, which an asynchronous Glide load later replaces with a 20dp gift
 * image.
 */
package com.syrabex.applive.component.live.party

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syrabex.applive.R
import com.syrabex.applive.component.live.QueueView
import com.syrabex.applive.databinding.LiveViewFloatScrollBinding
import com.syrabex.libbase.utils.LanguageUtil
import com.syrabex.libbase.utils.image.glide.GlideApp
import com.syrabex.libbase.utils.view.ActivityUtil
import com.syrabex.libservice.manager.app.HawkManager
import com.syrabex.libservice.utils.ImageLoader

class PartyFloatScrollView : QueueView<LiveViewFloatScrollBinding, PartyFloatScrollBean, AnimatorSet> {

    private var pageType: Int = 1
    /**
     * Only one listener is held, and each setter call replaces it; while it is null, taps do
     * nothing.
     */
    private var onPartyFloatScrollViewClickListener: PartyFloatScrollClickListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Entry and exit animators run in one playTogether set, and only the exit pair waits via
     * startDelay. The configured duration is therefore counted from the start of the set and
     * includes the 500 ms entry. For example, floatingMsgDuration 3 starts the exit at 3000 ms and
     * finishes it at 3500 ms.
     */
    override fun createAnimator(partyFloatScrollBean: PartyFloatScrollBean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animatorAlphaIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(500)
        // width is read when the set is built; if the view has not been laid out yet, it is 0 and
        // only the fade has a visible effect.
        val animatorTransIn = ObjectAnimator.ofFloat(this, "translationX", width.toFloat(), 0f).setDuration(500)
        animatorAlphaIn.interpolator = DecelerateInterpolator()
        animatorTransIn.interpolator = DecelerateInterpolator()

        val animatorAlphaOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(500)
        val animatorTransOut = ObjectAnimator.ofFloat(this, "translationX", 0f, -width.toFloat()).setDuration(500)
        val startDelay = HawkManager.getInstance().config.floatingMsgDuration * 1000L
        animatorAlphaOut.interpolator = AccelerateInterpolator()
        animatorAlphaOut.startDelay = startDelay
        animatorTransOut.interpolator = AccelerateInterpolator()
        animatorTransOut.startDelay = startDelay

        animatorSet.playTogether(animatorAlphaIn, animatorTransIn, animatorAlphaOut, animatorTransOut)
        return animatorSet
    }

    @SuppressLint("SetTextI18n")
    override fun showView(partyFloatScrollBean: PartyFloatScrollBean) {
        val giftBean = partyFloatScrollBean.giftBean
        // Branches are tried in order, so a gift bean of any other style falls through to the game
        // push check. If nothing matches, the views keep whatever they showed before.
        if (giftBean != null && giftBean.giftMsgStyle == 4) {
            visibility = View.VISIBLE
            mBinding.ivBg.setImageResource(R.drawable.live_lucky_gift_float_scroll_bg)
            mBinding.ivAvatarFrame.visibility = View.VISIBLE
            mBinding.ivAvatar.visibility = View.VISIBLE
            ImageLoader.loadAvatar(mBinding.ivAvatar, giftBean.headUrl)
            mBinding.ivGift.visibility = View.INVISIBLE
            mBinding.ivGame.visibility = View.INVISIBLE
            mBinding.tvRewardAmount.visibility = View.VISIBLE
            // Example: oneGiftMaxMultiple 500 gives "×500", and the span over index 0 to 1 draws
            // the leading sign at two thirds of the text size.
            val tvRewardAmountSS = SpannableString("×" + giftBean.oneGiftMaxMultiple)
            tvRewardAmountSS.setSpan(RelativeSizeSpan(0.666666667f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mBinding.tvRewardAmount.text = tvRewardAmountSS
            // Vertical gradient running from the top of the text down one textSize. With positions
            // 0.7, 0.8 and 1, the first colour fills the top 70% and the last two blend near the
            // bottom.
            val shader = LinearGradient(0f, 0f, 0f, mBinding.tvRewardAmount.textSize,
                intArrayOf(
                    Color.parseColor("#FFF934"),
                    Color.parseColor("#FFDF86"),
                    Color.parseColor("#C49100")),
                floatArrayOf(0.7f, 0.8f, 1f),
                Shader.TileMode.CLAMP)
            mBinding.tvRewardAmount.paint.shader = shader
            // Redraws so that the shader newly set on the paint takes effect.
            mBinding.tvRewardAmount.invalidate()
            mBinding.tvRewardAmountBg.visibility = View.VISIBLE
            // Same text as tvRewardAmount, but with no shader on its paint.
            val tvRewardAmountBgSS = SpannableString("×" + giftBean.oneGiftMaxMultiple)
            tvRewardAmountBgSS.setSpan(RelativeSizeSpan(0.666666667f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mBinding.tvRewardAmountBg.text = tvRewardAmountBgSS
            // Format arguments are the nickname, empty when null, followed by rewardAmount.
            val content =
                String.format(context.getString(R.string.live_lucky_gift_float_scroll_content), giftBean.nickname ?: "", giftBean.rewardAmount)
            val spanContent = SpannableString(content)
            mBinding.tvContent.text = spanContent
            // The formatted text is expected to contain the five-character "[obj]" marker; start
            // and end bound exactly that range for the image span.
            val start = spanContent.indexOf("[obj]")
            val end = spanContent.indexOf("[obj]") + 5
            // The target keeps this same SpannableString, so the span it adds later lands on the
            // text already shown. Until the load finishes, "[obj]" appears as plain text.
            val target = LuckyGiftImageTarget(spanContent, this, start, end)
            // Loaded at 20dp to match the square bounds the target gives the drawable.
            GlideApp.with(context).asBitmap().load(giftBean.giftPic).override(SizeUtils.dp2px(20f)).centerCrop().into(target)
        } else if (giftBean != null && giftBean.giftMsgStyle == 1) {
            visibility = View.VISIBLE
            mBinding.ivBg.setImageResource(R.drawable.live_big_gift_float_scroll_bg)
            mBinding.ivAvatarFrame.visibility = View.INVISIBLE
            mBinding.ivAvatar.visibility = View.INVISIBLE
            mBinding.ivGift.visibility = View.VISIBLE
            ImageLoader.loadImage(mBinding.ivGift, giftBean.giftPic)
            mBinding.ivGame.visibility = View.INVISIBLE
            mBinding.tvRewardAmount.visibility = View.INVISIBLE
            mBinding.tvRewardAmountBg.visibility = View.INVISIBLE
            val nicknameBuilder = StringBuilder()
            // Joins nicknames with single spaces, and a null user adds an empty name. For example,
            // [A, null, B] gives "A  B", while a null or empty list gives "".
            giftBean.collectsUsers?.forEach {
                if (!TextUtils.isEmpty(nicknameBuilder)) {
                    nicknameBuilder.append(" ")
                }
                nicknameBuilder.append(it?.nickname ?: "")
            }
            val content = String.format(context.getString(R.string.live_big_gift_float_scroll_content), giftBean.nickname ?: "", nicknameBuilder.toString(),
                giftBean.amount.toString())
            val spanContent = SpannableString(content)
            mBinding.tvContent.text = spanContent
            val start = spanContent.indexOf("[obj]")
            val end = spanContent.indexOf("[obj]") + 5
            val target = BigGiftImageTarget(spanContent, this, start, end)
            GlideApp.with(context).asBitmap().load(giftBean.giftPic).override(SizeUtils.dp2px(20f)).centerCrop().into(target)
        } else if (partyFloatScrollBean.gamePushBean != null) {
            visibility = View.VISIBLE
            mBinding.ivBg.setImageResource(R.drawable.live_game_float_scroll_bg)
            mBinding.ivAvatarFrame.visibility = View.INVISIBLE
            mBinding.ivAvatar.visibility = View.INVISIBLE
            mBinding.ivGift.visibility = View.INVISIBLE
            mBinding.ivGame.visibility = View.VISIBLE
            // A null floatingUrl is passed on as an empty string; the image corners are rounded
            // with radius 8.
            ImageLoader.loadRoundedImage(mBinding.ivGame, partyFloatScrollBean.gamePushBean.floatingUrl ?: "", 8)
            mBinding.tvRewardAmount.visibility = View.INVISIBLE
            mBinding.tvRewardAmountBg.visibility = View.INVISIBLE
            // A known language without a translation shows no text; other languages fall back to English
            val content =
                StringBuilder().append(partyFloatScrollBean.gamePushBean.user ?: "").append(
                    when (LanguageUtil.getCurrentLanguage()) {
                        "zh_tw" -> partyFloatScrollBean.gamePushBean.contents?.zh_tw
                        "ru" -> partyFloatScrollBean.gamePushBean.contents?.ru
                        "pt" -> partyFloatScrollBean.gamePushBean.contents?.pt
                        "ms" -> partyFloatScrollBean.gamePushBean.contents?.ms
                        "ja" -> partyFloatScrollBean.gamePushBean.contents?.ja
                        "es" -> partyFloatScrollBean.gamePushBean.contents?.es
                        "ar" -> partyFloatScrollBean.gamePushBean.contents?.ar
                        else -> partyFloatScrollBean.gamePushBean.contents?.en
                    } ?: "")
            // The user name is prefixed directly to the chosen message, with no separator between
            // them.
            mBinding.tvContent.text = content.toString()
        }

        // Only a visible view gets the mirroring and the click binding. After hideView has set
        // GONE, an entry that matches no branch leaves both unapplied.
        if (visibility == View.VISIBLE) {
            if (!ActivityUtil.isLTR()) {
                // Mirrors the background image for right-to-left layouts.
                mBinding.ivBg.scaleX = -1f
            }
            // Rebinding on every call makes a tap report the entry currently being shown.
            mBinding.root.setOnClickListener {
                onPartyFloatScrollViewClickListener?.onClick(partyFloatScrollBean)
            }
        }
    }

    /**
     * GONE removes the banner from layout, so the next showView must match a branch and set
     * VISIBLE before the final check passes.
     */
    override fun hideView() {
        visibility = View.GONE
    }

    fun setOnPartyFloatScrollViewClickListener(onPartyFloatScrollViewClickListener: PartyFloatScrollClickListener) {
        this.onPartyFloatScrollViewClickListener = onPartyFloatScrollViewClickListener
    }

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    /**
     * Glide target that replaces the "[obj]" range of the shown lucky gift text with the loaded
     * gift bitmap.
     */
    class LuckyGiftImageTarget(
        private val string: SpannableString,
        private val view: PartyFloatScrollView,
        private val start: Int,
        private val end: Int
    ) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val drawable = BitmapDrawable(view.resources, resource)
            // A 20dp square; WeakDrawableSpan uses these bounds for both the reported width and
            // the vertical centring.
            drawable.setBounds(0, 0,
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(20f))
            string.setSpan(WeakDrawableSpan(drawable), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Reassigning the text makes the TextView pick up the span added after the first
            // setText.
            view.mBinding.tvContent.text = string
        }
    }

    /**
     * Performs the same replacement as LuckyGiftImageTarget, but for the big gift layout.
     */
    class BigGiftImageTarget(
        private val string: SpannableString,
        private val view: PartyFloatScrollView,
        private val start: Int,
        private val end: Int
    ) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val drawable = BitmapDrawable(view.resources, resource)
            drawable.setBounds(0, 0,
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(20f))
            string.setSpan(WeakDrawableSpan(drawable), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            view.mBinding.tvContent.text = string
        }
    }
}
