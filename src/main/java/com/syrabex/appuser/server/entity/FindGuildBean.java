package com.syrabex.appuser.server.entity;

/**
 * A guild found by its number: its id, name, leader's name and member count.
 */
public class FindGuildBean {

    private long guildId;
    private String guildName;
    private String leaderName;
    private int memberCount;

    public long getGuildId() {
        return guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
