package com.syrabex.appuser.server.entity;

/**
 * A guild found by its number.
 */
public class FindGuildBean {
}
