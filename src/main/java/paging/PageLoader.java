package paging;

import recyclerdata.RecyclerDataSource;

/**
 * What a list helper loads its pages from.
 */
public interface PageLoader<T> extends RecyclerDataSource<T> {
}
