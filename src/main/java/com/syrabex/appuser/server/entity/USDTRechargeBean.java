package com.syrabex.appuser.server.entity;

/**
 * A USDT recharge order: the address to pay to and the amount.
 */
public class USDTRechargeBean {
}
