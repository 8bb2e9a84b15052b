package listener;

/**
 * Told when a list starts and stops scrolling.
 */
public interface OnRecycleStateListener {
    void onScrollStart();

    void onScrollEnd();
}
