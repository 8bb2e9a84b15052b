package server.start;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The storage and translation keys a signed-in app uses: the seed's "appKeys" section, for a
 * known session token only. Without an "s3FileUrl" there, uploads go to this server's own file
 * storage ("/files", as the app reached the server).
 */
public class AppKeysHandler implements Handler {

    private final Store store;

    public AppKeysHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        JsonElement keys = store.seed("appKeys");
        if (keys != null && keys.isJsonObject()) {
            JsonObject o = keys.getAsJsonObject();
            if (!o.has("s3FileUrl") || o.get("s3FileUrl").getAsString().isEmpty()) {
                o.addProperty("s3FileUrl", FileHandler.address(call.header("Host"), "files"));
            }
        }
        return keys;
    }
}
