/*
 * Receives IM messages, public-screen events and room events, runs each through an overridable
 * filter, and delivers what survives to registered listeners on the Android main thread. Each
 * receive method filters first; a null from the filter drops the item, otherwise sendToHandler
 * wraps it in a Message whose what code picks the dispatch path inside the main-looper handler.
 * Message items go to messageListeners, while public and room items go to eventListeners. The
 * single MessageCallback is called directly from receiveMessage on the caller's thread, while
 * listener delivery waits in the main thread's queue.
 */
package com.syrabex.libservice.manager.message.im.helper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.message.core.entity.message.IMessage;
import com.syrabex.libservice.manager.message.core.entity.message.ImPublic;
import com.syrabex.libservice.manager.message.core.entity.message.ImReceipt;
import com.syrabex.libservice.manager.message.core.entity.message.ImRoom;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;

import java.util.ArrayList;
import java.util.List;

import listener.EventListener;
import listener.MessageCallback;
import listener.MessageListener;

public abstract class BaseMessageHandler<M extends IMessage, LI extends MessageListener<M>> {

    protected final String logTag = getClass().getSimpleName();;

    /**
     * The three what codes must stay distinct, because handleMessage chooses both the cast and the
     * dispatch target only by this value; any other code falls through the switch and is ignored.
     */
    protected static final int WHAT_MESSAGE = 0;
    protected static final int WHAT_ROOM = 1;
    protected static final int WHAT_PUBLIC = 2;

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_MESSAGE: {
                    // Unchecked cast; it holds because only receiveMessage posts WHAT_MESSAGE, and
                    // it always passes an M.
                    M message = (M) msg.obj;
                    BaseMessageHandler.this.dispatchMessage(message);
                    break;
                }
                case WHAT_ROOM: {
                    dispatchRoom((ImRoom) msg.obj);
                    break;
                }
                case WHAT_PUBLIC: {
                    dispatchPublic((ImPublic) msg.obj);
                    break;
                }
            }
        }
    };

    protected final List<LI> messageListeners = new ArrayList<>();
    protected final List<EventListener> eventListeners = new ArrayList<>();
    protected MessageCallback<M> listener;


    /**
     * Iterates over a copy of the list, so a listener that adds or removes listeners from inside
     * onMessage does not disturb this pass; the change takes effect from the next message.
     */
    private void dispatchMessage(M message) {
        // A listener that throws does not end the loop for this message. Listeners after it in the
        // list still get the message, and the exception is only logged. The same holds for
        // dispatchPublic and dispatchRoom.
        for (LI listener : new ArrayList<>(messageListeners)) {
            try {
                listener.onMessage(message);
            } catch (Exception e) {
                L.e(logTag, e);
            }
        }
    }

    private void dispatchPublic(ImPublic publicMessage) {
        // Same copy-then-iterate pattern as dispatchMessage, over eventListeners, so onPublic
        // callbacks may register or unregister listeners without breaking the loop.
        for (EventListener listener : new ArrayList<>(eventListeners)) {
            try {
                listener.onPublic(publicMessage);
            } catch (Exception e) {
                L.e(logTag, e);
            }
        }
    }

    private void dispatchRoom(ImRoom room) {
        for (EventListener listener : new ArrayList<>(eventListeners)) {
            try {
                listener.onRoom(room);
            } catch (Exception e) {
                L.e(logTag, e);
            }
        }
    }

    /**
     * Empties both lists, whereas clearMessageListeners leaves event listeners registered; neither
     * touches the callback set by setListener.
     */
    public void clearListeners() {
        messageListeners.clear();
        eventListeners.clear();
    }

    /**
     * A filter may return a different object than it received, and that returned object is what
     * listeners and the callback get. sendMessage only enqueues, so the callback runs here
     * synchronously while the listener dispatch is still pending.
     */
    public final void receiveMessage(M message) {
        message = filterMessage(message);
        if (message == null) {
            return;
        }
        sendToHandler(WHAT_MESSAGE, message);
        if (listener != null) {
            listener.onReceive(message);
        }
    }


    public final void receivePublic(ImPublic publicMessage) {
        publicMessage = filterPublic(publicMessage);
        if (publicMessage == null) {
            return;
        }
        sendToHandler(WHAT_PUBLIC, publicMessage);
    }

    public final void receiveRoom(ImRoom room) {

        room = filterRoom(room);
        if (room == null) {
            return;
        }
        sendToHandler(WHAT_ROOM, room);
    }

    protected void sendToHandler(int what, Object obj) {
        // The attached Bundle is empty; handleMessage reads only what and obj.
        Bundle data = new Bundle();
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        message.setData(data);
        handler.sendMessage(message);
    }

    /**
     * 添加消息监听者
     */
    public final void addMessageListener(LI listener) {
        // There is no duplicate check: adding the same listener twice makes it receive each
        // message twice, and removeMessageListener removes only one of those entries.
        messageListeners.add(listener);
    }

    public final void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * 清空监听者
     */
    public final void clearMessageListeners() {
        messageListeners.clear();
    }

    /**
     * 重置状态
     */
    public void onReset() {}

    /**
     * 监听者数量
     */
    public final int getMessageListenerCount() {
        // Counts list entries, so a listener added twice is counted twice.
        return messageListeners.size();
    }

    public final int getEventListenerCount() {
        return eventListeners.size();
    }

    /**
     * 拦截回执
     */
    public void onReceipt(ImReceipt receipt, M message) {}

    /**
     * 拦截消息
     */
    protected M filterMessage(M message) {
        // The default filters pass their input through unchanged; subclasses override them to
        // inspect, persist or drop items, with null meaning the item is not delivered at all.
        return message;
    }

    protected ImPublic filterPublic(ImPublic publicMessage) {
        return publicMessage;
    }

    protected ImRoom filterRoom(ImRoom room) {
        return room;
    }

    /**
     * 移除消息监听者
     */
    public final void removeMessageListener(LI listener) {

        messageListeners.remove(listener);
    }

    public final void removeEventListener(EventListener listener) {

        eventListeners.remove(listener);
    }

    /**
     * Only one callback is held; a later call replaces the earlier one, and null turns it off.
     */
    public final void setListener(MessageCallback<M> listener) {
        this.listener = listener;
    }

    public interface PartyListener extends MessageListener<PartyMessage> { }
}
