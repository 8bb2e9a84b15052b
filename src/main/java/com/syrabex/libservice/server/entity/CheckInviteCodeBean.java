package com.syrabex.libservice.server.entity;

/**
 * Answer of an invite-code check.
 */
public class CheckInviteCodeBean {

}
