package com.syrabex.libservice.server.entity;

/**
 * Badge points of the user's pages.
 */
public class UserPointState {

}
