package com.syrabex.libservice.component.banner;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A row of banners of one place (the BannerRequestEnum they were asked for): each banner's picture,
 * opening its link when tapped; hidden while there are none.
 */
public class PartyBannerView<T> extends HorizontalScrollView {

    private final LinearLayout container;
    private final List<T> data = new ArrayList<>();
    private BannerRequestEnum bannerRequestEnum;
    private boolean touching;
    private int emptyVisibility = GONE;
    private Function1<Integer, Boolean> gameShowInterceptListener;

    public PartyBannerView(Context context) {
        this(context, null);
    }

    public PartyBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
        setVisibility(GONE);
    }

    /**
     * The holder that makes each banner's view, for a banner view of its own kind; null shows each
     * banner's picture.
     */
    protected BannerViewHolder<T> getCustomViewHolder() {
        return null;
    }

    /**
     * Whether a finger is on the banners now, so that a parent leaves the gesture to them.
     */
    public boolean isDisallow() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens a tapped banner's link.
     */
    protected void openLink(String link) {
        // A link to a game (its gameId parameter) opens only when the listener lets that game show.
        String gameId = Uri.parse(link).getQueryParameter("gameId");
        if (gameShowInterceptListener != null && !TextUtils.isEmpty(gameId) && TextUtils.isDigitsOnly(gameId)
                && !Boolean.TRUE.equals(gameShowInterceptListener.invoke(Integer.valueOf(gameId)))) {
            return;
        }
        RouteNavigator.navigateByUrlWithSource(link, bannerRequestEnum == null ? 0 : bannerRequestEnum.getPosition());
    }

    public void setBannerRequestEnum(BannerRequestEnum bannerRequestEnum) {
        this.bannerRequestEnum = bannerRequestEnum;
    }

    /**
     * The space kept free at the end of the banner row (pixels), where the pages' indicator sits.
     */
    public void setIndicatorEndMargin(int margin) {
        container.setPaddingRelative(container.getPaddingStart(), container.getPaddingTop(), margin,
                container.getPaddingBottom());
    }

    /**
     * The visibility the view takes when it has no banners (GONE unless set).
     */
    public void setVisibilityForEmptyData(int visibility) {
        emptyVisibility = visibility;
        if (data.isEmpty()) {
            setVisibility(visibility);
        }
    }

    /**
     * Asked with a game's id before a banner opens that game; false keeps it closed.
     */
    public void setOnGameShowInterceptListener(Function1<Integer, Boolean> listener) {
        gameShowInterceptListener = listener;
    }

    public BannerRequestEnum getBannerRequestEnum() {
        return bannerRequestEnum;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        data.clear();
        container.removeAllViews();
        if (list != null) {
            data.addAll(list);
        }
        // Each page takes the view's size where its layout fixes one, else the screen's width and a
        // quarter of it.
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : getResources().getDisplayMetrics().widthPixels;
        int height = params != null && params.height > 0 ? params.height : width / 4;
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            BannerViewHolder<T> holder = getCustomViewHolder();
            if (holder != null) {
                View view = holder.createView(getContext(), i, item);
                holder.bindView(getContext(), i, item);
                if (item instanceof BannerBean && !TextUtils.isEmpty(((BannerBean) item).getHrefLink())) {
                    String link = ((BannerBean) item).getHrefLink();
                    view.setOnClickListener(v -> openLink(link));
                }
                container.addView(view, new LinearLayout.LayoutParams(width, height));
                continue;
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (item instanceof BannerBean) {
                BannerBean banner = (BannerBean) item;
                ImageLoader.loadImage(imageView, banner.getImageUrl());
                if (!TextUtils.isEmpty(banner.getHrefLink())) {
                    imageView.setOnClickListener(v -> openLink(banner.getHrefLink()));
                }
            }
            container.addView(imageView, new LinearLayout.LayoutParams(width, height));
        }
        setVisibility(data.isEmpty() ? emptyVisibility : VISIBLE);
    }
}
