package calllistener;

/**
 * The waiting stage listener that CallFragmentSwitcher hands to the waiting screen.
 */
public interface CallWaitingListener {

    /** The waiting screen is shown. */
    void onLoadComplete();

    void onBeauty();

    /** The user shrinks the waiting screen to the floating window. */
    void onFloatWindow();

    /** The user stops waiting for calls. */
    void onClose();
}
