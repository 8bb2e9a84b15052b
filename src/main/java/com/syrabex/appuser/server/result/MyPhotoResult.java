package com.syrabex.appuser.server.result;

/**
 * The user's photos.
 */
public class MyPhotoResult {
}
