package com.syrabex.appuser.server.result;

/**
 * A guild.
 */
public class GuildResult {
}
