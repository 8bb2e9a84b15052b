/*
 * Converts an SFSObject tree into JSON text by walking it recursively. toJson is the entry point.
 * toJsonObject copies each key into a JSONObject. toJsonValue maps null to JSONObject.NULL,
 * recurses into nested objects and arrays, and returns any other value unchanged.
 */
package v4;

import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an SFSObject received from the IM connection into JSON text, nested objects and arrays
 * included, so it can be read into a bean with Gson.
 */
public class SfsObjectJson {

    public static String toJson(ISFSObject object) {
        if (object == null) {
            return null;
        }
        try {
            return toJsonObject(object).toString();
        } catch (JSONException e) {
            // A null result means either a null input or a failed conversion; callers cannot tell
            // which.
            return null;
        }
    }

    private static JSONObject toJsonObject(ISFSObject object) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : object.getKeys()) {
            json.put(key, toJsonValue(object.get(key)));
        }
        return json;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            // JSONObject.NULL keeps the key present, because org.json drops a key that is put with
            // a plain null.
            return JSONObject.NULL;
        } else if (value instanceof ISFSObject) {
            return toJsonObject((ISFSObject) value);
        } else if (value instanceof ISFSArray) {
            ISFSArray array = (ISFSArray) value;
            JSONArray json = new JSONArray();
            for (int i = 0; i < array.size(); i++) {
                json.put(toJsonValue(array.get(i)));
            }
            return json;
        }
        return value;
    }
}
