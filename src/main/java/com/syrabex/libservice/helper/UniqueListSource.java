/*
 * Wraps a ListDataSource and drops items already emitted since the last refresh. Seen items are
 * kept in a TreeSet ordered by the given comparator, so two items count as duplicates whenever it
 * returns zero. Refresh clears the set when subscribed, while loadMore keeps adding to it.
 */
package com.syrabex.libservice.helper;

import paging.ListDataSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class UniqueListSource<T> implements ListDataSource<T> {

    private ListDataSource<T> source;
    /**
     * 记录是否出现过
     */
    private Set<T> seen;

    public UniqueListSource(ListDataSource<T> source, Comparator<T> comparator) {
        this.source = source;
        this.seen = new TreeSet<>(comparator);
    }

    /**
     * Keeps the order of the page and returns a new list; for example, with {a} already seen, the
     * page [a, b, b] becomes [b].
     */
    private List filterUnique(List list) throws Exception {
        List<T> result = new ArrayList<>();
        for (Object element : list) {
            if (seen.add((T) element)) {
                result.add((T) element);
            }
        }
        return result;
    }

    @Override
    public Observable<List<T>> loadMore() {
        return source.loadMore().map(uniqueMapper());
    }

    /**
     * 下拉刷新的时候重置是否被观察到
     */
    @Override
    public Observable<List<T>> refresh() {
        // The set is cleared at subscription, before any refreshed page is filtered, so the first
        // page after a refresh passes through in full except for repeats within it.
        return source.refresh().doOnSubscribe(this::resetSeen)
                .map(uniqueMapper());
    }

    private io.reactivex.functions.Function<List<T>, List<T>> uniqueMapper() {
        return this::filterUnique;
    }

    private void resetSeen(Disposable t) throws Exception {
        seen.clear();
    }
}
