package com.syrabex.appuser.server.result;

/**
 * The weekly tasks.
 */
public class WeeklyTasksResult {
}
