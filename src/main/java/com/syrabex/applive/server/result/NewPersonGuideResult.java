package com.syrabex.applive.server.result;

/**
 * The party home's newcomer guide answer.
 */
public class NewPersonGuideResult {
}
