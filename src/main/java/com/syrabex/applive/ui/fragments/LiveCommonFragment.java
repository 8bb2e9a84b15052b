/*
 * Shows one tab of a paged user list, picked by the injected mType, and wires a RecyclerDataHelper
 * to the presenter, which acts as its page requester. findView must run before initView, because
 * the helper is built from the adapter and layout manager that findView creates; initData then
 * loads the first page. While the list is visible and idle, a repeating timer asks the presenter
 * for the live state of the visible users, and iViewRequestUserStateListSuccess copies the answer
 * onto the cached items. Each time scrolling stops, the completely visible users are recorded and
 * reported as exposure events at the next stop. onFragmentAppear and onFragmentDisappear start and
 * cancel a fake-call request for the recommend and online tabs.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autorefresh.AutoRefreshListener;

import listener.OnRecycleStateListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.applive.R;
import com.syrabex.applive.business.fakecall.FakeCallHelper;
import com.syrabex.applive.databinding.LiveFragmentCommonBinding;
import com.syrabex.applive.server.entiey.CountryBean;
import com.syrabex.applive.server.entiey.LiveListMarkBean;
import com.syrabex.applive.ui.adapter.MainListAdapter;
import com.syrabex.applive.ui.presenter.LiveListPresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.widget.layoutManager.MyGridLayoutManager;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.HotGuideBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.ui.dialog.HotGuideDialog;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import recycler.PageRequester;
import recycler.RecyclerStateHelper;
import recycler.RecyclerStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

import app.mvp.contract.MainListContract;

/**
 * 公共Fragment
 */
