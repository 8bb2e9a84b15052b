package com.syrabex.libservice.server.entity;

/**
 * A newcomer shown on the message page.
 */
public class MessageTopRankBean {

}
