package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * A page of a home user list ("type": recommend, online, handsomeBoy ...): the caller's home users
 * (see {@link HomeUsers}), for "online" only those online, narrowed to "country" or to
 * "languageCode" when given; {@value #PAGE_SIZE} a page from "pageNumber" 1.
 */
public class MainListHandler implements Handler {

    static final int PAGE_SIZE = 20;

    private final Store store;

    public MainListHandler(Store store) {
        this.store = store;
    }

    @Override
    public Object handle(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        String type = call.str("type");
        String country = call.str("country");
        String language = call.str("languageCode");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : HomeUsers.forCaller(store, me)) {
            if ("online".equals(type) && !HomeUsers.isOnline(user)) {
                continue;
            }
            if (country != null && !country.isEmpty() && !country.equals(HomeUsers.str(user, "country"))) {
                continue;
            }
            if (language != null && !language.isEmpty() && !language.equals(HomeUsers.str(user, "languageCode"))) {
                continue;
            }
            users.add(user);
        }
        int page = Math.max(1, call.integer("pageNumber", 1));
        int from = Math.min((page - 1) * PAGE_SIZE, users.size());
        int to = Math.min(from + PAGE_SIZE, users.size());
        JsonArray list = new JsonArray();
        for (JsonObject user : users.subList(from, to)) {
            list.add(HomeUsers.row(user));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasMore", to < users.size());
        result.addProperty("pageNumber", page);
        result.addProperty("total", users.size());
        result.addProperty("totalPage", (users.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return result;
    }
}
