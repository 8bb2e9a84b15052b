package scrolllistener;

/**
 * The scroll listener that ViewScrollHider hands to the list tabs.
 */
public interface OnRecycleStateListener extends listener.OnRecycleStateListener {
}
