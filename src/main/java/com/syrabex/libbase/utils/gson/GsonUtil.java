package com.syrabex.libbase.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON conversion with one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return the object, or null when the text is empty or not JSON of that type
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the list, or null when the text is empty or not a JSON array of that type
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the object whose fields are the map's entries.
     */
    public static <T> T mapToObject(Map<String, ?> map, Class<T> cls) {
        if (map == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(map), cls);
    }

    /**
     * @return the JSON object with the property set to the value (added when absent)
     */
    public static String replaceProperty(String json, String key, String value) {
        JsonObject object;
        try {
            JsonElement element = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json);
            object = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            object = new JsonObject();
        }
        object.addProperty(key, value);
        return object.toString();
    }
}
