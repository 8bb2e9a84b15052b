/*
 * Wraps a PageRequester and removes items from each ListResult that were already emitted since the
 * last refresh. A TreeSet built on the given comparator tracks seen items, so items that compare
 * as zero count as the same item. Refresh clears the set when subscribed, and loadMore keeps
 * adding to it.
 */
package com.syrabex.libservice.helper;

import com.syrabex.libservice.server.impl.bean.ListResult;

import paging.PageRequester;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class UniqueResultSource<T> implements PageRequester<T> {

    private PageRequester<T> source;
    private Set<T> seen;

    public UniqueResultSource(PageRequester<T> source, Comparator<T> comparaor) {
        this.source = source;
        this.seen = new TreeSet<>(comparaor);
    }

    /**
     * Removes duplicates in place through the list's iterator and returns the same ListResult, so
     * the list it returns must support remove.
     */
    private ListResult filterUniqueResult(ListResult result) throws Exception {
        Iterator<T> iterator = result.getList().iterator();
        while (iterator.hasNext()) {
            T count = iterator.next();
            if (!seen.add(count)) {
                iterator.remove();
            }
        }
        return result;
    }

    /**
     * 加载更多的时候会去重复
     */
    @Override
    public Observable<ListResult<T>> loadMore() {
        return source.loadMore().map(uniqueResultMapper());
    }

    /**
     * 下拉刷新的时候重置是否被观察到
     */
    @Override
    public Observable<ListResult<T>> refresh() {
        // Clearing on subscribe means the first refreshed page is filtered against an empty set.
        return source.refresh().doOnSubscribe(this::resetSeen)
                .map(uniqueResultMapper());
    }

    private io.reactivex.functions.Function<ListResult<T>, ListResult<T>> uniqueResultMapper() {
        return this::filterUniqueResult;
    }

    private void resetSeen(Disposable t) throws Exception {
        seen.clear();
    }
}
