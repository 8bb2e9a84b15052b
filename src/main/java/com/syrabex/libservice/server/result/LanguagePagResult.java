package com.syrabex.libservice.server.result;

/**
 * Paged server language texts.
 */
public class LanguagePagResult {

}
