/*
 * Shows an anchor ranking list chosen by listType, with PageHelper loading pages through
 * AnchorRankingPresenter into LiveAnchorRankAdapter. After each load, the current user's entry and
 * rank are shown in mRankItemView, and the first three entries are moved out of the adapter into
 * the LiveRankTopView header.
 */
package com.syrabex.applive.ui.fragments;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.component.header.LiveRankItemView;
import com.syrabex.applive.component.header.LiveRankTopView;
import com.syrabex.applive.databinding.LiveFragmentRankListBinding;
import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.applive.ui.adapter.LiveAnchorRankAdapter;
import com.syrabex.applive.ui.presenter.AnchorRankingPresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;

import paging.PageHelper;
import app.mvp.contract.AnchorRankingContract;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/live/rank/anchor")
public class AnchorRankingFragment extends BasePresenterFragment<LiveFragmentRankListBinding, AnchorRankingPresenter>
    implements AnchorRankingContract.AnchorRankingView {

  /**
   * Injected by ARouter; 1, 2 and 3 choose the tracking name, 3 also shows the question in the
   * header, and the value is passed to the presenter as the rank type.
   */
  @Autowired(name = "listType")
  int mListType;

  private PageHelper<LiveAnchorRankAdapter, AnchorRankingBean> mListDataHelper;
  RefreshRecyclerView mRefreshRecyclerView;
  private LiveAnchorRankAdapter mAdapter;
  LiveRankItemView mRankItemView;
  private LiveRankTopView mTopView;

  @Override
  protected void findView() {
    super.findView();
    mRefreshRecyclerView = mBinding.recycler;
    mRankItemView = mBinding.viewRankItem;
    mTopView = new LiveRankTopView(mContext);
  }

  @Override
  public String getTrackName() {
    // Any other type falls back to the parent's tracking name.
    switch (mListType) {
      case 1:
        return "CharmDayRankList";
      case 2:
        return "CharmMonthRankList";
      case 3:
        return "CharmWeekRankList";
    }
    return super.getTrackName();
  }

  @Override
  protected void initListener() {
    // initMyData must run before setTopView, since it reads ranks from list positions before the
    // first three entries are removed.
    mListDataHelper.setOnLoadFinishedListener(() -> {
      initMyData();
      setTopView();
    });

    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      int id = view.getId();
      AnchorRankingBean item = mAdapter.getData().get(position);
      if (item != null) {
        if (id == R.id.layoutRankList) {
          ARouter.getInstance().build("/user/home").withLong("userId", item.getUserId()).navigation();
          // Tracking only follows a click on the row layout with a non-null item.
          HcTracker.get().trackFinalClick(this, "ranking_item_user");
        }
      }
    });
  }

  @Override
  protected void initView() {
    BarUtils.addMarginTopEqualStatusBarHeight(mBinding.holderView);

    if (mListType == 3) {
      mTopView.showQuestion();
    }

    AnchorRankingPresenter presenter = getPresenter();
    // The adapter comes from PageHelper, so mAdapter and the header are set only after the helper
    // exists.
    mListDataHelper = new PageHelper<>(mRefreshRecyclerView, LiveAnchorRankAdapter.class, presenter);
    mAdapter = (LiveAnchorRankAdapter) mListDataHelper.getAdapter();
    mAdapter.addHeaderView(mTopView);

    mRefreshRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
    mRefreshRecyclerView.setAdapter(mAdapter);

    mListDataHelper.setEmptyText("");

    presenter.setRankType(mListType);
  }

  @Override
  protected void initData() {
    mRefreshRecyclerView.autoRefresh();
  }

  /**
   * The rank is index + 1 on the full list; the view is made visible only when the current user's
   * id is found.
   */
  private void initMyData() {
    List<AnchorRankingBean> data = mAdapter.getData();
    int size = data.size();
    for (int i = 0; i < size; i++) {
      AnchorRankingBean user = data.get(i);
      if (user.getUserId() == UserUtil.getUserId()) {
        mRankItemView.setVisibility(View.VISIBLE);
        mRankItemView.initData(user, i + 1);
        return;
      }
    }
  }

  /**
   * For example, 5 entries leave 2 in the list and put 3 in the header; 2 entries move both and
   * leave the list empty.
   */
  private void setTopView() {
    int size = mAdapter.getData().size();
    if (size > 0) {
      List<AnchorRankingBean> userKingBeanList = new ArrayList<>();
      int newSize = Math.min(3, size);
      for (int i = 0; i < newSize; i++) {
        userKingBeanList.add(mAdapter.getData().get(i));
      }
      // Clearing the subList removes those entries from the adapter's own data, so
      // notifyDataSetChanged is needed to redraw.
      mAdapter.getData().subList(0, newSize).clear();
      mAdapter.notifyDataSetChanged();
      mTopView.setData(userKingBeanList);
    }
  }
}
