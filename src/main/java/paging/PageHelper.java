/*
 * Wires a RefreshRecyclerView to a RecyclerDataSource. A pull runs refresh(), and its list
 * replaces the adapter's data. Scrolling down into the end runs loadMore(), and its list is
 * appended. The loadingMore flag and the view's refreshing state stop a load-more from starting
 * while another load-more or a refresh is pending. createPageLoader turns a PageRequester into
 * such a source and drops repeated items.
 */
package paging;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.R;
import com.syrabex.libservice.server.impl.bean.ListResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import recyclerdata.RecyclerDataSource;

/**
 * Runs a paged list: makes the adapter (its constructor takes a Context), refreshes on the pull
 * and loads the next page when the list is scrolled to its end.
 */
public class PageHelper<A extends BaseQuickAdapter<T, ?>, T> {

    private final RefreshRecyclerView refreshView;
    private final RecyclerDataSource<T> loader;
    private final A adapter;
    private Disposable loading;
    private boolean loadingMore;
    private Runnable onLoadFinishedListener;

    public PageHelper(RefreshRecyclerView refreshView, Class<A> adapterClass, RecyclerDataSource<T> loader) {
        this.refreshView = refreshView;
        this.loader = loader;
        try {
            // getConstructor only finds a public constructor taking exactly a Context, so any
            // other adapter class ends in the IllegalArgumentException below, with the reflection
            // error as its cause.
            this.adapter = adapterClass.getConstructor(Context.class).newInstance(refreshView.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + adapterClass.getName(), e);
        }
        RecyclerView recyclerView = refreshView.getRecyclerView();
        // A layout manager already set on the RecyclerView is kept; only a missing one is filled
        // with a vertical LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            refreshView.setLayoutManager(new LinearLayoutManager(refreshView.getContext()));
        }
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) turns false
                // once the bottom is reached, so loading more starts when the user scrolls into
                // the end of the list.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public A getAdapter() {
        return adapter;
    }

    /**
     * Runs after each refresh has put its list into the adapter.
     */
    public void setOnLoadFinishedListener(Runnable listener) {
        this.onLoadFinishedListener = listener;
    }

    public void setEmptyText(String text) {
        TextView emptyView = new TextView(refreshView.getContext());
        emptyView.setText(text);
        adapter.setEmptyView(emptyView);
    }

    public void refresh() {
        if (loading != null) {
            loading.dispose();
        }
        // The subscription just disposed may have been a load-more whose handlers will then never
        // run, so the flag is cleared here or later load-mores would stay blocked.
        loadingMore = false;
        // Setting refreshing before subscribing makes loadMore return early until onRefreshed or
        // onRefreshError clears it.
        refreshView.setRefreshing(true);
        loading = loader.refresh().subscribe(this::onRefreshed, this::onRefreshError);
    }

    private void loadMore() {
        if (loadingMore || refreshView.isRefreshing()) {
            return;
        }
        loadingMore = true;
        loading = loader.loadMore().subscribe(this::onMoreLoaded, this::onMoreError);
    }

    private void onRefreshed(List<T> list) {
        refreshView.setRefreshing(false);
        adapter.setNewData(new ArrayList<>(list));
        if (onLoadFinishedListener != null) {
            onLoadFinishedListener.run();
        }
    }

    private void onRefreshError(Throwable throwable) {
        refreshView.setRefreshing(false);
        Toast.makeText(refreshView.getContext(), R.string.error_server_request_date_fail, Toast.LENGTH_SHORT).show();
    }

    private void onMoreLoaded(List<T> list) {
        loadingMore = false;
        // An empty page ends loading more; with createPageLoader this includes a page whose items
        // had all been seen already.
        if (list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
        }
    }

    private void onMoreError(Throwable throwable) {
        loadingMore = false;
        Toast.makeText(refreshView.getContext(), R.string.error_server_request_date_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns a requester of ListResult pages into a loader of lists, leaving out items the
     * comparator finds equal to one already loaded since the last refresh.
     */
    public static <T> PageLoader<T> createPageLoader(PageRequester<T> requester, Comparator<T> comparator) {
        return new PageLoader<T>() {
            // The TreeSet uses the comparator rather than equals, so two items it ranks as 0 count
            // as one; the set lives as long as the returned loader.
            private final Set<T> seen = new TreeSet<>(comparator);

            @Override
            public Observable<List<T>> refresh() {
                // seen is cleared when the refresh is subscribed, not when refresh() is called, so
                // earlier pages still count as seen until the new request starts.
                return requester.refresh().doOnSubscribe(d -> seen.clear()).map(this::unique);
            }

            @Override
            public Observable<List<T>> loadMore() {
                return requester.loadMore().map(this::unique);
            }

            private List<T> unique(ListResult<T> result) {
                List<T> list = new ArrayList<>();
                // A null list gives an empty page. Example: seen holds A and B and the page is B,
                // C; seen.add returns false for B, so only C is returned.
                if (result.getList() != null) {
                    for (T item : result.getList()) {
                        if (seen.add(item)) {
                            list.add(item);
                        }
                    }
                }
                return list;
            }
        };
    }
}
