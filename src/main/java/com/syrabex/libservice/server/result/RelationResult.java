package com.syrabex.libservice.server.result;

/**
 * Relation between the user and another.
 */
public class RelationResult {

}
