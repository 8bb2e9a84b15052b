package com.syrabex.libservice.server.entity;

/**
 * A luck-draw reward.
 */
public class RewardLuckDrawBean {

}
