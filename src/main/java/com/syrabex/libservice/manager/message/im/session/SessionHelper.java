package com.syrabex.libservice.manager.message.im.session;

import com.syrabex.libservice.manager.database.entity.im.SessionMessage;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chat pages' side of the sessions: a page registers the chat it shows (its messages are
 * then read as they come) and reads the sessions off the main thread.
 */
public class SessionHelper {

    private final SessionManager manager;

    public SessionHelper(SessionManager manager) {
        this.manager = manager;
    }

    public void registerSession(String action, long otherId) {
        manager.enterChat(action, otherId);
    }

    public void unregisterSession(String action, long otherId) {
        manager.leaveChat(action, otherId);
    }

    /** Every session of the signed-in user, newest first, delivered on the main thread. */
    public Observable<List<SessionMessage>> getSessions() {
        return Observable.fromCallable(manager::getSessions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
