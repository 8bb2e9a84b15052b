package com.syrabex.libservice.ui.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat screen helpers.
 */
public class ChatUiHelper {

    /**
     * Counts the messages the user sent to each peer in this run of the app.
     */
    public static class ChatStat {

        private static final Map<Long, Integer> sCounts = new HashMap<>();

        public static synchronized void recordChat(long friendId) {
            Integer count = sCounts.get(friendId);
            sCounts.put(friendId, count == null ? 1 : count + 1);
        }
    }
}
