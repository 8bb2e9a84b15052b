package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Checks whether the user may join a guild.
 */
public class CheckGuildRequest implements IReq {

    private Long guildId;

    public CheckGuildRequest(Long guildId) {
        this.guildId = guildId;
    }
}
