package calllistener;

/**
 * The waiting stage listener that CallFragmentSwitcher hands to the waiting screen.
 */
public interface CallWaitingListener {
}
