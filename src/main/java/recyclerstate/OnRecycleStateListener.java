package recyclerstate;

/**
 * Told by RecyclerLoadRefreshView when a pull-to-refresh has finished.
 */
public interface OnRecycleStateListener {
    void finishRefresh();
}
