/*
 * Lists the games offered at the live entrance and opens the one tapped. initView creates the list
 * and adapter, initListener wires taps and scroll reports, and initData loads the list once for
 * the fragment's life. openGame reports the click and then picks the launch path by the game's
 * address type. The scroll listener is optional and set from outside.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.baishungame.api.GameApi;
import com.syrabex.baishungame.api.GameApi2;
import com.syrabex.baishungame.api.GameLauncher;
import com.syrabex.baishungame.api.GameSourceType;
import com.syrabex.applive.databinding.LiveFragmentGameBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.ui.adapter.LiveGameListAdapter;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.request.GameListRequest;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.modernize.api.interfaces.WebGameService;
import com.syrabex.modernize.api.interfaces.WebGameServiceKt;
import com.syrabex.modernize.api.interfaces.WebGameSourceType;

import scrolllistener.OnRecycleStateListener;
import stat.GameStatistics;
import stat.StatConstants;

/**
 * The home tab's game page: the games the server offers at the live entrance, in
 * LiveGameListAdapter; a tapped game opens. Scrolling the list is reported to the listener that hides the home
 * buttons.
 */
@Route(path = "/live/game")
public class LiveGameFragment extends BaseRxFragment<LiveFragmentGameBinding> {

    private LiveGameListAdapter mAdapter;
    private OnRecycleStateListener mOnRecycleStateListener;

    @Override
    protected void initView() {
        mAdapter = new LiveGameListAdapter(mContext);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> openGame(mAdapter.getItem(position)));
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mOnRecycleStateListener == null) {
                    return;
                }
                // Scroll start is sent only while moving and not at the top; at the top or when
                // idle, end is sent, e.g. dragging down at the top sends end.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && recyclerView.canScrollVertically(-1)) {
                    mOnRecycleStateListener.onScrollStart();
                } else {
                    mOnRecycleStateListener.onScrollEnd();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Bound to the fragment's destroy, not the view's; a failure is only logged and the list
        // stays empty.
        LiveApiRepo.get().requestGameList(GameListRequest.LIVE_ENTER)
                .compose(bindUntilEventDestroy())
                .subscribe(list -> mAdapter.setNewData(list), e -> {
                    Log.e("LiveGameFragment", "requestGameList failed", e);
                });
    }

    /**
     * Opens a tapped game as the "me" page's game list does: address type 3 through the game
     * module's launcher, 4 through the web game service, any other as a link.
     */
    private void openGame(GameBean item) {
        // A game without an address is neither reported nor opened.
        if (item == null || TextUtils.isEmpty(item.getAddress())) {
            return;
        }
        // The click is reported before launching, even when the launcher turns out to be missing.
        GameStatistics.reportGameClick((long) item.getId(), StatConstants.GameSource.GAME_CENTER);
        if (item.getAddressType() == 3) {
            GameLauncher gameLauncher = GameApi.getGameLauncher();
            // Without a game launcher nothing opens for type 3.
            if (gameLauncher != null) {
                // The source is set before the launch so the game module records it as the game
                // center.
                GameApi2.setSourceType(GameSourceType.GAME_CENTER);
                gameLauncher.launchGame(requireActivity(), item.getId(), item.getName(), item.getAddress());
            }
        } else if (item.getAddressType() == 4) {
            // The web game service comes from the router and is cast to WebGameService.
            WebGameService gameService = (WebGameService) ARouter.getInstance().build("/app/main/WebGame").navigation();
            WebGameServiceKt.setCurrentWebGameSourceType(WebGameSourceType.GAME_CENTER);
            // It gets the top activity, the address, the name, the user's area code, the user id
            // twice and the game id.
            gameService.launch(ActivityUtils.getTopActivity(), false, item.getAddress(), item.getName(),
                    UserUtil.getUser().getAreaCode(), UserUtil.getUserId(), UserUtil.getUserId(), item.getId());
        } else {
            // Any other type opens the address through the app's URL routing.
            RouteNavigator.navigateByUrlDefault(item.getAddress());
        }
    }

    public void setOnRecyclerStateListener(OnRecycleStateListener listener) {
        this.mOnRecycleStateListener = listener;
    }
}
