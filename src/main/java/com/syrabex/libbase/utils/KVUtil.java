/*
 * Wraps two SharedPreferences files behind static typed getters and setters: one fixed app file,
 * and one per-user file whose name is the user prefix plus the id given to initUserId. The user
 * file is looked up on every call, so changing the id sends later calls to another file. Writes
 * use apply, so they are visible in memory at once and reach disk in the background. Values that
 * are not boolean, int, long or String are kept in the app file as Gson JSON strings.
 */
package com.syrabex.libbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.gson.GsonUtil;

/**
 * Key-value store. get/put use the app's store; getUser/putUser use the store of the user set
 * with {@link #initUserId(String)}. Objects are kept as JSON.
 */
public class KVUtil {

    private static final String APP_STORE = "kv_app";
    private static final String USER_STORE = "kv_user_";

    /**
     * Empty until initUserId runs, so user calls before then use the file named by the prefix
     * alone.
     */
    private static String userId = "";

    /**
     * Chooses the store that getUser/putUser use.
     */
    public static void initUserId(String id) {
        // A null id becomes empty, so the file name never ends in the text null.
        userId = id == null ? "" : id;
    }

    private static SharedPreferences app() {
        return BaseApplication.getContext().getSharedPreferences(APP_STORE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences user() {
        // The name is built from the id current at call time, so a value written under one id is
        // not seen after switching to another.
        return BaseApplication.getContext().getSharedPreferences(USER_STORE + userId, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- app store

    public static void put(String key, boolean value) {
        app().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        app().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        app().edit().putLong(key, value).apply();
    }

    public static void put(String key, String value) {
        app().edit().putString(key, value).apply();
    }

    /**
     * Boxed values are kept as their primitive, so the typed get reads them back.
     */
    public static void put(String key, Object value) {
        // Each boxed type goes to its typed put, so a later typed get finds the same stored type;
        // anything else falls to the last branch.
        if (value instanceof Boolean) {
            put(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            put(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            put(key, ((Long) value).longValue());
        } else if (value instanceof String) {
            put(key, (String) value);
        } else {
            // Kept as a string, so get(key, String) returns the raw JSON while get(key, Class,
            // def) parses it back.
            app().edit().putString(key, GsonUtil.toJson(value)).apply();
        }
    }

    /**
     * Returns def only when the key is absent; a key holding another type makes SharedPreferences
     * throw ClassCastException.
     */
    public static boolean get(String key, boolean def) {
        return app().getBoolean(key, def);
    }

    public static int get(String key, int def) {
        return app().getInt(key, def);
    }

    public static long get(String key, long def) {
        return app().getLong(key, def);
    }

    public static String get(String key, String def) {
        return app().getString(key, def);
    }

    public static <T> T get(String key, Class<T> cls, T def) {
        // The key must hold a string; a missing key or text that does not parse as cls makes
        // fromJson return null, and def is returned instead.
        T value = GsonUtil.fromJson(app().getString(key, null), cls);
        return value == null ? def : value;
    }

    public static void delete(String key) {
        // Removes the key from the app file only; the user file keeps any key of the same name.
        app().edit().remove(key).apply();
    }

    // ---------------------------------------------------------------- user store

    public static void putUser(String key, boolean value) {
        // Goes to the file of the user id set at the time of the call.
        user().edit().putBoolean(key, value).apply();
    }

    public static void putUser(String key, int value) {
        user().edit().putInt(key, value).apply();
    }

    public static void putUser(String key, long value) {
        user().edit().putLong(key, value).apply();
    }

    public static void putUser(String key, String value) {
        user().edit().putString(key, value).apply();
    }

    public static boolean getUser(String key, boolean def) {
        return user().getBoolean(key, def);
    }

    public static int getUser(String key, int def) {
        return user().getInt(key, def);
    }

    public static long getUser(String key, long def) {
        return user().getLong(key, def);
    }

    public static String getUser(String key, String def) {
        return user().getString(key, def);
    }

}
