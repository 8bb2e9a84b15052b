package com.syrabex.libservice.server.entity;

/**
 * A way to withdraw.
 */
public class WithdrawTypeBean {

}
