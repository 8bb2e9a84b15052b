package com.syrabex.appuser.server.entity;

/**
 * State of the user's short video.
 */
public class VideoStateBean {
}
