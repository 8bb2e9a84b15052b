package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import server.files.FileHandler;

/**
 * The banners of the place the request names ("position"), from the seed's "banners" (each with
 * its position, bannerId, imageUrl and hrefLink); an imageUrl that is a path of the file storage
 * is answered as its address on the host the request came to.
 */
public class BannerHandler implements Handler {

    private final Store store;

    public BannerHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        store.requireUser(call);
        long position = call.lng("position", 0);
        JsonArray banners = new JsonArray();
        JsonElement seed = store.seed("banners");
        if (seed == null || !seed.isJsonArray()) {
            return banners;
        }
        for (JsonElement element : seed.getAsJsonArray()) {
            JsonObject banner = element.getAsJsonObject();
            if (banner.has("position") && banner.get("position").getAsLong() == position) {
                JsonObject answer = banner.deepCopy();
                if (banner.has("imageUrl")) {
                    String path = banner.get("imageUrl").getAsString();
                    answer.addProperty("imageUrl", FileHandler.address(call.header("Host"), path));
                }
                banners.add(answer);
            }
        }
        return banners;
    }
}
