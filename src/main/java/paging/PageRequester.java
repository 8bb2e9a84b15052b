package paging;

import com.syrabex.libservice.server.impl.bean.ListResult;

import io.reactivex.Observable;

/**
 * Loads a paged list: refresh() fetches the first page, loadMore() the next one.
 */
public interface PageRequester<T> {
    Observable<ListResult<T>> refresh();

    Observable<ListResult<T>> loadMore();
}
