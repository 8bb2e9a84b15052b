package listener;

/**
 * The call buttons of the chat "more" panel.
 */
public interface OnCallListener {

    void onVoiceCall();

    void onVideoCall();
}
