package com.syrabex.libservice.server.intefaces;

/**
 * Marks a request object that ServiceApiRepo encodes as the "params" JSON of a call.
 */
public interface IReq {
}
