package com.syrabex.appuser.server.result;

/**
 * The call ratio of the user.
 */
public class CallRatioResult {
}
