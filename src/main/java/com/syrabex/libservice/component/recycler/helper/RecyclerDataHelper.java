/*
 * Binds a RecyclerView and its adapter to a RecyclerDataSource. refresh replaces the adapter's
 * data with the source's first page. When load-more is on, scrolling to the list's end appends the
 * next page, until a page comes back empty. Three flags and one Disposable form the shared state:
 * refresh cancels any request in flight and clears the flags, and loadMore is skipped while
 * anything is loading or after the end was reached. Every result is delivered on the main thread
 * and reported to the optional state and load listeners. An empty list gets an empty view that is
 * built when first needed.
 */
package com.syrabex.libservice.component.recycler.helper;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.component.recycler.view.RecyclerLoadRefreshView;
import com.syrabex.libservice.server.impl.bean.ListResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import recycler.RecyclerStateListener;
import recyclerdata.RecyclerDataSource;
import recyclerdata.RecyclerLoadListener;

/**
 * Runs a list from a data source: the first page on loadData/refresh (and on a pull, where the
 * view can be pulled), the next page when the list is scrolled to its end, an empty view when
 * there is nothing to show, and the listeners told of each step.
 */
public class RecyclerDataHelper<T> {

    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout refreshLayout;
    private final BaseQuickAdapter<T, ?> adapter;
    private final RecyclerDataSource<T> source;
    private final boolean loadMoreEnabled;
    private final boolean showEmptyView;
    private final String emptyText;
    private final int emptyImage;
    private final RecyclerStateListener stateListener;
    private final RecyclerLoadListener loadListener;
    /**
     * The one request in flight, either a refresh or a next page; refresh disposes it so a late
     * page from before the refresh is never appended.
     */
    private Disposable loading;
    private boolean loadingMore;
    /**
     * Set by an empty page and cleared only by refresh, so no further page is requested until the
     * next refresh.
     */
    private boolean noMore;
    /**
     * True from the start of refresh until its result or error; together with loadingMore it keeps
     * loadMore from starting a second request.
     */
    private boolean refreshing;

    @SuppressWarnings("unchecked")
    private RecyclerDataHelper(Builder<T> builder) {
        View view = builder.view;
        // The view is cast to SwipeRefreshLayout here, so a RefreshRecyclerView must be one. Any
        // other view that is not a RecyclerLoadRefreshView must itself be a RecyclerView, or the
        // cast fails.
        if (view instanceof RefreshRecyclerView) {
            recyclerView = ((RefreshRecyclerView) view).getRecyclerView();
            refreshLayout = (SwipeRefreshLayout) view;
        } else if (view instanceof RecyclerLoadRefreshView) {
            recyclerView = ((RecyclerLoadRefreshView) view).getRecyclerView();
            refreshLayout = null;
        } else {
            recyclerView = (RecyclerView) view;
            refreshLayout = null;
        }
        // The builder accepts an adapter of any subtype of T, and items from the source are added
        // to it as T.
        adapter = (BaseQuickAdapter<T, ?>) builder.adapter;
        source = builder.source;
        loadMoreEnabled = builder.loadMoreEnabled;
        emptyText = builder.emptyText;
        emptyImage = builder.emptyImage;
        // Giving empty text or an empty image turns the empty view on even without
        // setShowEmptyView(true).
        showEmptyView = builder.showEmptyView || emptyText != null || emptyImage != 0;
        stateListener = builder.stateListener;
        loadListener = builder.loadListener;

        // Without a layout manager from the builder, the list gets a vertical LinearLayoutManager.
        recyclerView.setLayoutManager(builder.layoutManager != null ? builder.layoutManager
                : new LinearLayoutManager(recyclerView.getContext()));
        if (builder.snapHelper != null) {
            builder.snapHelper.attachToRecyclerView(recyclerView);
        }
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            // refreshEnabled defaults to true; disabling it turns off the pull gesture, while
            // refresh() can still be called from code.
            refreshLayout.setEnabled(builder.refreshEnabled);
            refreshLayout.setOnRefreshListener(this::refresh);
        }
        if (loadMoreEnabled) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // Fires only on forward scrolling with no room left in either direction. For a
                    // vertical list canScrollHorizontally(1) is false, so this reduces to reaching
                    // the bottom while scrolling down; for a horizontal list it reduces to
                    // reaching the right end.
                    if ((dy > 0 || dx > 0) && !view.canScrollVertically(1) && !view.canScrollHorizontally(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public BaseQuickAdapter<T, ?> getAdapter() {
        return adapter;
    }

    /**
     * Loads the first page.
     */
    public void loadData() {
        // Same as refresh: paging state is reset before the first page is requested.
        refresh();
    }

    public void refresh() {
        // Disposing drops the result of a running request, including a next-page load, which is
        // why loadingMore is reset right after.
        if (loading != null) {
            loading.dispose();
        }
        loadingMore = false;
        noMore = false;
        refreshing = true;
        if (refreshLayout != null) {
            // Shows the spinner for refreshes started from code too, not only for a pull.
            refreshLayout.setRefreshing(true);
        }
        if (stateListener != null) {
            stateListener.onStart();
            stateListener.onRefreshStart();
        }
        // Results are observed on the main thread, so the callbacks below update the adapter and
        // the flags there.
        loading = source.refresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshed, this::onRefreshError);
    }

    private void loadMore() {
        // Skipped during a first-page load, while the pull spinner shows, after an empty page, or
        // while another page is loading. A later scroll to the end tries again.
        if (loadingMore || noMore || refreshing || (refreshLayout != null && refreshLayout.isRefreshing())) {
            return;
        }
        loadingMore = true;
        if (stateListener != null) {
            stateListener.onStart();
        }
        // Nothing is disposed here, unlike in refresh: the guard above ensures no other request is
        // running.
        loading = source.loadMore()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMoreLoaded, this::onMoreError);
    }

