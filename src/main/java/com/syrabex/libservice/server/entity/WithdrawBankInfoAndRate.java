package com.syrabex.libservice.server.entity;

/**
 * Bank info and exchange rate for withdrawing.
 */
public class WithdrawBankInfoAndRate {

}
