/*
 * Supplies the server endpoints, storage bucket, region, key and official id that requests are
 * built against. A base class holds the six values passed to its constructor, and five nested
 * subclasses preset them per environment, each with a second constructor that replaces only the
 * API URL. The bucket, bucket region and upload URL getters first look at an AppKeys object stored
 * under "tagAppKeys" and fall back to the constructor values when the stored field is empty; the
 * other getters return the constructor values unchanged. getCurrent reads the active config back
 * from ServerManager, and the static checks compare getServerType against the SERVER_ string
 * constants.
 */
package com.syrabex.libservice.server.impl;

import android.text.TextUtils;

import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.server.interfaces.IServerConfig;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.server.result.AppKeys;
import com.syrabex.libservice.utils.HawkUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务器地址及填充Request的基础数据配置
 */
public class ServerConfig implements IServerConfig {

    /**
     * Stores the values as given with no checks; null or empty strings pass through, and the three
     * storage getters fall back to them whenever the matching stored AppKeys field is empty.
     */
    public ServerConfig(String url, String uploadUrl, String bucket, String bucketRegion, String key, long officialId) {
        this.url = url;
        this.uploadUrl = uploadUrl;
        this.bucket = bucket;
        this.bucketRegion = bucketRegion;
        this.key = key;
        this.officialId = officialId;
    }

    /**
     * Fixed at construction; getUrl, getKey and getOfficialId return their fields with no stored
     * override, unlike the three storage values.
     */
    private final String url;

    private final String uploadUrl;

    private final String bucket;

    private final String bucketRegion;

    private final String key;

    private final long officialId;

    @Override
    public String getBucket() {
        // Reads the stored keys on every call rather than caching, so a newly saved AppKeys takes
        // effect at once; with nothing stored the default AppKeys is used, and TextUtils.isEmpty
        // treats both null and "" as missing, e.g. a stored bucket name of "" returns the
        // constructor bucket.
        AppKeys appKeys = KVUtil.get("tagAppKeys", AppKeys.class, new AppKeys());
        return TextUtils.isEmpty(appKeys.getBucketName()) ? bucket : appKeys.getBucketName();
    }

    @Override
    public String getBucketRegion() {
        AppKeys appKeys = KVUtil.get("tagAppKeys", AppKeys.class, new AppKeys());
        return TextUtils.isEmpty(appKeys.getAsRegion()) ? bucketRegion : appKeys.getAsRegion();
    }

