package com.syrabex.libservice.server.entity;

/**
 * First-recharge info of a user.
 */
public class FirstRechargeUserInfoBean {

}
