/*
 * Renders one gift message in the party chat list: the sender's nickname, a localized send phrase,
 * the receivers' nicknames, the gift picture with its amount and, when present, the reward text.
 * Each nickname is a clickable span, coloured by sex, that opens that user's details. Gift
 * pictures come from a static bitmap cache shared by all instances. On a cache miss the picture is
 * downloaded, and setText runs again with the stored gift and padding once the bitmap arrives.
 * Arabic text on newer Android versions is wrapped for right-to-left display.
 */
package com.syrabex.applive.component.live.party;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.dialog.PartyUserInfoDialog;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.image.glide.GlideApp;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.utils.SexUtil;
import com.dalrivel.rxbus.RxBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * @description: 语言房评论列表礼物信息
 **/
public class PartyGiftTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Kept together with mPartyGiftBean so the download callback can rebuild the same text.
     */
    private int mLeftPadding;
    /**
     * Static, so every instance shares this cache keyed by picture URL, and entries live until
     * recycle clears it.
     */
    private static final HashMap<String, Bitmap> mBitmaps = new HashMap<>();
    private PartyGiftBean mPartyGiftBean;
    /**
     * A value of 2 posts the tapped user on the RxBus tag for the live room's user dialog; any
     * other value opens PartyUserInfoDialog here.
     */
    public int partyType = 0;

    public PartyGiftTextView(@NonNull Context context) {
        super(context);
    }

    public PartyGiftTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PartyGiftTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Covers index 0 only, replacing the "A" placeholder at the start of the gift text with the
     * picture.
     */
    private void addImage(SpannableString ss, Bitmap bitmap) {
        ss.setSpan(new ImageSpan(getContext(), bitmap, ImageSpan.ALIGN_BASELINE),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void downLoadImage(final String url) {
        // override with one size asks Glide for a square bitmap as wide and as high as the text
        // size, for example 42 px for 42 px text.
        GlideApp.with(this)
                .asBitmap()
                .load(url)
                .override((int) getPaint().getTextSize())
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Stores a copy rather than the bitmap Glide hands over, which Glide may
                        // reuse once this target is released; a URL that is already cached keeps
                        // its first bitmap.
                        if (!mBitmaps.containsKey(url)) {
                            mBitmaps.put(url, resource.copy(resource.getConfig(), false));
                        }
                        // Redraws only if this view still shows a gift with this picture; if it
                        // was bound to another gift meanwhile, the cached bitmap waits for a later
                        // setText.
                        if (Objects.equals(mPartyGiftBean.getGiftPic(), url)) {
                            setText(mPartyGiftBean, mLeftPadding);
                        }
                    }
                });
    }


    /**
     * Returns null for an empty URL and for a URL not yet downloaded.
     */
    private Bitmap getBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return mBitmaps.get(url);
    }



    private ForegroundColorSpan getFemaleColorSpan(){
        return new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.femaleColor));
    }

    private ForegroundColorSpan getMaleColorSpan(){
        return new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.maleColor));
    }

    /**
     * Empties the shared cache for all instances, so later messages download their pictures again.
     */
    public static void recycle() {
        mBitmaps.clear();
    }


    /**
     * Rebuilds the whole line on each call; the download callback calls it again with the stored
     * values, by which time the cache holds the picture.
     */
    public void setText(PartyGiftBean giftBean, int leftPadding) {
        setVisibility(VISIBLE);
        mPartyGiftBean = giftBean;
        mLeftPadding = leftPadding;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String userName = giftBean.getNickname();

        SpannableString nameSpan = new SpannableString(userName);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (partyType == 2){
                    RxBus.get().post(giftBean, "tag_live_room_user_info_dialog");
                }else {
                    PartyUserInfoDialog dialog = new PartyUserInfoDialog(getContext());
                    dialog.setBasicData(giftBean);
                    if (PartyManager.getInstance().isPartyHost()) {
                        dialog.setPartyHost(true);
                    }
                    dialog.show();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                int color;
                if (SexUtil.isFemale(giftBean.getSex())) {
                    color = ContextCompat.getColor(getContext(), R.color.femaleColor);
                } else {
                    color = ContextCompat.getColor(getContext(), R.color.maleColor);
                }
                ds.setColor(color);
            }
        };
        nameSpan.setSpan(clickableSpan, 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(leftPadding > 0){
            // A zero-length span at the start still sets the paragraph's margin: the first line is
            // indented by leftPadding pixels and wrapped lines by 0.
            nameSpan.setSpan(new LeadingMarginSpan.Standard(mLeftPadding, 0), 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(nameSpan);
        // Both format arguments are single spaces inserted at the phrase's placeholders.
        builder.append(String.format(Locale.getDefault(), getContext().getString(R.string.live_party_chat_gift_send), " ", " "));
        List<PartyBasicUserBean> collectsUsers = mPartyGiftBean.getCollectsUsers();
        if (!ListUtil.isEmpty(collectsUsers)) {
            int size = collectsUsers.size();
            for (int i = 0; i < size; i++) {
                PartyBasicUserBean simpleUserInfoBean = collectsUsers.get(i);
                String userName2 = simpleUserInfoBean.getNickname();
                SpannableString ss = new SpannableString(userName2);
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (partyType == 2){
                            RxBus.get().post(simpleUserInfoBean, "tag_live_room_user_info_dialog");
                        }else {
                            PartyUserInfoDialog dialog = new PartyUserInfoDialog(getContext());
                            dialog.setBasicData(simpleUserInfoBean);
                            if (PartyManager.getInstance().isPartyHost()) {
                                dialog.setPartyHost(true);
                            }
                            dialog.show();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        int color;
                        if (SexUtil.isFemale(simpleUserInfoBean.getSex())) {
                            color = ContextCompat.getColor(getContext(), R.color.femaleColor);
                        } else {
                            color = ContextCompat.getColor(getContext(), R.color.maleColor);
                        }
                        ds.setColor(color);
                    }
                };
                ss.setSpan(clickableSpan2, 0, userName2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(ss);
                if (i < size - 1) {
                    // The separator goes only between names, so receivers B, C and D give "B、C、D".
                    builder.append("、");
                }
            }
        }
        // "A" is a placeholder for the picture, so an amount of 5 gives "A x5". When the bitmap is
        // not cached yet, the letter shows until the download triggers a redraw; with no picture
        // URL, the letter stays.
        String giftStr = String.format("A x%s", giftBean.getAmount());
        SpannableString spannableString = new SpannableString(giftStr);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD89")),
                0, giftStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String giftPic = giftBean.getGiftPic();
        if (!TextUtils.isEmpty(giftPic)) {
            Bitmap bitmap = getBitmap(giftPic);
            if (bitmap != null) {
                addImage(spannableString, bitmap);
            } else {
                downLoadImage(giftPic);
            }
        }
        builder.append(spannableString);
        long rewardAmount = giftBean.getRewardAmount();
        // The reward part is added only for a positive reward amount, after a space and in the
        // same highlight colour as the gift text.
        if (rewardAmount > 0) {
            String rewardText = String.format(Locale.getDefault(),
                    getContext().getString(R.string.live_party_gift_reward_chat), rewardAmount,giftBean.getRewardCoins());
            builder.append(" ");
            SpannableString rewardSpan = new SpannableString(rewardText);
            rewardSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD89")),
                    0, rewardSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.append(rewardSpan);
        }

        // For Arabic on Android 8.0 and later, BidiFormatter wraps the whole line using the Arabic
        // locale, so the mixed-direction text is ordered for right-to-left display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && LanguageUtil.isCurrentAr()) {
            BidiFormatter bidiFormatter = BidiFormatter.getInstance( new Locale("ar"));
            CharSequence charSequence = bidiFormatter.unicodeWrap(builder);
            setText(charSequence);
        } else {
            setText(builder);
        }
    }
}
