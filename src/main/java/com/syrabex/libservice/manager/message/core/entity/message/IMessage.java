package com.syrabex.libservice.manager.message.core.entity.message;

/**
 * A message the IM layer hands to its handlers.
 */
public interface IMessage {
}
