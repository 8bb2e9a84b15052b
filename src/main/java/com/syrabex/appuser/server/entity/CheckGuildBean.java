package com.syrabex.appuser.server.entity;

/**
 * Result of checking whether the user may join a guild.
 */
public class CheckGuildBean {
}
