package history;

import java.util.List;

/**
 * Told what a HistoryMessageLoader found: a page of kept messages, or why none came.
 */
public interface HistoryMessageCallback<T> {

    void onLoadMessage(List<T> list);

    void onLoadFailure(Throwable throwable);
}
