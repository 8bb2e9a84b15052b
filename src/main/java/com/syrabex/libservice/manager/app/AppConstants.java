/*
 * Defines LIMIT, a shared integer constant set to 5.
 */
package com.syrabex.libservice.manager.app;

public class AppConstants {
    public static final int LIMIT = 5;
}
