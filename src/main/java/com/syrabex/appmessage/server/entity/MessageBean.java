package com.syrabex.appmessage.server.entity;

/**
 * An entry of the message home list; the list itself is filled from the IM sessions.
 */
public class MessageBean {
}
