package server.user;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The caller's live (call-show) photo, kept on the user as "callShowUrl":
 * <ul>
 * <li>GET v1/user/livePhoto: the photo, whether one may be uploaded, and its state (0 none,
 * 1 shown); the kept path answered as its address on the file storage.</li>
 * <li>POST v1/user/livePhoto: "showPhotoUrl", an uploaded file, becomes the user's call-show
 * photo.</li>
 * </ul>
 */
public class LivePhotoHandler {

    private final Store store;

    public LivePhotoHandler(Store store) {
        this.store = store;
    }

    public Handler get() {
        return call -> {
            JsonObject me = store.requireUser(call);
            JsonObject answer = new JsonObject();
            synchronized (store) {
                String url = me.has("callShowUrl") ? me.get("callShowUrl").getAsString() : "";
                answer.addProperty("showPhotoUrl", FileHandler.storedAddress(call.header("Host"), url));
                answer.addProperty("allowUpLoadShowPhoto", true);
                answer.addProperty("photoStatus", url.isEmpty() ? 0 : 1);
                answer.addProperty("photoStatusName", url.isEmpty() ? "No photo" : "Shown");
            }
            return answer;
        };
    }

    public Handler upload() {
        return call -> {
            JsonObject me = store.requireUser(call);
            String url = call.str("showPhotoUrl");
            if (url == null || url.isEmpty()) {
                throw new ApiException(400, "No photo");
            }
            synchronized (store) {
                me.addProperty("callShowUrl", url);
            }
            return null;
        };
    }
}
