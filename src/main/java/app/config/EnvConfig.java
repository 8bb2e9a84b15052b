/*
 * Holds build constants: a debug switch set to false, the application package name, the build type
 * and four flavor names, all static final.
 */
package app.config;

public final class EnvConfig {

    public static final boolean DEBUG = false;
    public static final String APP_PACKAGE = "org.example.demoapp";
    public static final String BUILD_TYPE = "release";
    public static final String PRO_PROD_FLAVOR = "proProd";
    public static final String PRO_FLAVOR = "pro";
    public static final String PROD_FLAVOR = "prod";
    public static final String SERVER_PROD_FLAVOR = "serverProd";
}
