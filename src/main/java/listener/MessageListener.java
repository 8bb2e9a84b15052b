package listener;

/**
 * Receives the messages a message handler dispatches, on the main thread.
 */
public interface MessageListener<M> {
    void onMessage(M message) throws Exception;
}
