package com.syrabex.appuser.server.entity;

/**
 * Guild information.
 */
public class GuildInfoBean {
}
