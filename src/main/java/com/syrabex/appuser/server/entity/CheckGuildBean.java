package com.syrabex.appuser.server.entity;

/**
 * Result of checking whether the user may join a guild: the guild that may be joined.
 */
public class CheckGuildBean {

    private long guildId;
    private String guildName;

    public long getGuildId() {
        return guildId;
    }

    public String getGuildName() {
        return guildName;
    }
}
