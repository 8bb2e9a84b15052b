package com.syrabex.appuser.server.entity;

/**
 * One of the user's photos.
 */
public class MyPhotoBean {
}
