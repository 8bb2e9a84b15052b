package com.syrabex.appuser.server.entity;

/**
 * The withdrawal rate.
 */
public class UserWithdrawRateBean {
}
