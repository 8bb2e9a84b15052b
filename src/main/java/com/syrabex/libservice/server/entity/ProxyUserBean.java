package com.syrabex.libservice.server.entity;

/**
 * A recharge agent.
 */
public class ProxyUserBean {

}
