/*
 * Binds the gift panel layout to typed fields, checking every required child view before a binding
 * object is made. The inflate overloads create the layout from a resource, optionally add it to a
 * parent, and pass the new root to bind. bind looks up twenty-two views in a fixed order beneath
 * that root. It throws on the first one that is missing and casts the root to ConstraintLayout
 * only once every lookup has succeeded. getRoot then hands back that same ConstraintLayout, so
 * callers can add it to a hierarchy or use its layout API without a cast.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libbase.widget.pager.AutoHeightViewPager;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.gift.GiftRecipientsView;
import com.syrabex.libservice.component.indicator.GiftIndicatorView;
import com.syrabex.libservice.component.tab.GiftTabLayout;
import com.syrabex.libservice.component.text.MarqueeTextView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

/**
 * The private constructor leaves bind as the only way to make an instance, so every field has
 * passed a null check.
 */
public final class ViewGiftPage2Binding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that class; getRoot narrows its
     * return type to match.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final MarqueeTextView giftMarqueeTV;
    /**
     * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View giftRecipientSpaceView;
    @NonNull
    public final GiftRecipientsView giftRecipientView;
    @NonNull
    public final ImageView imgGiftLink;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView imgPrivilegeGuideGift;
    @NonNull
    public final GiftIndicatorView indicator;
    @NonNull
    public final ImageView ivGiftBanner;
    @NonNull
    public final ImageView ivGiftNumberIconForMy;
    @NonNull
    public final BLImageView ivSendForMy;
    @NonNull
    public final ConstraintLayout layoutGift;
    @NonNull
    public final ConstraintLayout layoutGiftHint;
    @NonNull
    public final BLFrameLayout layoutGiftNumberForMy;
    /**
     * Also a plain View; the lookup needs only the ID, not a particular widget class.
     */
    @NonNull
    public final View outsideView;
    @NonNull
    public final TextView rechargeCoin;
    @NonNull
    public final RecyclerView rvGiftNumber;
    @NonNull
    public final GiftTabLayout tabLayout;
    @NonNull
    public final BLTextView tvGiftNumberForMy;
    @NonNull
    public final ImageView tvSend;
    @NonNull
    public final AutoHeightViewPager viewPager;

    /**
     * Parameter order must match the argument list in bind. Many neighbours share a type (several
     * ImageView and ConstraintLayout), so a swapped pair would compile and silently bind the wrong
     * views.
     */
    private ViewGiftPage2Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout clParent,
            @NonNull MarqueeTextView giftMarqueeTV, @NonNull View giftRecipientSpaceView,
            @NonNull GiftRecipientsView giftRecipientView, @NonNull ImageView imgGiftLink,
            @NonNull ImageView imgIcon, @NonNull ImageView imgPrivilegeGuideGift,
            @NonNull GiftIndicatorView indicator, @NonNull ImageView ivGiftBanner,
            @NonNull ImageView ivGiftNumberIconForMy, @NonNull BLImageView ivSendForMy,
            @NonNull ConstraintLayout layoutGift, @NonNull ConstraintLayout layoutGiftHint,
            @NonNull BLFrameLayout layoutGiftNumberForMy, @NonNull View outsideView,
            @NonNull TextView rechargeCoin, @NonNull RecyclerView rvGiftNumber,
            @NonNull GiftTabLayout tabLayout, @NonNull BLTextView tvGiftNumberForMy,
            @NonNull ImageView tvSend, @NonNull AutoHeightViewPager viewPager) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.clParent = clParent;
        this.giftMarqueeTV = giftMarqueeTV;
        this.giftRecipientSpaceView = giftRecipientSpaceView;
        this.giftRecipientView = giftRecipientView;
        this.imgGiftLink = imgGiftLink;
        this.imgIcon = imgIcon;
        this.imgPrivilegeGuideGift = imgPrivilegeGuideGift;
        this.indicator = indicator;
        this.ivGiftBanner = ivGiftBanner;
        this.ivGiftNumberIconForMy = ivGiftNumberIconForMy;
        this.ivSendForMy = ivSendForMy;
        this.layoutGift = layoutGift;
        this.layoutGiftHint = layoutGiftHint;
        this.layoutGiftNumberForMy = layoutGiftNumberForMy;
        this.outsideView = outsideView;
        this.rechargeCoin = rechargeCoin;
        this.rvGiftNumber = rvGiftNumber;
        this.tabLayout = tabLayout;
        this.tvGiftNumberForMy = tvGiftNumberForMy;
        this.tvSend = tvSend;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftPage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGiftPage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false. With a non-null parent, the root still receives LayoutParams
        // generated by that parent, but attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.view_gift_page2, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException
            // before any binding happens.
            parent.addView(root);
        }
        // Binds against the inflated root, not the parent, so the parent's other children cannot
        // be picked up by the lookups.
        return bind(root);
    }

    @NonNull
    public static ViewGiftPage2Binding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // A null result breaks out of this block, which skips the return. The code after the block
        // runs only on that failure path.
        missingId: {
            // Worked case: if the first four lookups succeed but giftRecipientView is absent, id
            // equals R.id.giftRecipientView at the break. The message names that ID, and later
            // views are not searched.
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.giftMarqueeTV;
            MarqueeTextView giftMarqueeTV = ViewBindings.findChildViewById(rootView, id);
            if (giftMarqueeTV == null) {
                break missingId;
            }

            id = R.id.giftRecipientSpaceView;
            View giftRecipientSpaceView = ViewBindings.findChildViewById(rootView, id);
            if (giftRecipientSpaceView == null) {
                break missingId;
            }

            id = R.id.giftRecipientView;
            GiftRecipientsView giftRecipientView = ViewBindings.findChildViewById(rootView, id);
            if (giftRecipientView == null) {
                break missingId;
            }

            id = R.id.imgGiftLink;
            ImageView imgGiftLink = ViewBindings.findChildViewById(rootView, id);
            if (imgGiftLink == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.imgPrivilegeGuideGift;
            ImageView imgPrivilegeGuideGift = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivilegeGuideGift == null) {
                break missingId;
            }

            id = R.id.indicator;
            GiftIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivGiftBanner;
            ImageView ivGiftBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftBanner == null) {
                break missingId;
            }

            id = R.id.ivGiftNumberIconForMy;
            ImageView ivGiftNumberIconForMy = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftNumberIconForMy == null) {
                break missingId;
            }

            id = R.id.ivSendForMy;
            BLImageView ivSendForMy = ViewBindings.findChildViewById(rootView, id);
            if (ivSendForMy == null) {
                break missingId;
            }

            id = R.id.layoutGift;
            ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
            if (layoutGift == null) {
                break missingId;
            }

            id = R.id.layoutGiftHint;
            ConstraintLayout layoutGiftHint = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiftHint == null) {
                break missingId;
            }

            id = R.id.layoutGiftNumberForMy;
            BLFrameLayout layoutGiftNumberForMy = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiftNumberForMy == null) {
                break missingId;
            }

            id = R.id.outsideView;
            View outsideView = ViewBindings.findChildViewById(rootView, id);
            if (outsideView == null) {
                break missingId;
            }

            id = R.id.rechargeCoin;
            TextView rechargeCoin = ViewBindings.findChildViewById(rootView, id);
            if (rechargeCoin == null) {
                break missingId;
            }

            id = R.id.rvGiftNumber;
            RecyclerView rvGiftNumber = ViewBindings.findChildViewById(rootView, id);
            if (rvGiftNumber == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            GiftTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvGiftNumberForMy;
            BLTextView tvGiftNumberForMy = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNumberForMy == null) {
                break missingId;
            }

            id = R.id.tvSend;
            ImageView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.viewPager;
            AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups are non-null. The cast comes last, so a
            // root that is not a ConstraintLayout fails with ClassCastException only after every
            // child was found.
            return new ViewGiftPage2Binding((ConstraintLayout) rootView, bottomLayout, clParent,
                    giftMarqueeTV, giftRecipientSpaceView, giftRecipientView, imgGiftLink, imgIcon,
                    imgPrivilegeGuideGift, indicator, ivGiftBanner, ivGiftNumberIconForMy,
                    ivSendForMy, layoutGift, layoutGiftHint, layoutGiftNumberForMy, outsideView,
                    rechargeCoin, rvGiftNumber, tabLayout, tvGiftNumberForMy, tvSend, viewPager);
        }
        // getResourceName gives the ID's full package:type/entry name. An ID unknown to these
        // resources would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view; fixing it may reveal the next missing one on the
        // following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
