package com.syrabex.appuser.server.entity;

/**
 * A visitor of the user's home page.
 */
public class VisitorBean {
}
