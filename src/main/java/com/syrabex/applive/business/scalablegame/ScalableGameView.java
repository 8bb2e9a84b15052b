package com.syrabex.applive.business.scalablegame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrabex.applive.component.banner.ClientSpecialPartyBannerView;
import com.syrabex.applive.databinding.LiveViewScalableGameBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.ui.widget.PartyGameBoxView;
import com.syrabex.libbase.base.view.BaseRxView;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.request.GameListRequest;
import com.syrabex.live.api.ScalableGameInfoBean;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 融合游戏: the room's own game (the room variable's game type) played in a page over the room,
 * with a copy of the room's bottom menu (gift, more, game box). Scaling it down hides it and keeps
 * the game loaded; the game's page is the half-screen address of the room's game of that type.
 */
@SuppressLint("CheckResult")
public class ScalableGameView extends BaseRxView<LiveViewScalableGameBinding> {

    private ScalableGameState state = ScalableGameState.DESTROY;
    private Function1<ScalableGameState, Unit> onStateChangeListener;
    private ScalableGameInfoBean gameInfoBean;
    private ClientSpecialPartyBannerView gameBannerView;
    private long objectId;

    private final MenuGift menuGift = new MenuGift();
    private final MenuMore menuMore = new MenuMore();
    private final MenuGameBox menuGameBox = new MenuGameBox();

    public ScalableGameView(Context context) {
        super(context);
    }

    public ScalableGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        setVisibility(GONE);
        mBinding.viewGameWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivScale.setOnClickListener(v -> hide());
    }

    /**
     * Loads the room's game; it shows on {@link #show()}.
     *
     * @param objectId the party detail id the game page is opened for
     */
    public void init(ScalableGameScene scene, ScalableGameInfoBean gameInfoBean,
                     ClientSpecialPartyBannerView gameBannerView, long objectId) {
        this.gameInfoBean = gameInfoBean;
        this.gameBannerView = gameBannerView;
        this.objectId = objectId;
        setState(ScalableGameState.INIT);
        LiveApiRepo.get().requestGameList(GameListRequest.PARTY_ENTER)
                .compose(bindUntilEventDetach())
                .subscribe(games -> {
                    for (GameBean game : games) {
                        if (state != ScalableGameState.DESTROY && gameInfoBean.getGameType() != null
                                && game.getId() == gameInfoBean.getGameType()) {
                            mBinding.viewGameWeb.loadUrl(game.getHalfScreenAddress() + "&objectId=" + objectId);
                            return;
                        }
                    }
                }, throwable -> destroy());
    }

    /**
     * The room's game banners make way for the game while it shows.
     */
    public void show() {
        if (state == ScalableGameState.DESTROY) {
            return;
        }
        setVisibility(VISIBLE);
        if (gameBannerView != null) {
            gameBannerView.setVisibility(GONE);
        }
        setState(ScalableGameState.SHOW);
    }

    public void hide() {
        if (state != ScalableGameState.SHOW) {
            return;
        }
        setVisibility(GONE);
        if (gameBannerView != null) {
            gameBannerView.setVisibility(VISIBLE);
        }
        setState(ScalableGameState.HIDE);
    }

    /**
     * Unloads the game; another game opens in its place.
     */
    public void destroy() {
        if (state == ScalableGameState.DESTROY) {
            return;
        }
        setVisibility(GONE);
        if (gameBannerView != null) {
            gameBannerView.setVisibility(VISIBLE);
        }
        mBinding.viewGameWeb.loadUrl("about:blank");
        setState(ScalableGameState.DESTROY);
    }

    /**
     * Unloads the game and forgets the room it was loaded for.
     */
    public void release() {
        destroy();
        onStateChangeListener = null;
        gameInfoBean = null;
        gameBannerView = null;
        objectId = 0;
    }

    public ScalableGameState getState() {
        return state;
    }

    public void setOnStateChangeListener(Function1<ScalableGameState, Unit> listener) {
        this.onStateChangeListener = listener;
    }

    private void setState(ScalableGameState newState) {
        state = newState;
        if (onStateChangeListener != null) {
            onStateChangeListener.invoke(newState);
        }
    }

    /**
     * Another room game is about to open: this one steps aside.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_room_game_cancel")
    public void onRoomGameStart(Object data) {
        hide();
    }

    public MenuGift getMenuGift() {
        return menuGift;
    }

    public MenuMore getMenuMore() {
        return menuMore;
    }

    public MenuGameBox getMenuGameBox() {
        return menuGameBox;
    }

    /** The gift button of the game's menu. */
    public class MenuGift {
        public View getNewLabelView() {
            return mBinding.ivGiftNewLabel;
        }

        public AnimatorView getIconView() {
            return mBinding.avGift;
        }

        public View getGiftView() {
            return mBinding.rlGift;
        }
    }

    /** The "more" button of the game's menu. */
    public class MenuMore {
        public View getMoreView() {
            return mBinding.ivMore;
        }
    }

    /** The game box of the game's menu. */
    public class MenuGameBox {
        public PartyGameBoxView getGameBoxView() {
            return mBinding.viewGameBox;
        }
    }
}
