/*
 * Stacks views in one frame, in drawing order: the avatar, a frame image over it, a level badge at
 * bottom centre, a state dot at bottom end, and a country flag at top end that is added when first
 * needed. Every part except the avatar starts hidden and is shown by its own setter. Glide crops
 * the avatar and the flag to circles. The URL forms of setFrameData show or hide the frame
 * picture. The level form hides the picture and shows the badge, and isEnableFrame reports whether
 * the picture is up.
 */
package com.syrabex.libservice.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.live.LiveStateView;
import com.syrabex.libservice.server.entity.UserPropInfoBean;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * A round avatar with the user's avatar frame over it, an optional level badge and country, and
 * a state dot.
 */
public class PortraitImageView extends FrameLayout {

    private final ImageView avatarView;
    private final ImageView frameView;
    private final LiveStateView stateDotView;
    private final AttributionView levelView;
    private String country;
    private ImageView countryView;

    public PortraitImageView(Context context) {
        this(context, null);
    }

    public PortraitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        // The avatar fills the view until setPortraitDimensions gives it its own size.
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        frameView.setVisibility(GONE);
        // The frame image always keeps the full size of the view, so it surrounds an avatar that
        // has been made smaller or padded inside it.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        levelView = new AttributionView(context);
        levelView.setVisibility(GONE);
        addView(levelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        stateDotView = new LiveStateView(context);
        stateDotView.setVisibility(GONE);
        addView(stateDotView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void loadCircleImage(String url) {
        Glide.with(avatarView).load(url).apply(RequestOptions.circleCropTransform()).into(avatarView);
    }

    public void loadCircleImage(int res) {
        Glide.with(avatarView).load(res).apply(RequestOptions.circleCropTransform()).into(avatarView);
    }

    /**
     * With a placeholder while it loads; borderDp is the gap kept around the avatar.
     */
    public void loadCircleImage(String url, int placeholder, int borderDp) {
        // borderDp in pixels: 4 dp at density 3 is 12 px. The padding stays for later loads, since
        // the other overloads leave it alone.
        int padding = (int) (borderDp * getResources().getDisplayMetrics().density);
        avatarView.setPadding(padding, padding, padding, padding);
        // The placeholder also stands in when loading fails.
        Glide.with(avatarView).load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder)
                .error(placeholder)
                .into(avatarView);
    }

    /**
     * The frame of the user's props; none when there is no frame.
     */
    public void setFrameData(UserPropInfoBean propInfo) {
        // With no prop info, the frame is hidden.
        setFrameData(propInfo == null ? null : propInfo.getAvatarFrame());
    }

    public void setFrameData(String frameUrl) {
        // A null or empty URL hides the frame, so isEnableFrame then reports false.
        if (TextUtils.isEmpty(frameUrl)) {
            frameView.setVisibility(GONE);
            return;
        }
        frameView.setVisibility(VISIBLE);
        ImageLoader.load(frameView, frameUrl);
    }

    /**
     * No frame picture: the level badge shows the charm level for women (sex 1), the rich level
     * otherwise.
     */
    public void setFrameData(int richLevel, int charmLevel, int sex) {
        // Hides any frame picture so it does not cover the badge. For example, sex 1 with charm 5
        // shows Lv.5 in the charm colour, and any other sex shows the rich level.
        frameView.setVisibility(GONE);
        levelView.setVisibility(VISIBLE);
        if (sex == 1) {
            levelView.setView(AttributionView.TYPE_CHARM, charmLevel);
        } else {
            levelView.setView(AttributionView.TYPE_RICH, richLevel);
        }
    }

    public boolean isEnableFrame() {
        return frameView.getVisibility() == VISIBLE;
    }

    /**
     * Shows the badge with the level only, keeping whatever background colour it last had.
     */
    public void setPartyLevel(int level) {
        levelView.setVisibility(VISIBLE);
        levelView.setValue(level);
    }

    public void setCountryImage(String country) {
        this.country = country;
        // Shows no flag; the country goes only into the view's content description.
        setContentDescription(country);
    }

    public LiveStateView getStateDotView() {
        return stateDotView;
    }

    public void setPortraitDimensions(int width, int height) {
        LayoutParams params = (LayoutParams) avatarView.getLayoutParams();
        params.width = width;
        params.height = height;
        // Centre gravity keeps a smaller avatar in the middle, under the full-size frame image.
        params.gravity = Gravity.CENTER;
        avatarView.setLayoutParams(params);
    }

    /**
     * The country flag in a small circle at the avatar's top end; 0 hides it.
     */
    public void setCircleBorderCountryImage(int flagRes) {
        setCircleBorderCountryImage(flagRes, 0);
    }

    /**
     * As {@link #setCircleBorderCountryImage(int)}, with borderDp of white ring around the flag.
     */
    public void setCircleBorderCountryImage(int flagRes, int borderDp) {
        // A value of 0 hides a flag already made and creates nothing.
        if (flagRes == 0) {
            if (countryView != null) {
                countryView.setVisibility(GONE);
            }
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The flag view is made once, 16 dp square (48 px at density 3), and later calls reuse it.
        if (countryView == null) {
            countryView = new ImageView(getContext());
            int size = (int) (16 * density);
            addView(countryView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        int padding = (int) (borderDp * density);
        countryView.setPadding(padding, padding, padding, padding);
        // With a border, the white oval background shows through the padding as a ring; without
        // one, the background is cleared.
        countryView.setBackgroundResource(borderDp > 0 ? R.drawable.shape_oval_ffffff : 0);
        countryView.setVisibility(VISIBLE);
        Glide.with(countryView).load(flagRes).apply(RequestOptions.circleCropTransform()).into(countryView);
    }
}
