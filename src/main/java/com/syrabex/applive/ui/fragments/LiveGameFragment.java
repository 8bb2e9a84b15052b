package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.databinding.LiveFragmentGameBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.ui.adapter.LiveGameListAdapter;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libservice.server.request.GameListRequest;

import scrolllistener.OnRecycleStateListener;

/**
 * The home tab's game page: the games the server offers at the live entrance, in
 * LiveGameListAdapter. Scrolling the list is reported to the listener that hides the home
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
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mOnRecycleStateListener == null) {
                    return;
                }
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
        LiveApiRepo.get().requestGameList(GameListRequest.LIVE_ENTER)
                .r0(bindUntilEventDestroy())
                .E5(list -> mAdapter.setNewData(list), e -> {
                });
    }

    public void setOnRecyclerStateListener(OnRecycleStateListener listener) {
        this.mOnRecycleStateListener = listener;
    }
}
