package com.syrabex.apphome.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.List;

/**
 * The floating banner of the main screen: the first banner of the home page, shown over the
 * screen while the home tab is open, opening its link when tapped. The banners are loaded once
 * and again after {@link #clear()}; when they arrive the screen is asked to refresh.
 */
public class HomeUtilHelper {

    private final Activity activity;
    private ImageView floatView;
    private BannerBean banner;
    private boolean loading;
    private Runnable onRefresh;

    public HomeUtilHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Puts the (hidden) floating banner at the bottom end of the screen.
     */
    public void setup() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || floatView != null) {
            return;
        }
        int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.bottomMargin = size + size / 2;
        floatView = new ImageView(activity);
        floatView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        floatView.setVisibility(View.GONE);
        floatView.setOnClickListener(v -> {
            if (banner != null && !TextUtils.isEmpty(banner.getHrefLink())) {
                RouteNavigator.navigateByUrlDefault(banner.getHrefLink());
            }
        });
        content.addView(floatView, params);
    }

    /**
     * Shows the banner when the home tab is open, hides it otherwise; loads it when there is none.
     */
    public void refresh() {
        if (floatView == null) {
            return;
        }
        HawkManager hawk = HawkManager.getInstance();
        boolean onHome = hawk.defaultTab.equals(hawk.homeTab);
        if (banner == null) {
            floatView.setVisibility(View.GONE);
            load();
            return;
        }
        floatView.setVisibility(onHome ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the banner and forgets it, so the next refresh loads it again (after a payment the
     * offers change).
     */
    public void clear() {
        banner = null;
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void setOnRefresh(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    @SuppressLint("CheckResult")
    private void load() {
        if (loading) {
            return;
        }
        loading = true;
        ServiceApiRepo.get()
                .requestBanners(BannerRequestEnum.BannerHomePage.INSTANCE)
                .subscribe(this::onBannersLoaded, this::onBannersError);
    }

    private void onBannersLoaded(List<BannerBean> list) {
        loading = false;
        if (list == null || list.isEmpty() || activity.isFinishing()) {
            return;
        }
        banner = list.get(0);
        ImageLoader.loadImage(floatView, banner.getImageUrl());
        if (onRefresh != null) {
            onRefresh.run();
        }
    }

    private void onBannersError(Throwable throwable) {
        loading = false;
    }
}