@Route(path = "/live/home/common")
public class LiveCommonFragment extends BasePresenterFragment<LiveFragmentCommonBinding, LiveListPresenter> implements
        MainListContract.MainListView, AutoRefreshListener {


    /**
     * Tab type injected by ARouter under key "type"; every branch below compares it to literals
     * such as "recommend", "online", "hot", "like", "new" and "handsomeBoy", and any other value
     * falls through to the default branch.
     */
    @Autowired(name = "type")
    String mType;

    /**
     * 上一次刷新时间戳
     */
    private long mLastRefreshTime;

    /**
     * Lets the first onFragmentAppear skip the timed refresh, since initData has already loaded
     * the first page.
     */
    private boolean isFirst = true;

    /**
     * The same adapter feeds the RecyclerDataHelper, the span lookup and the exposure and state
     * code, which index into its data by position.
     */
    private MainListAdapter mListAdapter;

    public RecyclerDataHelper<MainListBean> mRecyclerDataHelper;
    /**
     * Typed as LinearLayoutManager so it can hold either the single-column manager or the grid
     * from createLayoutManager (a subclass); the state polling reads visible positions from it.
     */
    private LinearLayoutManager mLayoutManager;

    private LiveListPresenter mPresenter;

    /**
     * Optional; when null the scroll listener still tracks scrolling and exposure but skips these
     * callbacks.
     */
    private OnRecycleStateListener mOnRecycleStateListener;

    /**
     * 是否在滚动
     */
    private boolean isScrolling;

    /**
     * Users recorded at the last scroll stop; markShowUserData reports them and clears the list at
     * the next call, so each recorded item is sent once and exposure is reported one stop late.
     */
    private ArrayList<MainListBean> showDataList = new ArrayList<>();

    /**
     * 定时刷新可见用户的状态
     */
    @SuppressLint("CheckResult")
    private void autoRefreshUserState() {
        // Anchors never start polling.
        if (UserUtil.isAnchor()) {
            return;
        }
        // Bound to the destroy event so the ticks stop with the fragment; the empty error handler
        // means an error ends the polling without any action.
        RxUtil.countUp(3)
                .compose(this.bindUntilEventDestroy())
                .subscribe(aLong -> {
                    // Skips ticks while hidden or scrolling, because visible positions are
                    // unstable mid-scroll.
                    if (isFragmentShowing() && !isScrolling) {
                        if (mListAdapter.getItemCount() == 0) {
                            return;
                        }
                        refreshUserState();
                    }
                }, e -> {

                });
    }

    /**
     * 上报已记录的曝光用户，再记录当前完全可见的用户
     */
    private void markShowUserData() {
        // Flushes the previous batch first, then records the current view below.
        if (!showDataList.isEmpty()) {
            long nowTime = System.currentTimeMillis();
            // Every event in one flush shares nowTime and this id, e.g. user 42 at time 5000 gives
            // "42-5000".
            String batchId = UserUtil.getUserId() + "-" + nowTime;
            for (MainListBean mainListBean : showDataList) {
                // 2 for recommend, 3 for online, 0 for every other tab.
                int userListType = 0;
                if ("recommend".equals(mType)) {
                    userListType = 2;
                } else if ("online".equals(mType)) {
                    userListType = 3;
                }
                // 1 when the presenter holds a non-empty keyword, otherwise 0.
                int keywords = 0;
                if (!TextUtils.isEmpty(getPresenter().getKeyword())) {
                    keywords = 1;
                }
                LiveListMarkBean markBean = new LiveListMarkBean(UserUtil.getUserId(), mainListBean.getUserId(), userListType, keywords, mainListBean.getRating(), mainListBean.getState(), nowTime, mainListBean.isClickUser(), mainListBean.isCallUser(), batchId);
                HcTracker.get().track(getTrackName(), "list_show_user_data", "", 0L, GsonUtil.toJson(markBean));
            }

            showDataList.clear();
        }
        // Only completely visible items count; the grid branch is tested first, though both call
        // the same methods.
        RecyclerView.LayoutManager layoutManager = mBinding.loadRefreshView.getRecyclerView().getLayoutManager();
        int firstVisibleItemPosition = 0;
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        // Both ends must be valid indexes; when nothing is fully visible the finder returns -1 and
        // nothing is recorded. With 10 items and range 2..5, four items are checked.
        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mListAdapter.getData().size()
                && lastVisibleItemPosition >= 0 && lastVisibleItemPosition < mListAdapter.getData().size()) {
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                MainListBean mainListBean = mListAdapter.getData().get(i);
                // Items whose user id is 0 are never recorded.
                if (mainListBean.getUserId() == 0) {
                    continue;
                }
                showDataList.add(mainListBean);
            }
        }
    }

    /**
     * 距上次刷新超过5分钟，刷新列表
     */
    private void refresh() {
        long currentTime = System.currentTimeMillis();
        // 5 * 60 * 1000 = 300000 ms; e.g. last refresh at 0, an appear at 200000 does nothing, at
        // 301000 it refreshes. onRefreshSuccess also updates mLastRefreshTime.
        if (currentTime - mLastRefreshTime > 5 * 60 * 1000) {
            mLastRefreshTime = currentTime;
            mRecyclerDataHelper.refresh();
        }
    }

    private void refreshUserState() {
        List<MainListBean> data = mRecyclerDataHelper.getAdapter().getData();
        if (data.isEmpty()) {
            return;
        }
        // Uses partially visible positions, unlike the exposure code; -1 or an end past the data
        // aborts.
        int startPos = mLayoutManager.findFirstVisibleItemPosition();
        int endPos = mLayoutManager.findLastVisibleItemPosition();
        if (startPos < 0 || endPos > data.size() - 1) {
            return;
        }
        List<Long> refreshUserList = new ArrayList<>();
        // Inclusive range: positions 3..6 send four user ids.
        for (int i = startPos; i < endPos + 1; i++) {
            refreshUserList.add(data.get(i).getUserId());
        }
        if (!refreshUserList.isEmpty()) {
            getPresenter().requestUserStateList(refreshUserList);
        }
    }

    @Override
    protected void findView() {
        super.findView();
        mPresenter = getPresenter();
        mPresenter.setType(mType);
        mListAdapter = new MainListAdapter(mContext);
        mListAdapter.setTabType(mType);
        mListAdapter.setPageSource(getTrackName());
        // Anchors on online or handsomeBoy get a single-column list; everyone else gets the
        // two-column grid.
        if ("online".equals(mType) || "handsomeBoy".equals(mType)) {
            if (UserUtil.isAnchor()) {
                mLayoutManager = new MyLinearLayoutManager(mContext);
            } else {
                mLayoutManager = createLayoutManager();
            }
        } else {
            mLayoutManager = createLayoutManager();
        }
        // The hot-guide button shows only for anchors on the recommend tab; a click asks the
        // presenter, whose reply opens the dialog in iViewOnRequestHotGuide.
        if ("recommend".equals(mType) && UserUtil.isAnchor()) {
            mBinding.ivHotGuide.setVisibility(View.VISIBLE);
            mBinding.ivHotGuide.setOnClickListener(v -> {
                getPresenter().requestHotGuide();
            });
        } else {
            mBinding.ivHotGuide.setVisibility(View.GONE);
        }
    }

    private LinearLayoutManager createLayoutManager() {
        // Two spans: an item with a non-empty banner list fills a whole row, others take one
        // column, so a banner at 0 sits alone and items 1 and 2 share the next row.
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MainListBean mainListBean = mListAdapter.getData().get(position);
                if (!ListUtil.isEmpty(mainListBean.getBannerBeans())) {
                    return 2;
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected int getCallSource() {
        // Returns a fixed call-source number per tab; hot returns 27 when the landing page has a
        // recommend type, else 13; unknown tabs return 0.
        if ("hot".equals(mType)) {
            if (!TextUtils.isEmpty(UserUtil.getUserInfo().getLandingPage().getRecommendType())) {
                return 27;
            }
            return 13;
        } else if ("like".equals(mType)) {
            return 5;
        } else if ("new".equals(mType)) {
            return 12;
        } else if ("online".equals(mType)) {
            return 4;
        } else if ("recommend".equals(mType)) {
            return 3;
        } else if ("handsomeBoy".equals(mType)) {
            return 26;
        }
        return 0;
    }

    @Override
    public String getTrackName() {
        // Hot and unknown tabs share the default page name.
        if ("recommend".equals(mType)) {
            return "PopularListPage";
        } else if ("new".equals(mType)) {
            return "NewusersListPage";
        } else if ("online".equals(mType)) {
            return "OnlineListPage";
        } else if ("like".equals(mType)) {
            return "LikeListPage";
        } else if ("handsomeBoy".equals(mType)) {
            return "handsomeBoyPage";
        }
        return "DiscoverListPage";
    }

    @Override
    public String getTrackTabName() {
        // Same mapping as getTrackName, with tab names for the tracker.
        if ("new".equals(mType)) {
            return "tab_newusers";
        } else if ("online".equals(mType)) {
            return "tab_online";
        } else if ("like".equals(mType)) {
            return "tab_like";
        } else if ("recommend".equals(mType)) {
            return "tab_popular";
        } else if ("handsomeBoy".equals(mType)) {
            return "tab_handsome_boy";
        }
        return "tab_discover";
    }

    @Override
    public void iViewFakeCalled(UserCommonBean userBean) {
        // Opens the fake-call screen with the user passed as a serializable extra and type 0.
        ARouter.getInstance()
                .build("/live/callFake")
                .withSerializable("userCommonBean", userBean)
                .withInt("type", 0)
                .navigation();
    }

    @Override
    public void iViewRequestUserStateListSuccess(Map<Long, MainListBean> map) {
        // Handles the reply to requestUserStateList, and reads the visible range again because the
        // list may have moved since the request.
        List<MainListBean> data = mRecyclerDataHelper.getAdapter().getData();
        if (data.isEmpty()) {
            return;
        }
        // Drops the reply while scrolling; the next timer tick asks again.
        if (isScrolling) {
            return;
        }
        int startPos = mLayoutManager.findFirstVisibleItemPosition();
        int endPos = mLayoutManager.findLastVisibleItemPosition();
        if (startPos < 0 || endPos > mListAdapter.getItemCount() - 1) {
            return;
        }
        // Only call visibility, state and video price are copied; users missing from the map keep
        // their cached values.
        for (int j = startPos; j <= endPos; j++) {
            MainListBean cacheBean = data.get(j);
            MainListBean remoteBean = map.get(cacheBean.getUserId());
            if (remoteBean == null) {
                continue;
            }
            cacheBean.setShowCall(remoteBean.isShowCall());
            cacheBean.setState(remoteBean.getState());
            cacheBean.setCallVideoPrice(remoteBean.getCallVideoPrice());
        }
        // Count is end - start + 1, e.g. 3..6 updates four rows.
        mRecyclerDataHelper.getAdapter().notifyItemRangeChanged(startPos, endPos - startPos + 1);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes straight to the helper, bypassing the five-minute gate in refresh.
        mRecyclerDataHelper.refresh();
    }

    @Override
    protected void initListener() {
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.layoutItemView) {
                MainListBean item = mListAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // State 1 joins the call room at once, with no click tracking and no clickUser
                // flag.
                if (item.getState() == 1) {
                    LiveRoomNavigator.joinCallRoom(item.getUserId());
                    return;
                }
                RouteNavigator.navigateToUserHome(item.getUserId());
                HcTracker.get().trackFinalClick(getTrackName(), "item_user");
                // The flag is sent with this user's next exposure event.
                item.setClickUser(true);
            }
        });
        mBinding.loadRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE; each stop records exposure.
                isScrolling = (newState != 0);
                if (!isScrolling) {
                    markShowUserData();
                }
                if (mOnRecycleStateListener == null) {
                    return;
                }
                // onScrollStart only while moving and not at the top; idle or at the top gives
                // onScrollEnd.
                if (isScrolling && recyclerView.canScrollVertically(-1)) {
                    //RecyclerView滚动中且未到顶部
                    mOnRecycleStateListener.onScrollStart();
                } else {
                    mOnRecycleStateListener.onScrollEnd();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Turning off change animations lets the polled state updates redraw rows in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.loadRefreshView.getRecyclerView().getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Needs mLayoutManager and mListAdapter from findView; the presenter must implement
        // PageRequester, or the cast throws.
        mRecyclerDataHelper = new RecyclerDataHelper.Builder<MainListBean>()
                .setRefreshView(mBinding.loadRefreshView)
                .setLayoutManager(mLayoutManager).setAdapter(mListAdapter)
                .setRequester((PageRequester<MainListBean>) getPresenter())
                .setEnableLoadMore(true)
                .setStateListener(new RecyclerStateListener() {

                    @Override
                    public void onStart() {
                        RecyclerStateHelper.onStart(this);
                    }

                    @Override
                    public void onSuccess() {
                        RecyclerStateHelper.onSuccess(this);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        RecyclerStateHelper.onError(this, throwable);
                    }

                    @Override
                    public void onRefreshStart() {
                        RecyclerStateHelper.onRefreshStart(this);
                    }

                    @Override
                    public void onRefreshError(Throwable throwable) {
                        RecyclerStateHelper.onRefreshError(this, throwable);
                    }

                    @Override
                    public void onDataLoaded(int size) {
                        RecyclerStateHelper.onDataLoaded(this, size);
                    }

                    @Override
                    public void onRefreshSuccess() {
                        // Starts the five-minute gate; if no exposure batch is pending, marking is
                        // posted so it runs after the new rows are laid out.
                        mLastRefreshTime = System.currentTimeMillis();
                        if (showDataList.isEmpty()) {
                            mBinding.loadRefreshView.post(() -> {
                                markVisibleUsers();
                            });
                        }
                    }

                    private void markVisibleUsers() {
                        markShowUserData();
                    }

                    @Override
                    public void onLoadMoreEnd() {
                        RecyclerStateHelper.onLoadMoreEnd(this);
                    }
                }).build();

        // Started after the helper is built, since refreshUserState reads mRecyclerDataHelper.
        autoRefreshUserState();
    }

    @Override
    public void onAutoRefresh() {
        // Ignored before creation and while the dismiss-call hint is visible.
        if (!isCreated()) {
            return;
        }
        if (mBinding.llDismissCall.llRoot.getVisibility() == View.VISIBLE) {
            return;
        }
        mRecyclerDataHelper.refresh();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_live_dismiss_call_hint")
    public void onDismissCallHint(Boolean showCall) {
        // True shows the hint, with the configured threshold formatted into its title; false hides
        // it.
        if (showCall) {
            mBinding.llDismissCall.llRoot.setVisibility(View.VISIBLE);
            int threshold = HawkManager.getInstance().getConfig().getCall_benefit_punishment();
            mBinding.llDismissCall.tvTitle.setText(getString(R.string.live_dialog_dismiss_call_title3, threshold + ""));
        } else {
            mBinding.llDismissCall.llRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentAppear() {
        super.onFragmentAppear();

        // Every appear after the first refreshes, subject to the five-minute gate.
        if (!isFirst) {
            refresh();
        }
        isFirst = false;

        // The tracked flag is true only while the recommend tab is visible; onFragmentDisappear
        // clears it.
        if ("recommend".equals(mType)) {
            HawkManager.getInstance().setTrackedC(true);
        }

        if ("recommend".equals(mType) || "online".equals(mType)) {
            // At most one pending request: only when no fake call has happened for this tab and no
            // job is running.
            if (!FakeCallHelper.hasFakeCalled(mType) && fakeCallRequestJob == null) {
                fakeCallRequestJob = FakeCallHelper.requestFakeCall(this, mType);
            }
        }
    }

    @Override
    public void onFragmentDisappear() {
        super.onFragmentDisappear();

        if ("recommend".equals(mType)) {
            HawkManager.getInstance().setTrackedC(false);
        }

        if ("recommend".equals(mType) || "online".equals(mType)) {
            // Cancels any pending request and resets the tab's fake-call status, so the next
            // appear can request again.
            if (fakeCallRequestJob != null) {
                fakeCallRequestJob.cancel(null);
                fakeCallRequestJob = null;
            }
            FakeCallHelper.resetFakeCall(mType);
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagLiveSelectCountry")
    public void onSelectCountry(CountryBean countryBean) {
        if (mPresenter != null && countryBean != null) {
            // Only showType 1 is handled. Type 0 filters by country, type 1 by language, type 2
            // clears both; each reloads, and other types do nothing.
            if (countryBean.getShowType() != 1) {
                return;
            }
            if (countryBean.getType() == 0) {
                mPresenter.setCountry(countryBean.getCountry());
                mPresenter.setLanguageCode("");
                mRecyclerDataHelper.refresh();
            } else if (countryBean.getType() == 1) {
                mPresenter.setCountry("");
                mPresenter.setLanguageCode(countryBean.getLanguageCode());
                mRecyclerDataHelper.refresh();
            } else if (countryBean.getType() == 2) {
                mPresenter.setCountry("");
                mPresenter.setLanguageCode("");
                mRecyclerDataHelper.refresh();
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void iViewOnOffRechargeInfo(OffRechargeBean bean) {

    }

    @Override
    public void iViewOnRequestHotGuide(HotGuideBean bean) {
        // Shows the hot-guide answer that was requested by the ivHotGuide click.
        HotGuideDialog hotGuideDialog = new HotGuideDialog(mContext, bean);
        hotGuideDialog.show();
    }

    public void setOnRecycleStateListener(OnRecycleStateListener onListener) {
        this.mOnRecycleStateListener = onListener;
    }

    /**
     * Non-null while a fake-call request is pending; set in onFragmentAppear and cleared in
     * onFragmentDisappear.
     */
    private Job fakeCallRequestJob = null;
}
