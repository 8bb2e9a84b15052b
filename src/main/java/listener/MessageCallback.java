package listener;

/**
 * Told of each message a handler accepts, on the thread that received it.
 */
public interface MessageCallback<M> {
    void onReceive(M message);
}
