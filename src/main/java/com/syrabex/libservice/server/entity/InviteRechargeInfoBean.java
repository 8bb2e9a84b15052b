package com.syrabex.libservice.server.entity;

/**
 * Invite-recharge rules.
 */
public class InviteRechargeInfoBean {

}
