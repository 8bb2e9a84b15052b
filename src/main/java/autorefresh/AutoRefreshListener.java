package autorefresh;

/**
 * The same auto refresh as refresh.AutoRefreshListener, so the home tab reaches these tabs too.
 */
public interface AutoRefreshListener extends refresh.AutoRefreshListener {
}
