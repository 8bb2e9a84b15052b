package com.syrabex.appuser.server.entity;

/**
 * One entry of the scrolling invite ticker.
 */
public class InviteScrollBean {
}
