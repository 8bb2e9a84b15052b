/*
 * Holds the bodies that RecyclerStateListener's default methods forward to, each taking the
 * listener as its first argument; all are empty, so a callback that is not overridden does
 * nothing.
 */
package recycler;

/**
 * The default bodies of RecyclerStateListener's callbacks: none of them does anything.
 */
public final class RecyclerStateHelper {
    /**
     * Private, so this class of static methods is never instantiated.
     */
    private RecyclerStateHelper() {
    }

    public static void onStart(RecyclerStateListener listener) {
    }

    public static void onSuccess(RecyclerStateListener listener) {
    }

    public static void onError(RecyclerStateListener listener, Throwable throwable) {
    }

    public static void onRefreshStart(RecyclerStateListener listener) {
    }

    public static void onRefreshError(RecyclerStateListener listener, Throwable throwable) {
    }

    public static void onDataLoaded(RecyclerStateListener listener, int size) {
    }

    public static void onRefreshSuccess(RecyclerStateListener listener) {
    }

    public static void onLoadMoreEnd(RecyclerStateListener listener) {
    }
}
