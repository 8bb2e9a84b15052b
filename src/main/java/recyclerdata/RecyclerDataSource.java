package recyclerdata;

import java.util.List;

import io.reactivex.Observable;

/**
 * The data source of a RecyclerDataHelper: refresh() loads the first page, loadMore() the next.
 */
public interface RecyclerDataSource<T> {
    Observable<List<T>> refresh();

    Observable<List<T>> loadMore();
}
