package com.syrabex.libservice.manager.message.im.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.database.BoxManager;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage_;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.objectbox.Box;
import r4.SessionMessageListener;

/**
 * The chat sessions of the signed-in user, kept in the local store: each message kept or received
 * updates the session with its other user (last message, profile, unread count) and the listeners
 * are told on the main thread. A session in which the user never wrote is a stranger's; the
 * message list shows those under one stranger entry. Messages of a chat that is open do not count
 * as unread.
 */
public class SessionManager {

    private static final String TAG = "SessionManager";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SessionMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> openChats = Collections.synchronizedSet(new HashSet<>());

    private Box<SessionMessage> box() {
        return BoxManager.get().getBox(SessionMessage.class);
    }

    public void registerListener(SessionMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(SessionMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The chat with otherId is on screen: its messages are read as they come.
     */
    public void enterChat(String action, long otherId) {
        openChats.add(action + ":" + otherId);
        clearUnreadCount(action, otherId);
    }

    public void leaveChat(String action, long otherId) {
        openChats.remove(action + ":" + otherId);
    }

    /**
     * The chat with otherId is on screen.
     */
    public boolean isChatOpen(String action, long otherId) {
        return openChats.contains(action + ":" + otherId);
    }

    /**
     * Every session of the signed-in user, newest first.
     */
    public List<SessionMessage> getSessions() {
        long me = UserUtil.getUserId();
        List<SessionMessage> sessions = new ArrayList<>(box().query().equal(SessionMessage_.belongUid, me).build().find());
        Collections.sort(sessions, (a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        return sessions;
    }

    /**
     * The sessions of the message list: those that are not strangers', and the stranger entry in
     * the place of its newest session when there are any.
     */
    public List<SessionMessage> getMainSessions() {
        List<SessionMessage> result = new ArrayList<>();
        SessionMessage newestStranger = null;
        for (SessionMessage session : getSessions()) {
            if (session.isStranger() && !session.isOfficialSession()) {
                if (newestStranger == null) {
                    newestStranger = session;
                    result.add(createStrangerSession(session));
                }
            } else {
                result.add(session);
            }
        }
        return result;
    }

    /**
     * The strangers' sessions, newest first.
     */
    public List<SessionMessage> getStrangerSessions() {
        List<SessionMessage> result = new ArrayList<>();
        for (SessionMessage session : getSessions()) {
            if (session.isStranger() && !session.isOfficialSession()) {
                result.add(session);
            }
        }
        return result;
    }

    /**
     * The stranger entry of the message list, showing the given (newest) stranger session, or an
     * empty one; its unread count is that of all strangers' sessions.
     */
    public SessionMessage createStrangerSession(SessionMessage newest) {
        SessionMessage entry = new SessionMessage();
        if (newest != null) {
            entry.form(newest);
        } else {
            entry.setAction("singleMessage");
        }
        entry.setId(0);
        entry.setRecipient(0);
        entry.setStranger(false);
        entry.setShowStrangerSession(true);
        int unread = 0;
        for (SessionMessage session : getStrangerSessions()) {
            unread += session.getNewCount();
        }
        entry.setNewCount(unread);
        return entry;
    }

    /**
     * The unread messages of all the signed-in user's sessions.
     */
    public long getUnreadCount() {
        long unread = 0;
        for (SessionMessage session : getSessions()) {
            unread += session.getNewCount();
        }
        return unread;
    }

    /**
     * The session with otherId is read; a stranger's also updates the stranger entry.
     */
    public void clearUnreadCount(String action, long otherId) {
        SessionMessage session = find(action, otherId);
        if (session != null && session.getNewCount() != 0) {
            session.setNewCount(0);
            box().put(session);
            dispatch(session, false);
            if (session.isStranger() && !session.isOfficialSession()) {
                dispatch(createStrangerSession(getStrangerSessions().get(0)), false);
            }
        }
    }

    /**
     * Removes the session (its messages stay) and returns its row id.
     */
    public long deleteSession(SessionMessage message) {
        SessionMessage session = message.getId() != 0 ? box().get(message.getId())
                : find(message.getAction(), message.getRecipient());
        if (session == null) {
            return 0L;
        }
        box().remove(session.getId());
        dispatch(session, true);
        return session.getId();
    }

    /**
     * A chat message was kept or received: its session takes it as the last message.
     */
    public void onChatMessage(ChatMessage message) {
        long me = UserUtil.getUserId();
        if (me == 0 || TextUtils.isEmpty(message.getAction())) {
            return;
        }
        boolean send = message.getSender() == me;
        long otherId = send ? message.getRecipient() : message.getSender();
        if (otherId == 0 || otherId == me) {
            return;
        }
        SessionMessage session = find(message.getAction(), otherId);
        boolean created = session == null;
        if (created) {
            session = new SessionMessage();
            session.setAction(message.getAction());
            session.setRecipient(otherId);
            session.setBelongUid(me);
            // The system notices account is never a stranger.
            session.setStranger(!send && otherId != MessageFlags.SYSTEM_ID);
        } else if (message.getTimestamp() < session.getTimestamp()) {
            return;
        }
        session.setMsgId(message.getMsgId());
        session.setStatus(message.getStatus());
        session.setType(message.getType());
        session.setSender(message.getSender());
        session.setContent(message.getContent());
        session.setExt(message.getExt());
        session.setTimestamp(message.getTimestamp());
        if (send) {
            session.setStranger(false);
        } else if (!openChats.contains(message.getAction() + ":" + otherId)) {
            session.setNewCount(session.getNewCount() + 1);
        }
        // The other user's profile: the sender's as carried in ext when received, the recipient's
        // as carried in extra when sent.
        BaseUserMessage profile = GsonUtil.fromJson(send ? message.getExtra() : message.getExt(), BaseUserMessage.class);
        if (profile != null && (profile.getSenderId() == otherId || profile.getSenderId() == 0)) {
            if (!TextUtils.isEmpty(profile.getSenderNickname())) {
                session.setNickname(profile.getSenderNickname());
            }
            if (!TextUtils.isEmpty(profile.getSenderHeadUrl())) {
                session.setHeadUrl(profile.getSenderHeadUrl());
            }
            if (profile.getSenderSex() != 0) {
                session.setSex(profile.getSenderSex());
                session.setSenderCharms(profile.getSenderCharms());
                session.setSenderRichs(profile.getSenderRichs());
            }
        }
        box().put(session);
        dispatch(session, false);
        if (session.isStranger() && !session.isOfficialSession()) {
            dispatch(createStrangerSession(session), false);
        }
    }

    private SessionMessage find(String action, long otherId) {
        long me = UserUtil.getUserId();
        return box().query()
                .equal(SessionMessage_.belongUid, me)
                .equal(SessionMessage_.action, action)
                .equal(SessionMessage_.recipient, otherId)
                .build().findFirst();
    }

    private void dispatch(SessionMessage session, boolean deleted) {
        handler.post(() -> {
            for (SessionMessageListener listener : listeners) {
                try {
                    if (deleted) {
                        listener.onDelete(session);
                    } else {
                        listener.onMessage(session);
                    }
                } catch (Exception e) {
                    L.e(TAG, e);
                }
            }
        });
    }
}
