package chatedit;

/**
 * Told which panel of the chat input opened (see ChatEditView's states; -1 when all closed).
 */
public interface OnChatEditFunctionListener {

    void onFunctionChanged(int state);
}
