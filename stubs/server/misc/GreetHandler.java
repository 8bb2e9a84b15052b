package server.misc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import server.ApiException;
import server.Handler;
import server.Store;

/**
 * Greetings of the API server stand-in. A user's greetings start as the seed's "greetTemplates";
 * while they are fewer than "greetConfig".maxTemplates the user may add more. Each day a user may
 * greet "greetConfig".dailyFree users (once each); the users to greet are those of the other sex
 * whose profile names their country (the list shows each one's flag), marked when greeted today. Sent greetings are kept on the sender ("greetsSent").
 */
public class GreetHandler {

    private final Store store;

    public GreetHandler(Store store) {
        this.store = store;
    }

    public Handler templates() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonArray templates = templates(me);
                int sentToday = sentToday(me).size();
                JsonObject result = new JsonObject();
                result.add("greetTemplateList", templates.deepCopy());
                result.addProperty("add", templates.size() < config("maxTemplates"));
                result.addProperty("greetFreeCount", Math.max(0, config("dailyFree") - sentToday));
                result.addProperty("sendGreetCount", sentToday);
                return result;
            }
        };
    }

    public Handler users() {
        return call -> {
            JsonObject me = store.requireUser(call);
            synchronized (store) {
                JsonArray sent = sentToday(me);
                JsonArray list = new JsonArray();
                for (JsonObject user : store.users()) {
                    if (!canGreet(me, user)) continue;
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"userId", "sex", "birthday", "nickname", "country", "headUrl", "userPropInfo"}) {
                        if (user.has(key)) {
                            row.add(key, user.get(key).deepCopy());
                        }
                    }
                    row.addProperty("send", contains(sent, user.get("userId").getAsLong()));
                    list.add(row);
                }
                return list;
            }
        };
    }

    public Handler send() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long userId = call.lng("userId", 0L);
            String content = call.str("content");
            JsonObject user = store.user(userId);
            if (user == null || !canGreet(me, user)) {
                throw new ApiException(1000404, "No such user to greet");
            }
            if (content == null || content.isEmpty()) {
                throw new ApiException(1000400, "Empty greeting");
            }
            synchronized (store) {
                JsonArray sent = sentToday(me);
                if (contains(sent, userId)) {
                    throw new ApiException(1000409, "Already greeted today");
                }
                if (sent.size() >= config("dailyFree")) {
                    throw new ApiException(1000403, "No greetings left today");
                }
                JsonObject greet = new JsonObject();
                greet.addProperty("userId", userId);
                greet.addProperty("content", content);
                greet.addProperty("day", LocalDate.now().toString());
                if (!me.has("greetsSent")) {
                    me.add("greetsSent", new JsonArray());
                }
                me.getAsJsonArray("greetsSent").add(greet);
            }
            return null;
        };
    }

    public Handler addTemplate() {
        return call -> {
            JsonObject me = store.requireUser(call);
            String content = call.str("content");
            String replaced = call.str("replaced");
            if (content == null || content.isEmpty()) {
                throw new ApiException(1000400, "Empty greeting");
            }
            synchronized (store) {
                JsonArray templates = templates(me);
                JsonObject template = new JsonObject();
                template.addProperty("content", content);
                template.addProperty("pic", "");
                if (replaced != null) {
                    int index = indexOf(templates, replaced);
                    if (index < 0) {
                        throw new ApiException(1000404, "No such greeting");
                    }
                    templates.set(index, template);
                } else {
                    if (templates.size() >= config("maxTemplates")) {
                        throw new ApiException(1000403, "No more greetings can be added");
                    }
                    templates.add(template);
                }
            }
            return null;
        };
    }

    public Handler deleteTemplate() {
        return call -> {
            JsonObject me = store.requireUser(call);
            String content = call.str("content");
            synchronized (store) {
                JsonArray templates = templates(me);
                int index = content == null ? -1 : indexOf(templates, content);
                if (index < 0) {
                    throw new ApiException(1000404, "No such greeting");
                }
                templates.remove(index);
            }
            return null;
        };
    }

    private static int indexOf(JsonArray templates, String content) {
        for (int i = 0; i < templates.size(); i++) {
            if (content.equals(templates.get(i).getAsJsonObject().get("content").getAsString())) {
                return i;
            }
        }
        return -1;
    }

    private JsonArray templates(JsonObject me) {
        if (!me.has("greetTemplates")) {
            JsonElement seed = store.seed("greetTemplates");
            me.add("greetTemplates", seed != null && seed.isJsonArray() ? seed : new JsonArray());
        }
        return me.getAsJsonArray("greetTemplates");
    }

    private JsonArray sentToday(JsonObject me) {
        JsonArray today = new JsonArray();
        if (me.has("greetsSent")) {
            String day = LocalDate.now().toString();
            for (JsonElement e : me.getAsJsonArray("greetsSent")) {
                if (day.equals(e.getAsJsonObject().get("day").getAsString())) {
                    today.add(e);
                }
            }
        }
        return today;
    }

    private int config(String key) {
        JsonElement config = store.seed("greetConfig");
        if (config != null && config.isJsonObject() && config.getAsJsonObject().has(key)) {
            return config.getAsJsonObject().get(key).getAsInt();
        }
        return 0;
    }

    private static boolean canGreet(JsonObject me, JsonObject user) {
        if (user.get("userId").getAsLong() == me.get("userId").getAsLong()) return false;
        if (user.has("visitor") && user.get("visitor").getAsBoolean()) return false;
        int mySex = me.has("sex") ? me.get("sex").getAsInt() : 0;
        int sex = user.has("sex") ? user.get("sex").getAsInt() : 0;
        boolean hasCountry = user.has("country") && !user.get("country").getAsString().isEmpty();
        return hasCountry && (mySex == 0 || sex != mySex);
    }

    private static boolean contains(JsonArray greets, long userId) {
        for (JsonElement e : greets) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }
}
