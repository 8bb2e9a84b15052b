package com.syrabex.appuser.server.entity;

/**
 * An invited user.
 */
public class InvitationUserBean {
}
