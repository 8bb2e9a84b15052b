package com.syrabex.libservice.server.entity;

/**
 * A short video of a user.
 */
public class ShortVideoBean {

}
