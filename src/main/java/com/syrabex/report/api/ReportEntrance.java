package com.syrabex.report.api;

/**
 * Where a user report was started from.
 */
public enum ReportEntrance {
    PARTY
}
