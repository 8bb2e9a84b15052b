package com.syrabex.appuser.server.entity;

/**
 * A USDT record.
 */
public class USDTDetailBean {
}
