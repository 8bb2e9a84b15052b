package com.syrabex.common.ext;

import com.google.gson.Gson;

/**
 * One Gson for turning objects to JSON and back.
 */
public final class GsonUtils {

    public static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson gson = new Gson();

    private GsonUtils() {
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
