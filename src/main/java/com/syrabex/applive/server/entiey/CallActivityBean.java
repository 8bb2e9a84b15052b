package com.syrabex.applive.server.entiey;

/**
 * One activity of the call activity list.
 */
public class CallActivityBean {
}
