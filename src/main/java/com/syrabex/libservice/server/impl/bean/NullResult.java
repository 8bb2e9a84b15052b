package com.syrabex.libservice.server.impl.bean;

/**
 * The data of an answer that carries none.
 */
public class NullResult {
}
