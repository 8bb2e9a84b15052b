package com.syrabex.appuser.server.entity;

/**
 * Invitation reward summary.
 */
public class InvitationRewardBean {
}
