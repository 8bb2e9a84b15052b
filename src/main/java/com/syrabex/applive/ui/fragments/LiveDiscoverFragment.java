/*
 * Shows a vertical, page-snapping feed of discover users and plays a muted video for the item that
 * fills the screen. RecyclerDataHelper loads pages through the presenter, and iViewDiscoverSuccess
 * receives the presenter's results. When a scroll comes to rest, the code logs the item that was
 * shown, asks for more users near the end of the list, and switches the video. Any other scroll
 * state hides the video holder. Each time the fragment appears it refreshes, unless a bus event
 * has asked it to skip once, and it starts a fake-call request job that is cancelled when the
 * fragment disappears.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import autorefresh.AutoRefreshListener;

import recyclerstate.OnRecycleStateListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.syrabex.applive.R;
import com.syrabex.applive.business.fakecall.FakeCallHelper;
import com.syrabex.applive.databinding.LiveFragmentDiscoverBinding;
import com.syrabex.applive.server.entiey.LiveListMarkBean;
import com.syrabex.applive.ui.adapter.LiveDiscoverAdapter;
import com.syrabex.applive.ui.dialog.LiveDiscoverMaleGuideDialog;
import com.syrabex.applive.ui.presenter.DiscoverPresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.CallMatchManager;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.ui.dialog.RandomMatchDialog;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import recyclerdata.RecyclerDataSource;
import recyclerdata.RecyclerLoadListener;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import app.mvp.contract.DiscoverContract;

@Route(path = "/live/discover")
public class LiveDiscoverFragment extends BasePresenterFragment<LiveFragmentDiscoverBinding, DiscoverPresenter>
        implements DiscoverContract.DiscoverView, AutoRefreshListener {

    /**
     * Set to false only by onUserHomeBack with type 1. The next onFragmentAppear then skips its
     * refresh and sets this back to true, so one return is skipped.
     */
    private boolean isAutoRefresh = true;
    /**
     * Starts true and becomes false after the first successful load. Nothing sets it back to true.
     * Only while it is false does onFragmentAppear offer the guide dialog.
     */
    private boolean isEmpty = true;
    /**
     * Holds the item recorded at the previous idle scroll. The next idle scroll reports it with
     * its click and call flags as they are at that moment, then clears the list.
     */
    private ArrayList<DiscoverBean> showDataList = new ArrayList<>();

    /**
     * 列表
     */
    private LiveDiscoverAdapter mLiveDiscoverAdapter;
    /**
     * Owns refresh and paging for the list, using the presenter as its data source.
     */
    private RecyclerDataHelper<DiscoverBean> mRecyclerDataHelper;
    /**
     * 播放器
     */
    private ExoPlayer mExoPlayer;
    /**
     * Kept in a field so the mask click can read the first visible position directly.
     */
    private MyLinearLayoutManager myLinearLayoutManager;
    /**
     * 任务
     */
    private Job fakeCallRequestJob = null;

    @Override
    protected void findView() {
        super.findView();
        mLiveDiscoverAdapter = new LiveDiscoverAdapter(mContext);
        // The player is built here, before initView, because initView sets its volume and adds its
        // listener. onDestroy releases it.
        mExoPlayer = new ExoPlayer.Builder(mContext).build();
        mBinding.playerView.setPlayer(mExoPlayer);
    }

    @Override
    public void iViewDiscoverSuccess(List<DiscoverBean> data) {
        //只保留最后一条，再追加新数据
        int count = mLiveDiscoverAdapter.getData().size();
        if (count > 1) {
            mLiveDiscoverAdapter.getData().subList(0, count - 1).clear();
        }
        mLiveDiscoverAdapter.getData().addAll(data);
        // Items were both removed and inserted, so the whole data set is notified.
        mLiveDiscoverAdapter.notifyDataSetChanged();
        mBinding.recyclerLoadRefreshView.getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void iViewFakeCalled(UserCommonBean data) {
        ARouter.getInstance().build("/live/callFake")
                .withSerializable("userCommonBean", data)
                .withInt("type", 1)
                .navigation();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle);
        mBinding.holderLayout.setRadius(SizeUtils.dp2px(8));
        // Volume 0 keeps the feed video muted.
        mExoPlayer.setVolume(0f);
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The holder hides while buffering and shows once ready. Other states leave its
                // visibility as it is.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        mBinding.holderLayout.setVisibility(View.GONE);
                        break;
                    case Player.STATE_READY:
                        mBinding.holderLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        myLinearLayoutManager = new MyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerDataHelper = new RecyclerDataHelper
                .Builder<DiscoverBean>()
                .setLoadRefreshView(mBinding.recyclerLoadRefreshView)
                .setLayoutManager(myLinearLayoutManager)
                .setAdapter(mLiveDiscoverAdapter)
                .setDataSource((RecyclerDataSource) getPresenter())
                .setEmptyText(getString(R.string.data_empty))
                .setEmptyImage(R.drawable.live_empty_discover)
                .setSnapHelper(new PagerSnapHelper())
                .setRefreshEnabled(true)
                .setLoadListener(new RecyclerLoadListener() {
                    @Override
                    public void onDataLoaded() {
                        super.onDataLoaded();
                        // A load error does not change isEmpty.
                        isEmpty = false;
                    }

                    @Override
                    public void onLoadError(Throwable e) {
                        super.onLoadError(e);
                    }
                })
                .build();
        mRecyclerDataHelper.refresh();
    }

    @Override
    protected void initListener() {
        mBinding.discoverMaskView.setOnClickListener(v -> {
            // Returns -1 when nothing is laid out, and the range check turns that into a no-op.
            int position = myLinearLayoutManager.findFirstVisibleItemPosition();
            List<DiscoverBean> items = mLiveDiscoverAdapter.getData();
            if (position >= 0 && position < items.size()) {
                LiveRoomNavigator.joinCallRoom(items.get(position).getUserId());
            }
        });
        mLiveDiscoverAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int type = view.getId();
            if (position >= 0 && position <= (mLiveDiscoverAdapter.getData().size() - 1)) {
                DiscoverBean user = mLiveDiscoverAdapter.getData().get(position);
                if (user == null) {
                    return;
                }
                // Each branch sets a click or call flag on the bean, and markShowUserData later
                // reports those flags.
                if (type == R.id.imgCall) {
                    //点击拨打语音
                    HcTracker.get().trackFinalClick(this, "call_user");
                    TrackingManager.getInstance().trackEvent(10001);
                    CallManager.getInstance().startVoiceCall(mContext, user.getUserId());
                    // Posts the same tag that onBusCloseVideo subscribes to, which hides the video
                    // holder when a call starts.
                    RxBus.get().post("", "tabDiscoverCloseVideo");
                    user.setCallUser(true);
                } else if (type == R.id.layoutItem) {
                    //点击进入房间
                    HcTracker.get().trackFinalClick(this, "item_user");
                    LiveRoomNavigator.joinCallRoom(user.getUserId());
                    user.setClickUser(true);
                } else if (type == R.id.tvName) {
                    //点击用户
                    ARouter.getInstance().build("/user/home")
                            .withLong("userId", user.getUserId())
                            .navigation();
                    user.setClickUser(true);
                }
            }
        });
        mBinding.imgCallMatch.setOnClickListener(this::onViewClick);
        mBinding.recyclerLoadRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll changes what plays. Dragging and settling fall through to
                // setPlayData(null).
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerView.getLayoutManager() instanceof MyLinearLayoutManager) {
                    final int fistPos = ((MyLinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // Runs before the new position is used: it reports the previously recorded
                    // item and then records the current one.
                    markShowUserData();
                    // Example: with 6 items and fistPos 5, the presenter refreshes, and
                    // iViewDiscoverSuccess then keeps item 5 as the new first item. A list of 4 or
                    // fewer items never asks for more this way.
                    if (mLiveDiscoverAdapter.getData().size() > 4 && (fistPos > 0 && fistPos == mLiveDiscoverAdapter.getData().size() - 1)) {
                        getPresenter().refreshDiscover();
                    }
                    // -1 (no item fully visible) or an index past the end hides the holder and
                    // leaves the player as it is.
                    if (fistPos >= 0 && fistPos <= mLiveDiscoverAdapter.getData().size() - 1) {
                        DiscoverBean data = mLiveDiscoverAdapter.getData().get(fistPos);
                        setPlayData(data);
                    } else {
                        mBinding.holderLayout.setVisibility(View.GONE);
                    }
                } else {
                    setPlayData(null);
                }
            }
        });
        mBinding.recyclerLoadRefreshView.setRecycleStateListener(new OnRecycleStateListener() {
            @Override
            public void finishRefresh() {
                // After a refresh, the first item plays without waiting for a scroll.
                if (!mLiveDiscoverAdapter.getData().isEmpty()) {
                    setPlayData(mLiveDiscoverAdapter.getData().get(0));
                } else {
                    mBinding.holderLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_live_dismiss_call_hint")
    public void onDismissCallHint(Boolean show) {
        // The Boolean is unboxed, so a null event would throw.
        if (show) {
            mBinding.llDismissCall.llRoot.setVisibility(View.VISIBLE);
            int call_benefit_punishment = HawkManager.getInstance().getConfig().getCall_benefit_punishment();
            // The configured punishment value is passed as a string argument into the title
            // format.
            mBinding.llDismissCall.tvTitle.setText(getString(R.string.live_dialog_dismiss_call_title3, call_benefit_punishment + ""));
        } else {
            mBinding.llDismissCall.llRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAutoRefresh() {
        // Skips the refresh before the view exists, and while the dismiss-call hint is showing, so
        // the list does not reset under the hint.
        if (!this.isCreated()) {
            return;
        }
        if (mBinding.llDismissCall.llRoot.getVisibility() == View.VISIBLE) {
            return;
        }
        setRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExoPlayer != null) {
            mExoPlayer.release();
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tabDiscoverCloseVideo")
    public void onBusCloseVideo(String v) {
        setPlayData(null);
    }

    @Override
    public void onFragmentAppear() {
        super.onFragmentAppear();
        // The guide check runs before the isCreated guard, so it can show even when the rest of
        // this method returns early.
        if (!isEmpty) {
            Guide();
        }
        if (!this.isCreated()) {
            return;
        }
        if (isAutoRefresh) {
            setRefresh();
        } else {
            isAutoRefresh = true;
        }
        // Requests are keyed by the class simple name. hasRequested and the null-job check
        // together stop a second request while one is already started.
        if (!FakeCallHelper.hasRequested(getClass().getSimpleName())) {
            if (fakeCallRequestJob == null) {
                fakeCallRequestJob = FakeCallHelper.requestFakeCall(this, getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onFragmentDisappear() {
        super.onFragmentDisappear();
        if (fakeCallRequestJob != null) {
            // The job is cancelled with no specific cause.
            fakeCallRequestJob.cancel(null);
            fakeCallRequestJob = null;
        }
        // Clearing the key lets the next appearance request again.
        FakeCallHelper.clearRequest(getClass().getSimpleName());
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUserHomeFromType")
    public void onUserHomeBack(Integer type) {
        // The Integer is unboxed, so a null event would throw.
        if (type == 1) {
            isAutoRefresh = false;
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.imgCallMatch) {
            showRandomMatchDialog();
            TrackingManager.getInstance().trackEvent(50002);
        }
    }

    /**
     * The random match dialog over the users of the match list; its button starts the match.
     */
    @SuppressLint("CheckResult")
    private void showRandomMatchDialog() {
        // bindUntilEventDestroy ties the subscription to this fragment's destroy event. Errors are
        // only printed, so a failed list shows no dialog.
        CallMatchManager.getInstance().getCallMatchList()
                .compose(bindUntilEventDestroy())
                .subscribe(users -> {
                    RandomMatchDialog dialog = new RandomMatchDialog(mContext);
                    dialog.setUsers(users);
                    dialog.show();
                }, Throwable::printStackTrace);
    }

    private void Guide() {
        // The flag is stored before the dialog is shown, so the guide appears at most once for as
        // long as the stored value lasts.
        boolean showGuide = KVUtil.get("tagGuideMaleCall", false);
        if (!showGuide) {
            KVUtil.put("tagGuideMaleCall", true);
            new LiveDiscoverMaleGuideDialog(mContext).show();
        }
    }

    /**
     * 上报展示用户数据
     */
    private void markShowUserData() {
        if (!showDataList.isEmpty()) {
            // One timestamp is shared by every bean in this batch. Example: with user id 42 and
            // time 1000, the tag is "42-1000", which links the batch's events together.
            long time = System.currentTimeMillis();
            String tag = UserUtil.getUserId() + "-" + time;
            for (DiscoverBean discoverBean : showDataList) {
                LiveListMarkBean trackBean = new LiveListMarkBean(UserUtil.getUserId(),
                        discoverBean.getUserId(), 1,
                        0, discoverBean.getRating(),
                        discoverBean.getState(), time,
                        discoverBean.isClickUser(),
                        discoverBean.isCallUser(), tag);
                HcTracker.get().track(getTrackName(), "list_show_user_data", "", 0, GsonUtil.toJson(trackBean));
            }
            showDataList.clear();
        }
        RecyclerView recyclerView = mBinding.recyclerLoadRefreshView.getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Records only the first completely visible item, so a half-scrolled position records
        // nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mLiveDiscoverAdapter.getData().size()) {
                DiscoverBean discoverBean = mLiveDiscoverAdapter.getData().get(firstVisibleItemPosition);
                showDataList.add(discoverBean);
            }
        }
    }

    /**
     * 设置视频播放
     */
    private void setPlayData(DiscoverBean user) {
        // A null user or empty URL hides the holder and returns before the player is touched.
        if (user == null || TextUtils.isEmpty(user.getPlayUrl())) {
            mBinding.holderLayout.setVisibility(View.GONE);
            return;
        }
        if (mBinding.holderLayout.getVisibility() == View.GONE) {
            mBinding.holderLayout.setVisibility(View.VISIBLE);
        }
        // Each call replaces the media item and starts playback of the new URL from the beginning.
        mExoPlayer.clearMediaItems();
        MediaItem mediaItem = MediaItem.fromUri(user.getPlayUrl());
        mExoPlayer.setMediaItem(mediaItem);
        mExoPlayer.prepare();
        mExoPlayer.play();
    }

    /**
     * 回到顶部并刷新列表
     */
    private void setRefresh() {
        // Scrolls to the top first, so the refreshed list starts at position 0.
        mBinding.recyclerLoadRefreshView.getRecyclerView().scrollToPosition(0);
        mRecyclerDataHelper.refresh();
    }

    @Override
    protected int getCallSource() {
        return 2;
    }

    @Override
    public String getTrackName() {
        return "DiscoverListPage";
    }

    @Override
    public String getTrackTabName() {
        return "tab_discover";
    }

}
