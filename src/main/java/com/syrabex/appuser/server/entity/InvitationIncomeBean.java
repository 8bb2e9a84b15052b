package com.syrabex.appuser.server.entity;

/**
 * An income entry from an invitee.
 */
public class InvitationIncomeBean {
}
