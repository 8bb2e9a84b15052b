package com.syrabex.appuser.server.result;

import java.util.List;

/**
 * A guild member (number, name, online state, bonus and points, whether they meet the conditions, time in ms)
 * and the member rows of the guild list.
 */
public class GuildUserResult {

    private String userNumber;
    private String nickname;
    private boolean online;
    private long bonus;
    private boolean conditions;
    private long point;
    private long time;
    private List<GuildUserData> statement;

    public String getUserNumber() {
        return userNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isOnline() {
        return online;
    }

    public long getBonus() {
        return bonus;
    }

    public boolean isConditions() {
        return conditions;
    }

    public long getPoint() {
        return point;
    }

    public long getTime() {
        return time;
    }

    public List<GuildUserData> getStatement() {
        return statement;
    }

    /**
     * A member row: whether they left, name, number, expected and actual bonus and points, live time (min),
     * star progress and user id.
     */
    public static class GuildUserData {

        private boolean exit;
        private String nickname;
        private long userNumber;
        private long bonus;
        private long point;
        private long liveTime;
        private int progress;
        private long userId;
        private long actualBonus;
        private long actualPoint;
        private String headUrl;

        public boolean isExit() {
            return exit;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUserNumber() {
            return userNumber;
        }

        public long getBonus() {
            return bonus;
        }

        public long getPoint() {
            return point;
        }

        public long getLiveTime() {
            return liveTime;
        }

        public int getProgress() {
            return progress;
        }

        public long getUserId() {
            return userId;
        }

        public long getActualBonus() {
            return actualBonus;
        }

        public long getActualPoint() {
            return actualPoint;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
