/*
 * Holds the id of the guild to join, fixed at construction and stored as a boxed Long that may be
 * null.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Joins a guild.
 */
public class GuildRequest implements IReq {

    private Long guildId;

    public GuildRequest(Long guildId) {
        this.guildId = guildId;
    }
}
