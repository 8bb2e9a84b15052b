package paging;

import recyclerdata.RecyclerDataSource;

/**
 * A list source that hands back plain lists: refresh() for the first page, loadMore() for the next.
 */
public interface RefreshLoader<T> extends RecyclerDataSource<T> {
}
