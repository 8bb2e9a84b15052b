package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * Users' photo albums, kept on each user as "photos" (photoId, photoUrl; a premium one has
 * "premium" true). Every premium photo costs the seed's config "photoLibraryPrice" in recharged
 * coins, the price a chat's paid photo shows. A user who unlocks another's premium photo keeps its
 * id in "unlockedPhotos".
 * <ul>
 * <li>GET v1/user/photo/list: the photos of "otherId"; type 3 the premium ones, each with "pay"
 * true when the caller owns or has unlocked it, and its address only then. A photo's kept path (an
 * upload's remote path) is answered as its address on the file storage.</li>
 * <li>POST v1/user/photo/upload: adds "photoUrl" to the caller's album (type 3 as premium) and
 * answers the new photo.</li>
 * <li>POST v1/user/photo/delete: takes the caller's photo "photoId" out.</li>
 * <li>POST v1/user/photo/unlock: unlocks "photoId": its price is taken from the caller's
 * "rechargeCoin" and earned by the owner ("gainCoin"), each move recorded (kind 6); refused with
 * the balance error when the caller has less.</li>
 * <li>POST v1/user/photoLibrary: the same unlock, of a photo in the album (type 3) or sent in a
 * chat (type 4); answers payType 2 (paid with coins; 1 would be a free view, which no one has),
 * the owner's earnings as "bonus" (0 when nothing was charged) and "point" 0.</li>
 * </ul>
 */
public class PhotoHandler {

    /** The app's BalanceException code. */
    static final int CODE_BALANCE = 32768;

    private final Store store;
    private long nextPhotoId = 1000;

    public PhotoHandler(Store store) {
        this.store = store;
    }

    public Handler list() {
        return call -> {
            JsonObject me = store.requireUser(call);
            JsonObject owner = store.user(call.lng("otherId", 0));
            if (owner == null) {
                throw new ApiException(400, "Unknown user");
            }
            boolean premium = call.integer("type", 0) == 3;
            boolean mine = owner == me;
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonElement e : photos(owner)) {
                    JsonObject photo = e.getAsJsonObject();
                    if (isPremium(photo) != premium) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.add("photoId", photo.get("photoId"));
                    if (premium) {
                        boolean pay = mine || contains(me, "unlockedPhotos", photo.get("photoId").getAsLong());
                        row.addProperty("pay", pay);
                        row.addProperty("photoUrl", pay ? address(call, photo) : "");
                    } else {
                        row.addProperty("photoUrl", address(call, photo));
                    }
                    list.add(row);
                }
            }
            return list;
        };
    }

    public Handler upload() {
        return call -> {
            JsonObject me = store.requireUser(call);
            String url = call.str("photoUrl");
            if (url == null || url.isEmpty()) {
                throw new ApiException(400, "No photo");
            }
            JsonObject photo = new JsonObject();
            synchronized (store) {
                photo.addProperty("photoId", nextPhotoId++);
                photo.addProperty("photoUrl", url);
                if (call.integer("type", 0) == 3) {
                    photo.addProperty("premium", true);
                }
                JsonArray photos = photos(me);
                photos.add(photo);
                me.add("photos", photos);
            }
            JsonObject answer = new JsonObject();
            answer.add("photoId", photo.get("photoId"));
            answer.addProperty("photoUrl", address(call, photo));
            answer.addProperty("pay", isPremium(photo));
            return answer;
        };
    }

    public Handler delete() {
        return call -> {
            JsonObject me = store.requireUser(call);
            long photoId = call.lng("photoId", -1);
            synchronized (store) {
                JsonArray kept = new JsonArray();
                boolean found = false;
                for (JsonElement e : photos(me)) {
                    if (e.getAsJsonObject().get("photoId").getAsLong() == photoId) {
                        found = true;
                    } else {
                        kept.add(e);
                    }
                }
                if (!found) {
                    throw new ApiException(404, "Photo not found");
                }
                me.add("photos", kept);
            }
            return null;
        };
    }

    public Handler unlock() {
        return call -> {
            unlock(store.requireUser(call), call.lng("photoId", -1));
            return null;
        };
    }

    public Handler buy() {
        return call -> {
            long earned = unlock(store.requireUser(call), call.lng("photoId", -1));
            JsonObject answer = new JsonObject();
            answer.addProperty("payType", 2);
            answer.addProperty("bonus", earned);
            answer.addProperty("point", 0);
            return answer;
        };
    }

    /** Unlocks another's premium photo for me; answers what its owner earned (0 when nothing was charged). */
    private long unlock(JsonObject me, long photoId) throws ApiException {
        synchronized (store) {
            JsonObject owner = null;
            JsonObject photo = null;
            for (JsonObject user : store.users()) {
                for (JsonElement e : photos(user)) {
                    if (e.getAsJsonObject().get("photoId").getAsLong() == photoId) {
                        owner = user;
                        photo = e.getAsJsonObject();
                    }
                }
            }
            if (photo == null || !isPremium(photo)) {
                throw new ApiException(404, "Photo not found");
            }
            if (owner == me || contains(me, "unlockedPhotos", photoId)) {
                return 0;
            }
            long price = configPrice();
            long balance = longOf(me, "rechargeCoin");
            if (price > balance) {
                throw new ApiException(CODE_BALANCE, "Your diamonds are not enough");
            }
            me.addProperty("rechargeCoin", balance - price);
            store.record(me.get("userId").getAsLong(), Store.KIND_PHOTO, Store.ACCOUNT_DIAMOND, -price, owner);
            store.earn(owner, Store.KIND_PHOTO, price, me);
            JsonArray unlocked = me.has("unlockedPhotos") ? me.getAsJsonArray("unlockedPhotos") : new JsonArray();
            unlocked.add(photoId);
            me.add("unlockedPhotos", unlocked);
            return price;
        }
    }

    /** The price the app reads, 0 when the config has none. */
    private long configPrice() {
        JsonElement config = store.seed("config");
        if (config != null && config.getAsJsonObject().has("photoLibraryPrice")) {
            return config.getAsJsonObject().get("photoLibraryPrice").getAsLong();
        }
        return 0;
    }

    private static String address(Call call, JsonObject photo) {
        return FileHandler.storedAddress(call.header("Host"), photo.get("photoUrl").getAsString());
    }

    private static JsonArray photos(JsonObject user) {
        return user.has("photos") ? user.getAsJsonArray("photos") : new JsonArray();
    }

    private static boolean isPremium(JsonObject photo) {
        return photo.has("premium") && photo.get("premium").getAsBoolean();
    }

    private static boolean contains(JsonObject user, String key, long id) {
        if (user.has(key)) {
            for (JsonElement e : user.getAsJsonArray(key)) {
                if (e.getAsLong() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private static long longOf(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsLong() : 0L;
    }
}
