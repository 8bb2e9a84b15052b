package calllistener;

/**
 * The recharge stage listener that CallFragmentSwitcher hands to the recharge screen.
 */
public interface CallRechargeListener {
}
