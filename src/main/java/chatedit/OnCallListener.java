package chatedit;

/**
 * The call button of the chat input.
 */
public interface OnCallListener {

    void onCallCancel();

    void onCall();
}
