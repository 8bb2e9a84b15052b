package com.syrabex.libservice.server.result;

/**
 * Server language texts (old form).
 */
public class LanguageResult {

}
