package com.syrabex.libservice.server.result;

import java.io.Serializable;

/**
 * What is left of the backpack gift after sending one in a call.
 */
public class SendGiftResult implements Serializable {
}
