package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the API server stand-in: the app sends each request object as JSON in the
 * "params" query parameter (or form field); other query parameters and a JSON body are read too.
 */
public class Call {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, List<String>> headers;
    public final JsonObject params;

    public Call(String method, String path, String rawQuery, String body, Map<String, List<String>> headers) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.query = decodeForm(rawQuery);
        JsonObject p = new JsonObject();
        String bodyText = body == null ? "" : body.trim();
        if (bodyText.startsWith("{")) {
            merge(p, bodyText);
        } else if (!bodyText.isEmpty()) {
            Map<String, String> form = decodeForm(bodyText);
            putPlain(p, form);
            merge(p, form.get("params"));
        }
        putPlain(p, query);
        merge(p, query.get("params"));
        this.params = p;
    }

    private static void putPlain(JsonObject p, Map<String, String> form) {
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (!"params".equals(e.getKey())) {
                p.addProperty(e.getKey(), e.getValue());
            }
        }
    }

    private static void merge(JsonObject p, String json) {
        if (json == null || json.trim().isEmpty()) {
            return;
        }
        JsonElement e = JsonParser.parseString(json);
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                p.add(entry.getKey(), entry.getValue());
            }
        }
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A request field as text, or null when it was not sent. */
    public String str(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public long lng(String name, long def) {
        String s = str(name);
        try {
            return s == null || s.isEmpty() ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int integer(String name, int def) {
        return (int) lng(name, def);
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The session token the app sent: in the request object, else in a "token" header. */
    public String token() {
        String t = str("token");
        if (t == null || t.isEmpty()) {
            t = header("token");
        }
        return t;
    }
}
