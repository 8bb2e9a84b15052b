/*
 * Typed key-value storage over MMKV, split into two stores. The plain get/put/contains/delete
 * methods use the shared default store. The User variants use a store named after the current user
 * ID, so the same key holds separate values for each account. Every typed getter returns the
 * caller's default when the key is absent. Both stores are opened lazily. The per-user store is
 * reopened whenever UserUtil reports a different user ID, so a change of account redirects later
 * User calls without any explicit reset.
 */
package com.syrabex.libservice.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

@Deprecated
public class HawkUtil {

    /**
     * Set on first use by getDefaultMMKV and then reused for the rest of the process.
     */
    private static MMKV mmkvDefault;
    /**
     * Cached per user ID and fetched again whenever the current user ID differs from the one it
     * was opened for.
     */
    private static MMKV mmkvUser;
    /**
     * The user ID string that mmkvUser was opened with. getUserMMKV compares it on every per-user
     * access.
     */
    private static String mmkvUserId;

    /**
     * tClass tells MMKV which Parcelable type to rebuild. defaultValue, which may be null, is
     * returned when nothing is stored under the key.
     */
    public static <T extends Parcelable> T get(String key, Class<T> tClass, T defaultValue) {
        MMKV mmkv = getDefaultMMKV();
        return mmkv.decodeParcelable(key, tClass, defaultValue);
    }

    /**
     * Reads from the store of whichever user is current at call time, so the same key can return
     * different objects before and after a login.
     */
    public static <T extends Parcelable> T getUser(String key, Class<T> tClass, T defaultValue) {
        MMKV mmkv = getUserMMKV();
        return mmkv.decodeParcelable(key, tClass, defaultValue);
    }

    /**
     * Writes to the shared store, so the value is seen by every user on the device.
     */
    public static void put(String key, Parcelable value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, Parcelable value) {
        getUserMMKV().encode(key, value);
    }

    /**
     * The string-set overloads follow the same split: get and put use the shared store, while
     * getUser and putUser use the current user's store.
     */
    public static Set<String> get(String key, Set<String> defaultValue) {
        return getDefaultMMKV().decodeStringSet(key, defaultValue);
    }
    public static Set<String> getUser(String key, Set<String> defaultValue) {
        return getUserMMKV().decodeStringSet(key, defaultValue);
    }

    public static void put(String key, Set<String> value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, Set<String> value) {
        getUserMMKV().encode(key, value);
    }

    public static String get(String key, String defaultValue) {
        return getDefaultMMKV().decodeString(key, defaultValue);
    }

    public static String getUser(String key, String defaultValue) {
        return getUserMMKV().decodeString(key, defaultValue);
    }

    public static void put(String key, String value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, String value) {
        getUserMMKV().encode(key, value);
    }

    public static boolean get(String key, boolean defaultValue) {
        return getDefaultMMKV().decodeBool(key, defaultValue);
    }

    public static boolean getUser(String key, boolean defaultValue) {
        return getUserMMKV().decodeBool(key, defaultValue);
    }

    public static void put(String key, boolean value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, boolean value) {
        getUserMMKV().encode(key, value);
    }

    public static int get(String key, int defaultValue) {
        return getDefaultMMKV().decodeInt(key, defaultValue);
    }

    public static int getUser(String key, int defaultValue) {
        return getUserMMKV().decodeInt(key, defaultValue);
    }

    public static void put(String key, int value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, int value) {
        getUserMMKV().encode(key, value);
    }

    public static long get(String key, long defaultValue) {
        return getDefaultMMKV().decodeLong(key, defaultValue);
    }

    public static long getUser(String key, long defaultValue) {
        return getUserMMKV().decodeLong(key, defaultValue);
    }

    public static void put(String key, long value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, long value) {
        getUserMMKV().encode(key, value);
    }

    public static float get(String key, float defaultValue) {
        return getDefaultMMKV().decodeFloat(key, defaultValue);
    }

    public static float getUser(String key, float defaultValue) {
        return getUserMMKV().decodeFloat(key, defaultValue);
    }

    public static void put(String key, float value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, float value) {
        getUserMMKV().encode(key, value);
    }

    public static double get(String key, double defaultValue) {
        return getDefaultMMKV().decodeDouble(key, defaultValue);
    }

    public static double getUser(String key, double defaultValue) {
        return getUserMMKV().decodeDouble(key, defaultValue);
    }

    public static void put(String key, double value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, double value) {
        getUserMMKV().encode(key, value);
    }

    /**
     * Byte arrays are stored and returned as whole values, with defaultValue returned when the key
     * is missing.
     */
    public static byte[] get(String key, byte[] defaultValue) {
        return getDefaultMMKV().decodeBytes(key, defaultValue);
    }

    public static byte[] getUser(String key, byte[] defaultValue) {
        return getUserMMKV().decodeBytes(key, defaultValue);
    }

    public static void put(String key, byte[] value) {
        getDefaultMMKV().encode(key, value);
    }

    public static void putUser(String key, byte[] value) {
        getUserMMKV().encode(key, value);
    }

    private HawkUtil() {

    }

    /**
     * Checks only whether the key exists, whatever type was stored under it.
     */
    public static boolean contains(String key) {
        return getDefaultMMKV().containsKey(key);
    }

    public static boolean containsUser(String key) {
        return getUserMMKV().containsKey(key);
    }

    /**
     * Removes the key from the shared store only. A per-user entry with the same name is left
     * alone.
     */
    public static void delete(String key) {
        getDefaultMMKV().removeValueForKey(key);
    }

    public static void deleteUser(String key) {
        getUserMMKV().removeValueForKey(key);
    }

    /**
     * MMKV must already be initialized by the time the first storage call reaches this method.
     */
    private static MMKV getDefaultMMKV() {
        if (mmkvDefault != null) {
            return mmkvDefault;
        }
        mmkvDefault = MMKV.defaultMMKV();
        return mmkvDefault;
    }

    /**
     * For example, user 1001 opens store "1001". After a switch to 2002, the next User call opens
     * "2002" and replaces the cached reference. Switching back to 1001 opens "1001" again.
     */
    private static MMKV getUserMMKV() {
        String userId = getUserId();
        if (mmkvUser != null && userId.equals(mmkvUserId)) {
            return mmkvUser;
        }
        mmkvUser = MMKV.mmkvWithID(userId);
        mmkvUserId = userId;
        return mmkvUser;
    }

    /**
     * The long ID from UserUtil turned into a string; it is used here as the MMKV store name.
     */
    public static String getUserId() {
        return String.valueOf(UserUtil.getUserId());
    }
}
