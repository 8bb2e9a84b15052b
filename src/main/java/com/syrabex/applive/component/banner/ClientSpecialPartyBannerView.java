package com.syrabex.applive.component.banner;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.syrabex.libservice.component.banner.PartyBannerView;
import com.syrabex.libservice.server.entity.BannerBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The party room's game banners. A banner whose link names a game (its gameId parameter) opens it
 * only when the game-show listener lets it; with no banners the view takes the visibility set
 * for empty data.
 */
public class ClientSpecialPartyBannerView extends PartyBannerView<BannerBean> {

    private int visibilityForEmptyData = GONE;
    private Function1<Integer, Boolean> onGameShowInterceptListener;

    public ClientSpecialPartyBannerView(Context context) {
        super(context);
    }

    public ClientSpecialPartyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClientSpecialPartyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerData(List<BannerBean> list) {
        setData(list);
        if (getData().isEmpty()) {
            setVisibility(visibilityForEmptyData);
        }
    }

    public void setVisibilityForEmptyData(int visibility) {
        visibilityForEmptyData = visibility;
        if (getData().isEmpty()) {
            setVisibility(visibility);
        }
    }

    public void setIndicatorEndMargin(int margin) {
        setPaddingRelative(getPaddingStart(), getPaddingTop(), margin, getPaddingBottom());
    }

    /**
     * Asked with the game id before a game banner opens; false keeps it closed.
     */
    public void setOnGameShowInterceptListener(Function1<Integer, Boolean> listener) {
        onGameShowInterceptListener = listener;
    }

    @Override
    protected void openLink(String link) {
        Integer gameId = gameIdOf(link);
        if (gameId != null && onGameShowInterceptListener != null
                && !Boolean.TRUE.equals(onGameShowInterceptListener.invoke(gameId))) {
            return;
        }
        super.openLink(link);
    }

    private static Integer gameIdOf(String link) {
        String gameId = Uri.parse(link).getQueryParameter("gameId");
        if (gameId == null) {
            return null;
        }
        try {
            return Integer.valueOf(gameId);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
