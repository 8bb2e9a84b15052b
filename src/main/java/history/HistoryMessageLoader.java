/*
 * Reads all of the current user's stored messages with one recipient on an io thread, sorts them
 * newest first in memory and cuts one page, then hands the page or the error to the callback on
 * the main thread. The loader keeps no cursor of its own: the caller passes a message back to page
 * past it.
 */
package history;

import com.syrabex.libservice.manager.database.BoxManager;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage_;
import com.syrabex.libservice.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the kept messages of the chat with one user page by page, newest first: the first page
 * with a null cursor, each next one from the messages older than the cursor message.
 */
public class HistoryMessageLoader {

    private final long recipient;
    private final int pageSize;
    private final HistoryMessageCallback<ChatMessage> callback;

    public HistoryMessageLoader(long recipient, int pageSize, HistoryMessageCallback<ChatMessage> callback) {
        this.recipient = recipient;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    public void load(ChatMessage cursor) {
        // fromCallable runs loadPage only when subscribed. The subscription is not kept, so each
        // load runs to its end and reaches the callback.
        Observable.fromCallable(() -> loadPage(cursor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onLoadMessage, callback::onLoadFailure);
    }

    /**
     * Only owner and partner are filtered in the query. Sorting and the cursor test happen in
     * memory, so each call reads the whole chat.
     */
    private List<ChatMessage> loadPage(ChatMessage cursor) {
        List<ChatMessage> messages = new ArrayList<>(BoxManager.get().getBox(ChatMessage.class).query()
                .equal(ChatMessage_.belongUid, UserUtil.getUserId())
                .equal(ChatMessage_.otherId, recipient)
                .build().find());
        // Descending by timestamp: times 5, 9, 7 become 9, 7, 5.
        Collections.sort(messages, (a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        List<ChatMessage> page = new ArrayList<>();
        for (ChatMessage message : messages) {
            // Skips messages at the cursor's time or newer, so one sharing the cursor's timestamp
            // is left out too. Example: cursor at 7, pageSize 2, times 9, 7, 5, 3, 1 give the page
            // 5, 3.
            if (cursor != null && message.getTimestamp() >= cursor.getTimestamp()) {
                continue;
            }
            page.add(message);
            // The size is checked only after an add, so a pageSize of zero or less returns every
            // older message.
            if (page.size() == pageSize) {
                break;
            }
        }
        return page;
    }
}
