package com.syrabex.libservice.server.entity;

/**
 * Call price levels by charm.
 */
public class CharmsPriceRuleBean {

}
