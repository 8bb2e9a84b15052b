package com.syrabex.libservice.server.entity;

/**
 * Difference to the next withdraw level.
 */
public class WithdrawDifferenceBean {

}
