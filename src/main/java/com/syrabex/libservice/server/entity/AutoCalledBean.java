package com.syrabex.libservice.server.entity;

/**
 * The ext of an automatic call message.
 */
public class AutoCalledBean {
}
