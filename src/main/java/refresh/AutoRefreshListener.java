package refresh;

/**
 * A tab that reloads itself when its home tab is selected again.
 */
public interface AutoRefreshListener {
    void onAutoRefresh();
}
