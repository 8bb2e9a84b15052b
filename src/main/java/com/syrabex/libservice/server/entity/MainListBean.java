package com.syrabex.libservice.server.entity;

/**
 * A user of the main lists.
 */
public class MainListBean {

}