    @Override
    public String getUploadUrl() {
        AppKeys appKeys = KVUtil.get("tagAppKeys", AppKeys.class, new AppKeys());
        return TextUtils.isEmpty(appKeys.getS3FileUrl()) ? uploadUrl : appKeys.getS3FileUrl();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public long getOfficialId() {
        return officialId;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /** 获取当前服务器配置 */
    public static ServerConfig getCurrent() {
        // Casts whatever ServerManager holds, so if it was given an IServerConfig of another class
        // this throws ClassCastException.
        return (ServerConfig) ServerManager.get().getServerConfig();
    }


    // 服务器类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServerType {}

    public static final String SERVER_DEV = "serverDev";
    public static final String SERVER_TEST = "serverTest";
    public static final String SERVER_PRE = "serverPre";
    public static final String SERVER_PROD = "serverProd";
    public static final String SERVER_CUSTOM = "serverCustom";

    /**
     * @see ServerType
     */
    public static @ServerType String getServerType() {
        // Returns SERVER_PROD unconditionally, so isProd yields true and isDev, isTest and isPre
        // yield false; SERVER_CUSTOM has no matching check.
        return SERVER_PROD;
    }

    /**
     * 测试环境
     */
    public static boolean isDev() {
        String currentType = getServerType();
        return currentType.equals(SERVER_DEV);
    }

    /**
     * 线上测试环境
     */
    public static boolean isTest() {
        String currentType = getServerType();
        return currentType.equals(SERVER_TEST);
    }

    /**
     * 线上预发环境
     */
    public static boolean isPre() {
        String currentType = getServerType();
        return currentType.equals(SERVER_PRE);
    }

    /**
     * 正式环境
     */
    public static boolean isProd() {
        String currentType = getServerType();
        return currentType.equals(SERVER_PROD);
    }

    public static class ProdServerConfig extends ServerConfig {

        private static final String API_BASE_URL = "https://api.prod.example";
        private static final String FILE_URL = "https://file.prod.example";
        private static final String BUCKET = "prodbucket";
        private static final String REGION = "us-east-1";
        private static final String KEY = "YOUR_SERVER_KEY";
        private static final long OFFICIAL_ID = 541056L;

        /**
         * Public alias of the base URL, readable without creating the config.
         */
        public final static String API_URL = API_BASE_URL;

        public ProdServerConfig() {
            // The no-argument form uses this environment's API base URL; the one-argument form
            // below swaps only the API URL and keeps this environment's file URL, bucket, region,
            // key and official id.
            super(API_BASE_URL,FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }

        public ProdServerConfig(String apiUrl) {
            super(apiUrl, FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }
    }

    /**
     * Test environment preset; its official id equals the dev and custom presets, while the
     * alternate test preset below carries a different one.
     */
    public static class TestServerConfig extends ServerConfig {

        private static final String API_BASE_URL = "https://apitest.alpha.example";
        private static final String FILE_URL = "https://cdn.test.example";
        private static final String BUCKET = "testbucket";
        private static final String REGION = "us-east-2";
        private static final String KEY = "YOUR_TEST_SERVER_KEY";
        private static final long OFFICIAL_ID = 10160L;

        public final static String API_URL = API_BASE_URL;

        public TestServerConfig() {
            super(API_BASE_URL,FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }

        public TestServerConfig(String apiUrl) {
            super(apiUrl, FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }
    }

    public static class AltTestServerConfig extends ServerConfig {

        private static final String API_BASE_URL = "https://apitest.beta.example";
        private static final String FILE_URL = "https://cdn.test.example";
        private static final String BUCKET = "testbucket";
        private static final String REGION = "us-east-2";
        private static final String KEY = "YOUR_SERVER_KEY";
        private static final long OFFICIAL_ID = 13433L;

        public final static String API_URL = API_BASE_URL;

        public AltTestServerConfig() {
            super(API_BASE_URL,FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }

        public AltTestServerConfig(String apiUrl) {
            super(apiUrl, FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }
    }

    public static class DevServerConfig extends ServerConfig {

        private static final String API_BASE_URL = "https://dev.test.example";
        private static final String FILE_URL = "https://cdn.test.example";
        private static final String BUCKET = "testbucket";
        private static final String REGION = "us-east-2";
        private static final String KEY = "YOUR_SERVER_KEY";
        private static final long OFFICIAL_ID = 10160L;

        private final static String API_URL = API_BASE_URL;

        public DevServerConfig() {
            super(API_BASE_URL,FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }

        public DevServerConfig(String apiUrl) {
            super(apiUrl, FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }
    }

    public static class CustomServerConfig extends ServerConfig {

        private static final String FILE_URL = "https://cdn.test.example";
        private static final String BUCKET = "testbucket";
        private static final String REGION = "us-east-2";
        private static final String KEY = "YOUR_SERVER_KEY";
        private static final long OFFICIAL_ID = 10160L;

        /**
         * Read from HawkUtil once, when the class is first initialized, with the given URL as
         * default; because the field is static final, a later change to "tagCustomIp" reaches the
         * no-argument constructor only in a new process, while the one-argument constructor takes
         * any URL directly.
         */
        private static final String CUSTOM_URL = HawkUtil.get("tagCustomIp",
                "http://apidev.alpha.example");

        private static final String DEFAULT_URL = CUSTOM_URL;

        public CustomServerConfig() {
            super(DEFAULT_URL,FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }

        public CustomServerConfig(String apiUrl) {
            super(apiUrl, FILE_URL, BUCKET, REGION, KEY, OFFICIAL_ID);
        }
    }

}