    /**
     * Takes the row out of the list, e.g. after the server has removed it.
     */
    public void removeItem(int position) {
        // BaseAdapter rows are removed through its own removeAt, other adapters through remove; a
        // list left empty then gets the empty view.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter<T, ?>) adapter).removeAt(position);
        } else {
            adapter.remove(position);
        }
        if (adapter.getData().isEmpty()) {
            showEmpty();
        }
    }

    private void onRefreshed(List<T> list) {
        refreshing = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The page is copied, so later adds and removes on the adapter never change the list the
        // source returned.
        adapter.setNewData(new ArrayList<>(list));
        if (list.isEmpty()) {
            showEmpty();
        }
        // The listener order is onDataLoaded with the page size, then onSuccess, then
        // onRefreshSuccess. An empty page still counts as success, with a size of 0.
        if (stateListener != null) {
            stateListener.onDataLoaded(list.size());
            stateListener.onSuccess();
            stateListener.onRefreshSuccess();
        }
        if (loadListener != null) {
            loadListener.onDataLoaded();
        }
    }

    private void onRefreshError(Throwable throwable) {
        refreshing = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The previous rows stay on error; the empty view appears only when there were none.
        if (adapter.getData().isEmpty()) {
            showEmpty();
        }
        if (stateListener != null) {
            stateListener.onError(throwable);
            stateListener.onRefreshError(throwable);
        }
        if (loadListener != null) {
            loadListener.onLoadError(throwable);
        }
    }

    private void onMoreLoaded(List<T> list) {
        loadingMore = false;
        // An empty page marks the end: the adapter shows its end state and loadMore stops until
        // the next refresh. The data and load listeners are not called for it.
        if (list.isEmpty()) {
            noMore = true;
            adapter.loadMoreEnd();
            if (stateListener != null) {
                stateListener.onLoadMoreEnd();
            }
            return;
        }
        adapter.addData(list);
        if (stateListener != null) {
            stateListener.onDataLoaded(list.size());
            stateListener.onSuccess();
        }
        if (loadListener != null) {
            loadListener.onDataLoaded();
        }
    }

    private void onMoreError(Throwable throwable) {
        // The flag is cleared without setting noMore, so the next scroll to the end requests the
        // next page again.
        loadingMore = false;
        if (stateListener != null) {
            stateListener.onError(throwable);
        }
        if (loadListener != null) {
            loadListener.onLoadError(throwable);
        }
    }

    private void showEmpty() {
        // The empty view is built on first need and then stays set on the adapter, so later calls
        // return here; when the empty view is off, nothing is built.
        if (!showEmptyView || adapter.getEmptyView() != null) {
            return;
        }
        LinearLayout emptyView = new LinearLayout(recyclerView.getContext());
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        // The image goes above the text; either part is left out when it was not given.
        if (emptyImage != 0) {
            ImageView image = new ImageView(recyclerView.getContext());
            image.setImageResource(emptyImage);
            emptyView.addView(image);
        }
        if (emptyText != null) {
            TextView text = new TextView(recyclerView.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(emptyText);
            emptyView.addView(text);
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Turns a requester of ListResult pages into a source of lists.
     */
    private static <T> RecyclerDataSource<T> fromRequester(paging.PageRequester<T> requester) {
        return new RecyclerDataSource<T>() {
            @Override
            public Observable<List<T>> refresh() {
                return requester.refresh().map(RecyclerDataHelper::listOf);
            }

            @Override
            public Observable<List<T>> loadMore() {
                return requester.loadMore().map(RecyclerDataHelper::listOf);
            }
        };
    }

    private static <T> List<T> listOf(ListResult<T> result) {
        // A page without a list becomes an empty list, which onMoreLoaded treats as the end.
        return result.getList() == null ? new ArrayList<>() : result.getList();
    }

    public static class Builder<T> {

        /**
         * Must be set before build, because the constructor uses the RecyclerView taken from it
         * right away.
         */
        private View view;
        private RecyclerView.LayoutManager layoutManager;
        private BaseQuickAdapter<? extends T, ?> adapter;
        /**
         * Must be set before refresh, which calls it without a null check.
         */
        private RecyclerDataSource<T> source;
        private boolean loadMoreEnabled;
        private boolean refreshEnabled = true;
        private boolean showEmptyView;
        private String emptyText;
        @DrawableRes
        private int emptyImage;
        private RecyclerStateListener stateListener;
        private RecyclerLoadListener loadListener;
        private SnapHelper snapHelper;

        /**
         * The list: a RefreshRecyclerView (pull to refresh), a RecyclerLoadRefreshView or a
         * RecyclerView.
         */
        public Builder<T> setRecyclerView(View view) {
            this.view = view;
            return this;
        }

        /**
         * setView, setRefreshView and setLoadRefreshView are other names for setRecyclerView; the
         * helper chooses its behaviour from the view's type, not from the setter used.
         */
        public Builder<T> setView(View view) {
            return setRecyclerView(view);
        }

        public Builder<T> setRefreshView(View view) {
            return setRecyclerView(view);
        }

        public Builder<T> setLoadRefreshView(View view) {
            return setRecyclerView(view);
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder<T> setAdapter(BaseQuickAdapter<? extends T, ?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * A source of lists; the next page is asked for at the list's end.
         */
        public Builder<T> setDataSource(RecyclerDataSource<T> source) {
            // Does not turn on load-more; also call enableLoadMore when the source pages.
            this.source = source;
            return this;
        }

        public Builder<T> setPageLoader(RecyclerDataSource<T> source) {
            return setDataSource(source);
        }

        public Builder<T> setDataLoader(RecyclerDataSource<T> source) {
            return setDataSource(source);
        }

        /**
         * A source of ListResult pages; the next page is asked for at the list's end.
         */
        public Builder<T> setRequester(paging.PageRequester<T> requester) {
            this.source = fromRequester(requester);
            // Turns load-more on. A later setEnableLoadMore(false) turns it off again, so the
            // order of calls matters.
            this.loadMoreEnabled = true;
            return this;
        }

        public Builder<T> setPageRequester(paging.PageRequester<T> requester) {
            return setRequester(requester);
        }

        public Builder<T> setRequest(paging.PageRequester<T> requester) {
            return setRequester(requester);
        }

        public Builder<T> setEnableLoadMore(boolean enable) {
            this.loadMoreEnabled = enable;
            return this;
        }

        public Builder<T> enableLoadMore() {
            return setEnableLoadMore(true);
        }

        public Builder<T> setRefreshEnabled(boolean enable) {
            // Only has an effect when the view is a RefreshRecyclerView.
            this.refreshEnabled = enable;
            return this;
        }

        public Builder<T> enableRefresh() {
            return setRefreshEnabled(true);
        }

        public Builder<T> setShowEmptyView(boolean show) {
            this.showEmptyView = show;
            return this;
        }

        public Builder<T> setEmptyText(String text) {
            this.emptyText = text;
            return this;
        }

        public Builder<T> setEmptyImage(@DrawableRes int image) {
            this.emptyImage = image;
            return this;
        }

        public Builder<T> setStateListener(RecyclerStateListener listener) {
            this.stateListener = listener;
            return this;
        }

        public Builder<T> setLoadListener(RecyclerLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder<T> setSnapHelper(SnapHelper snapHelper) {
            this.snapHelper = snapHelper;
            return this;
        }

        public RecyclerDataHelper<T> build() {
            // Building wires the list at once (layout manager, adapter, scroll and refresh
            // listeners) but loads nothing; call loadData or refresh afterwards.
            return new RecyclerDataHelper<>(this);
        }
    }
}
