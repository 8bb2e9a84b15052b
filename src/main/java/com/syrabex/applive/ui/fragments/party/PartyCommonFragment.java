package com.syrabex.applive.ui.fragments.party;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.applive.databinding.LiveFragmentPartyCommonBinding;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.applive.ui.adapter.PartyCommonAdapter;
import com.syrabex.libbase.base.fragment.BaseFragment;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.router.RouterHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.function.Consumer;

import listener.OnRecycleStateListener;

/**
 * The home list of open parties (the party home list, page 1, type 1). Tapping a party's poster
 * enters it. The list's scrolling is told to the listener set here.
 */
public class PartyCommonFragment extends BaseFragment<LiveFragmentPartyCommonBinding> {

    private PartyCommonAdapter mAdapter;

    private OnRecycleStateListener mOnRecycleStateListener;

    private Consumer<List<PartyHomeBean>> mOnPartiesListener;

    private String mCountry;
    private String mLanguage;

    /** The list's load under way: a newer filter's load replaces it, so a late answer can't undo it. */
    private Disposable mLoading;

    @Override
    protected void initView() {
        mAdapter = new PartyCommonAdapter(mContext);
        RecyclerView recyclerView = mBinding.loadRefreshView.getRecyclerView();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initListener() {
        mBinding.loadRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (mOnRecycleStateListener == null) {
                    return;
                }
                // Moving and not at the top counts as scrolling; stopping or the top ends it.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && recyclerView.canScrollVertically(-1)) {
                    mOnRecycleStateListener.onScrollStart();
                } else {
                    mOnRecycleStateListener.onScrollEnd();
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PartyHomeBean item = mAdapter.getItem(position);
            if (item == null || item.getUserBasic() == null) {
                return;
            }
            // The party id is the host's user id.
            RouterHelper.getCallService().openPartyRoomSimple((int) item.getUserBasic().getUserId(), item.getPartyType());
        });
    }

    @Override
    protected void initData() {
        loadParties();
    }

    /**
     * Narrows the list to the parties whose host is of the country or speaks the language (null:
     * any) and loads it again.
     */
    public void setFilter(String country, String language) {
        mCountry = country;
        mLanguage = language;
        loadParties();
    }

    /** Told each list the server sends. */
    public void setOnPartiesListener(Consumer<List<PartyHomeBean>> listener) {
        mOnPartiesListener = listener;
    }

    public void setOnRecycleStateListener(OnRecycleStateListener listener) {
        mOnRecycleStateListener = listener;
    }

    /**
     * The connection is back: the list is loaded again.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagServiceNetWork")
    public void onBusNetworkState(Boolean connected) {
        if (connected != null && connected && mBinding != null) {
            loadParties();
        }
    }

    private void loadParties() {
        PartyCommonListRequest request = new PartyCommonListRequest(1);
        request.setType(1);
        request.setCountry(mCountry);
        request.setLanguage(mLanguage);
        if (mLoading != null) {
            mLoading.dispose();
        }
        mLoading = LiveApiRepo.get().requestPartyHomeList(request)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(result -> {
                    mAdapter.setNewData(result.getList());
                    if (mOnPartiesListener != null) {
                        mOnPartiesListener.accept(mAdapter.getData());
                    }
                }, e -> L.e(TAG, e));
    }
}
