package paging;

import com.syrabex.libservice.server.impl.bean.ListResult;

import io.reactivex.b0_2;

/**
 * Loads a paged list: refresh() fetches the first page, loadMore() the next one.
 */
public interface PageRequester<T> {
    b0_2<ListResult<T>> refresh();

    b0_2<ListResult<T>> loadMore();
}
