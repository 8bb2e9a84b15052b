/*
 * Shows recommended parties in a two-column grid under a heading pushed below the status bar.
 * update() asks the presenter to load; the view implements PartyContract.PartyView, and the list
 * comes back through iViewRecommendLikeParty. That callback fills the adapter and shows either the
 * grid or the no-room group. Poster taps are passed to a PosterClickListener set from outside.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.BarUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LivePartyRecommendLikeBinding;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.ui.adapter.PartyCommonAdapter;
import com.syrabex.applive.ui.presenter.PartyRecommendLikePresenter;
import com.syrabex.libbase.base.view.BasePresenterView;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libbase.widget.layoutManager.MyGridLayoutManager;

import java.util.List;

import app.mvp.contract.PartyContract;

public class PartyRecommendLikeView extends BasePresenterView<LivePartyRecommendLikeBinding, PartyRecommendLikePresenter>
        implements PartyContract.PartyView {

    private PartyCommonAdapter mAdapter;

    public PartyRecommendLikeView(Context context) {
        super(context);
    }

    public PartyRecommendLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findView() {
        super.findView();
        mAdapter = new PartyCommonAdapter(getContext(), true);

        // A top margin equal to the status bar height keeps the heading from drawing under the
        // status bar.
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewUtil.setTopMargin(mBinding.tvMightLike, statusHeight);
    }

    @Override
    protected void initView() {
        mBinding.partyRecommendLikeRecycler.setAdapter(mAdapter);
        mBinding.partyRecommendLikeRecycler.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the poster image are passed on; other child clicks in the item are
            // ignored here.
            if (view.getId() == R.id.imgPoster) {
                PartyHomeBean partyHomeBean = (PartyHomeBean) mAdapter.getData().get(position);
                // The listener is optional; until setItemListener is called, poster taps do
                // nothing.
                if (mListener != null) {
                    mListener.onPosterClick(position, partyHomeBean);
                }
            }
        });
    }

    @Override
    public void iViewRecommendLikeParty(List<PartyHomeBean> partyHomeBeans) {
        // A null result leaves the current grid and visibility untouched, while an empty list
        // switches to the no-room group.
        if (partyHomeBeans == null) {
            return;
        }
        mAdapter.setNewData(partyHomeBeans);
        if (partyHomeBeans.size() == 0) {
            mBinding.partyRecommendLikeRecycler.setVisibility(GONE);
            mBinding.groupNoRoom.setVisibility(VISIBLE);
        } else {
            mBinding.partyRecommendLikeRecycler.setVisibility(VISIBLE);
            mBinding.groupNoRoom.setVisibility(GONE);
        }
    }

    private PosterClickListener mListener;

    public void setItemListener(PosterClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 事件拦截，交给自身处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // As in the chat view, asks ancestors not to intercept, so gestures inside the grid stay
        // with this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }


    public void update() {
        getPresenter().requestRecommendLikeParty();
    }

    public interface PosterClickListener {
        void onPosterClick(int position, PartyHomeBean data);
    }
}
