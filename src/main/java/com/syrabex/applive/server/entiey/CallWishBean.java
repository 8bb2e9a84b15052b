package com.syrabex.applive.server.entiey;

/**
 * The wishes of the other user in a call (shown by the calling panel).
 */
public class CallWishBean {
}
