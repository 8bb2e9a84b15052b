package com.syrabex.libservice.server.result;

/**
 * Answer of sending a gift.
 */
public class SendMyGiftResult {

}
