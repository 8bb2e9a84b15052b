package com.syrabex.libservice.server.result;

/**
 * Answer of paying for a premium photo.
 */
public class PhotoPremiumResult {

}
