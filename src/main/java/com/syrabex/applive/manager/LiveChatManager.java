package com.syrabex.applive.manager;

import com.syrabex.applive.server.entiey.message.LiveChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat lines (texts and gifts) of the call an anchor takes in her live room, kept while the
 * call lasts; cleared when it ends.
 */
public class LiveChatManager {

    private static final LiveChatManager INSTANCE = new LiveChatManager();

    private final List<LiveChatMessage> messages = new ArrayList<>();

    public static LiveChatManager getInstance() {
        return INSTANCE;
    }

    private LiveChatManager() {
    }

    public synchronized void addMessage(LiveChatMessage message) {
        messages.add(message);
    }

    public synchronized void clear() {
        messages.clear();
    }
}
