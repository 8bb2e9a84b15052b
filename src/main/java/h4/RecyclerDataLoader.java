package h4;

import recyclerdata.RecyclerDataSource;

/**
 * The pages of a RecyclerDataHelper list (its data source).
 */
public interface RecyclerDataLoader<T> extends RecyclerDataSource<T> {
}
