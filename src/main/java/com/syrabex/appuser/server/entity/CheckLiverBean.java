package com.syrabex.appuser.server.entity;

/**
 * Result of checking whether the user is a host.
 */
public class CheckLiverBean {
}
