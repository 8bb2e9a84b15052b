package com.syrabex.libservice.server.entity;

/**
 * A quick-recharge price.
 */
public class RechargeBean {

}
