package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Finds a guild by its number.
 */
public class FindGuildRequest implements IReq {

    private long guildNumber;

    public FindGuildRequest(long guildNumber) {
        this.guildNumber = guildNumber;
    }
}
