package com.syrabex.libservice.server.entity;

/**
 * Another user's home page data.
 */
public class UserOtherBean extends UserBean {

}
