package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The quick replies offered in a chat the user has not written in yet: the user's greetings (kept
 * on the user as "greetTemplates", else the seed's), each as a template.
 */
public class QuickGreetHandler implements Handler {

    private final Store store;

    public QuickGreetHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        JsonArray list = new JsonArray();
        synchronized (store) {
            JsonElement greetings = me.has("greetTemplates") ? me.get("greetTemplates") : store.seed("greetTemplates");
            if (greetings != null && greetings.isJsonArray()) {
                for (JsonElement greeting : greetings.getAsJsonArray()) {
                    JsonElement content = greeting.getAsJsonObject().get("content");
                    if (content != null && !content.getAsString().isEmpty()) {
                        JsonObject row = new JsonObject();
                        row.add("template", content.deepCopy());
                        list.add(row);
                    }
                }
            }
        }
        return list;
    }
}
