package com.syrabex.applive.ui.model;

/**
 * The party recommended on the party home.
 */
public class RecommendPartyInfoBean {
}
