package com.syrabex.appuser.server.result;

/**
 * A guild: its id, name and member count.
 */
public class GuildResult {

    private long guildId;
    private String guildName;
    private int memberCount;

    public long getGuildId() {
        return guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
