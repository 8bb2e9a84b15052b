/*
 * Extends the banner row so each banner reports to a BannerListener. After the base builds one
 * view per banner, setData tells the listener each banner is shown. It then replaces each view's
 * tap handler so a tap first reports the click and then opens the banner's link, if it has one.
 * This class keeps its own visibility for empty data and applies it after the base's.
 */
package com.syrabex.libservice.component.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.syrabex.libservice.server.entity.BannerBean;

import java.util.List;

import banner.BannerListener;

/**
 * The banner row of a page (BannerBean pictures): a listener hears each banner shown and tapped;
 * with no banners the view takes the visibility set for that case (GONE unless set).
 */
public class BannerView extends PartyBannerView<BannerBean> {

    private BannerListener listener;
    private int emptyVisibility = GONE;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * The space after the last banner.
     */
    public void setIndicatorEndMargin(int margin) {
        // The margin becomes the end padding of the scroll view itself, with its other paddings
        // kept.
        setPaddingRelative(getPaddingStart(), getPaddingTop(), margin, getPaddingBottom());
    }

    public void setVisibilityForEmptyData(int visibility) {
        this.emptyVisibility = visibility;
        if (getData().isEmpty()) {
            setVisibility(visibility);
        }
    }

    @Override
    public void setData(List<BannerBean> list) {
        super.setData(list);
        List<BannerBean> data = getData();
        if (data.isEmpty()) {
            setVisibility(emptyVisibility);
            return;
        }
        // The base's only child is the row of banner views, one per banner in data's order.
        ViewGroup row = (ViewGroup) getChildAt(0);
        for (int i = 0; i < row.getChildCount() && i < data.size(); i++) {
            BannerBean banner = data.get(i);
            View item = row.getChildAt(i);
            item.setOnClickListener(v -> onBannerClick(banner));
            if (listener != null) {
                // This is reported again on every setData, for each banner listed.
                listener.onBannerShow(banner);
            }
        }
    }

    private void onBannerClick(BannerBean banner) {
        if (listener != null) {
            listener.onBannerClick(banner);
        }
        // A banner without a link still reports the tap but opens nothing.
        if (!TextUtils.isEmpty(banner.getHrefLink())) {
            openLink(banner.getHrefLink());
        }
    }
}
