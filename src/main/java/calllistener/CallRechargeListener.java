package calllistener;

/**
 * The recharge stage listener that CallFragmentSwitcher hands to the recharge screen.
 */
public interface CallRechargeListener {

    /** A recharge was paid; the call can go on. */
    void onRechargeSuccess();

    /** The user closes the recharge screen. */
    void onClose();
}
