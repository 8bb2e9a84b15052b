package server.start;

import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * A user's data: the caller's own (by session token), or another user's when "otherId" (or
 * "userId") names someone else, with whether that user's app is of the caller's build or newer
 * ("booleanOtherBuildVersion"); another's call-show photo is answered as its address on the file
 * storage.
 */
public class UserInfoHandler implements Handler {

    private final Store store;

    public UserInfoHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long userId = call.lng("otherId", call.lng("userId", 0));
        if (userId == 0 || userId == me.get("userId").getAsLong()) {
            return Store.ownView(me);
        }
        JsonObject other = store.user(userId);
        if (other == null) {
            throw new ApiException(404, "User not found");
        }
        JsonObject view = Store.publicView(other);
        view.remove("token");
        if (view.has("callShowUrl")) {
            view.addProperty("callShowUrl", FileHandler.storedAddress(call.header("Host"), view.get("callShowUrl").getAsString()));
        }
        view.addProperty("booleanOtherBuildVersion", build(other) >= build(me));
        return view;
    }

    /** The build of the user's app as its last login sent it (0 when none did). */
    private static int build(JsonObject user) {
        return user.has("buildVersion") ? user.get("buildVersion").getAsInt() : 0;
    }
}
