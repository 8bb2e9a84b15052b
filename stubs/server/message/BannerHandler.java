package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * The banners of the place the request names ("position"), from the seed's "banners" (each with
 * its position, bannerId, imageUrl and hrefLink).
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
                banners.add(banner);
            }
        }
        return banners;
    }
}
