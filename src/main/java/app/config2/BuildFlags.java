/*
 * Fixed constants for this build: debugging is off, the build type is release, and it carries an
 * application id plus four flavor names.
 */
package app.config2;

public final class BuildFlags {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.syrabex.report";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_PRO_PROD = "proProd";
    public static final String FLAVOR_PRO = "pro";
    public static final String FLAVOR_PROD = "prod";
    public static final String FLAVOR_SERVER_PROD = "serverProd";
}
