package com.syrabex.libservice.server.entity;

/**
 * A user's relation details as the relation detail request answers them.
 */
public class RelationDetailBean {
}
