package com.syrabex.libservice.server.entity;

/**
 * A withdraw account.
 */
public class WithdrawAccountBean {

}
