package com.syrabex.libservice.server.entity;

/**
 * The most a host may withdraw.
 */
public class MaxWithdrawBean {

}
