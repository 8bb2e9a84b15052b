/*
 * Fetches the first page of the main list through MainListPresenter and shows it in a horizontal
 * list. The whole view starts hidden and is hidden again whenever a page comes back empty. After a
 * page arrives, the shown users' ids go to the presenter to fetch online states. Those states come
 * back through onRefreshUserState and are copied onto the shown items. A refresh still running
 * when the view is detached is cancelled and run again on the next attach.
 */
package com.syrabex.appmessage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.appmessage.ui.adapter.MessageTopRankAdapter;
import com.syrabex.appmessage.ui.presenter.MainListPresenter;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.server.entity.MainListBean;

import contract.MainListContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The strip of recommended users on message home: the first page of the main list, with the
 * users' online states; hidden while it is empty.
 */
public class MessageTopRankView extends FrameLayout implements MainListContract.IView {

    private static final String TAG = "MessageTopRankView";

    private final MessageTopRankAdapter adapter;
    private final MainListPresenter presenter;
    /**
     * Disposes the running refresh. It is null when no refresh runs, which is how
     * onDetachedFromWindow decides whether to cancel.
     */
    private Runnable cancelRefresh;
    /**
     * Set only when detaching has cancelled a refresh, and consumed by the next attach.
     */
    private boolean refreshPending;

    public MessageTopRankView(Context context) {
        this(context, null);
    }

    public MessageTopRankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MessageTopRankAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        presenter = new MainListPresenter(this);
        setVisibility(GONE);
    }

    public void refresh() {
        // doOnSubscribe stores the disposable before any result can arrive, so a detach in between
        // can cancel it; both the result and the error path clear it.
        presenter.refresh().doOnSubscribe(d -> cancelRefresh = d::dispose).subscribe(result -> {
            cancelRefresh = null;
            // A null list counts as empty, which hides the view.
            List<MainListBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
            adapter.setNewData(list);
            setVisibility(list.isEmpty() ? GONE : VISIBLE);
            List<Long> ids = new ArrayList<>();
            for (MainListBean bean : list) {
                ids.add(bean.getUserId());
            }
            // An empty page sends no state request.
            if (!ids.isEmpty()) {
                presenter.loadUserStates(ids);
            }
        }, throwable -> {
            cancelRefresh = null;
            L.e(TAG, throwable);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshPending) {
            refreshPending = false;
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cancelRefresh != null) {
            cancelRefresh.run();
            cancelRefresh = null;
            // A view detached while no refresh was running is not refreshed again on re-attach.
            refreshPending = true;
        }
    }

    @Override
    public void onRefreshUserState(Map<Long, MainListBean> map) {
        // Items are matched by userId, so the map must be keyed by user id; users missing from the
        // map keep their old state.
        for (MainListBean bean : adapter.getData()) {
            MainListBean state = map.get(bean.getUserId());
            if (state != null) {
                bean.setState(state.getState());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
