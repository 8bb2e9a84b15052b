package com.syrabex.libservice.server.entity;

/**
 * A user in a relation list.
 */
public class RelationBean {

}
