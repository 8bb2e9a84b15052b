package callback;

import listener.MessageListener;

/**
 * A message listener under the name the party message process uses.
 */
public interface MessageCallback<M> extends MessageListener<M> {
}
