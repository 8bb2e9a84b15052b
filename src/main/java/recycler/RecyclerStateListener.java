/*
 * Declares each load-state callback as a default method that forwards to the matching
 * RecyclerStateHelper method with this listener, so implementers override only the states they
 * need.
 */
package recycler;

/**
 * The load states of a RecyclerDataHelper list; every callback is optional.
 */
public interface RecyclerStateListener {
    default void onStart() {
        RecyclerStateHelper.onStart(this);
    }

    default void onSuccess() {
        RecyclerStateHelper.onSuccess(this);
    }

    default void onError(Throwable throwable) {
        RecyclerStateHelper.onError(this, throwable);
    }

    default void onRefreshStart() {
        RecyclerStateHelper.onRefreshStart(this);
    }

    default void onRefreshError(Throwable throwable) {
        RecyclerStateHelper.onRefreshError(this, throwable);
    }

    /**
     * size is passed on unchanged; the default ignores it, as the error defaults ignore their
     * throwables.
     */
    default void onDataLoaded(int size) {
        RecyclerStateHelper.onDataLoaded(this, size);
    }

    default void onRefreshSuccess() {
        RecyclerStateHelper.onRefreshSuccess(this);
    }

    default void onLoadMoreEnd() {
        RecyclerStateHelper.onLoadMoreEnd(this);
    }
}
