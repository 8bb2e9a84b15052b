package calllistener;

/**
 * The prepare stage listener that CallFragmentSwitcher hands to the prepare screen.
 */
public interface CallPrepareListener extends listener.CallPrepareListener {
}
