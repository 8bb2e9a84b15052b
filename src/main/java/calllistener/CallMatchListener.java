package calllistener;

/**
 * The match stage listener that CallFragmentSwitcher hands to the match screen.
 */
public interface CallMatchListener extends listener.CallMatchListener {
}
