package server.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;

/**
 * Users' short videos, seeded from "shortVideos" (id, userId, videoUrl, coverUrl, title, status:
 * 0 in review, 1 passed, 2 refused; isRecommend, atUserIds). A video address without a scheme is
 * answered on this server's own host. Rows carry the author ("userBasic", with the state and the
 * call price), the mentioned users ("atUserBasic") and whether the caller follows the author.
 * <ul>
 * <li>GET v1/user/find/home/page/short/video: the passed videos of "otherId", or (0) of all users
 * but the caller; newest first, "pageNumber" from 1, "pageSize" (10) a page.</li>
 * <li>GET v1/user/shortVideo/my/list: the caller's own videos, whatever their status.</li>
 * <li>POST v1/user/shortVideo/track: each of "videoIds" counts one more view.</li>
 * <li>POST v1/user/shortVideo/watch: "watchTime" seconds of "videoId" go to the video's total
 * and to the caller's watch records.</li>
 * <li>DELETE v1/user/shortVideo: deletes the caller's own video "videoId".</li>
 * <li>GET v1/user/shortVideo/permission: women (sex 1) may publish; "liveAuth" of the user.</li>
 * <li>POST v1/user/shortVideo/release: publishes the caller's uploaded video ("videoUrl", the path
 * of an upload to this server's file storage; "title", "coverUrl", "atUserIdList"); no one reviews
 * here, so it has passed at once.</li>
 * <li>GET v1/user/follow/friends: the users the caller follows (userId, nickname, headUrl).</li>
 * <li>GET v1/user/video/state: the caller's newest video of "type" (a video's "videoType", 1 when
 * not set): its address and status; no address when the caller has none.</li>
 * <li>POST v1/user/video/upload: "videoUrl" (an upload to this server's file storage) becomes the
 * caller's newest video of "type", passed at once as a release is; answers its state.</li>
 * </ul>
 */
public class ShortVideoHandler {

    private static final int DEFAULT_PAGE_SIZE = 10;

    private final Store store;
    private final List<JsonObject> videos = new ArrayList<>();

    public ShortVideoHandler(Store store) {
        this.store = store;
        JsonElement seed = store.seed("shortVideos");
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement e : seed.getAsJsonArray()) {
                videos.add(e.getAsJsonObject());
            }
        }
    }

    public Handler list() {
        return this::list;
    }

    public Handler myList() {
        return this::myList;
    }

    public Handler track() {
        return this::track;
    }

    public Handler watch() {
        return this::watch;
    }

    public Handler delete() {
        return this::delete;
    }

    public Handler permission() {
        return this::permission;
    }

    public Handler release() {
        return this::release;
    }

    public Handler followFriends() {
        return this::followFriends;
    }

    public Handler state() {
        return this::state;
    }

    public Handler upload() {
        return this::upload;
    }

    private Object state(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        int type = call.integer("type", 1);
        JsonObject result = new JsonObject();
        synchronized (store) {
            JsonObject newest = null;
            for (JsonObject video : videos) {
                if (video.get("userId").getAsLong() == me.get("userId").getAsLong()
                        && integer(video, "videoType", 1) == type
                        && (newest == null || video.get("id").getAsLong() > newest.get("id").getAsLong())) {
                    newest = video;
                }
            }
            if (newest != null) {
                result.addProperty("videoUrl", address(call, str(newest, "videoUrl")));
                result.addProperty("status", integer(newest, "status", 1));
            }
        }
        return result;
    }

    private Object upload(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        String videoUrl = call.str("videoUrl");
        if (videoUrl == null || videoUrl.isEmpty()) {
            throw new ApiException(400, "No video");
        }
        JsonObject video = new JsonObject();
        video.addProperty("userId", me.get("userId").getAsLong());
        video.addProperty("videoUrl", stored(videoUrl));
        video.addProperty("coverUrl", "");
        video.addProperty("title", "");
        video.addProperty("status", 1);
        video.addProperty("videoType", call.integer("type", 1));
        add(video);
        return state(call);
    }

    private Object release(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        String videoUrl = call.str("videoUrl");
        if (videoUrl == null || videoUrl.isEmpty()) {
            throw new ApiException(400, "No video");
        }
        JsonObject video = new JsonObject();
        video.addProperty("userId", me.get("userId").getAsLong());
        video.addProperty("videoUrl", stored(videoUrl));
        video.addProperty("coverUrl", stored(call.str("coverUrl")));
        video.addProperty("title", call.str("title") == null ? "" : call.str("title"));
        video.addProperty("status", 1);
        JsonElement at = call.params.get("atUserIdList");
        // the app sends an org.json array as Gson writes it ({values: [...]})
        if (at != null && at.isJsonObject() && at.getAsJsonObject().has("values")) {
            at = at.getAsJsonObject().get("values");
        }
        video.add("atUserIds", at != null && at.isJsonArray() ? at : new JsonArray());
        add(video);
        return null;
    }

    private void add(JsonObject video) {
        synchronized (store) {
            long id = 0;
            for (JsonObject v : videos) {
                id = Math.max(id, v.get("id").getAsLong());
            }
            video.addProperty("id", id + 1);
            videos.add(video);
        }
    }

    /** An uploaded path ("/video/...") as the file storage serves it. */
    private static String stored(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return "files" + (path.startsWith("/") ? "" : "/") + path;
    }

    private Object followFriends(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        JsonArray list = new JsonArray();
        if (me.has("follows")) {
            for (JsonElement id : me.getAsJsonArray("follows")) {
                JsonObject user = store.user(id.getAsLong());
                if (user != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", user.get("userId").getAsLong());
                    row.addProperty("nickname", str(user, "nickname"));
                    row.addProperty("headUrl", str(user, "headUrl"));
                    list.add(row);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private Object list(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long myId = me.get("userId").getAsLong();
        long otherId = call.lng("otherId", 0);
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject video : videos) {
                long author = video.get("userId").getAsLong();
                if (integer(video, "status", 1) != 1) {
                    continue;
                }
                if (otherId != 0 ? author == otherId : author != myId) {
                    found.add(video);
                }
            }
            return page(call, me, found);
        }
    }

    private Object myList(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long myId = me.get("userId").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject video : videos) {
                if (video.get("userId").getAsLong() == myId) {
                    found.add(video);
                }
            }
            return page(call, me, found);
        }
    }

    private Object track(Call call) throws ApiException {
        store.requireUser(call);
        if (!call.params.has("videoIds") || !call.params.get("videoIds").isJsonArray()) {
            throw new ApiException(400, "No videos");
        }
        synchronized (store) {
            for (JsonElement id : call.params.getAsJsonArray("videoIds")) {
                JsonObject video = video(id.getAsLong());
                if (video != null) {
                    video.addProperty("views", integer(video, "views", 0) + 1);
                }
            }
        }
        return null;
    }

    private Object watch(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long videoId = call.lng("videoId", 0);
        long watchTime = Math.max(0, call.lng("watchTime", 0));
        synchronized (store) {
            JsonObject video = video(videoId);
            if (video == null) {
                throw new ApiException(404, "Video not found");
            }
            video.addProperty("watchTime", lng(video, "watchTime") + watchTime);
            if (!me.has("watchRecords")) {
                me.add("watchRecords", new JsonArray());
            }
            JsonObject record = new JsonObject();
            record.addProperty("videoId", videoId);
            record.addProperty("watchTime", watchTime);
            me.getAsJsonArray("watchRecords").add(record);
        }
        return null;
    }

    private Object delete(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        long videoId = call.lng("videoId", 0);
        synchronized (store) {
            JsonObject video = video(videoId);
            if (video == null) {
                throw new ApiException(404, "Video not found");
            }
            if (video.get("userId").getAsLong() != me.get("userId").getAsLong()) {
                throw new ApiException(403, "Not your video");
            }
            videos.remove(video);
        }
        return null;
    }

    private Object permission(Call call) throws ApiException {
        JsonObject me = store.requireUser(call);
        boolean woman = integer(me, "sex", 0) == 1;
        JsonObject result = new JsonObject();
        result.addProperty("powerStatus", woman ? 1 : 0);
        result.addProperty("liveAuth", integer(me, "liveAuth", 0));
        result.addProperty("conditionDesc", woman ? "" : "Only hosts can publish short videos.");
        return result;
    }

    /** Newest first, one page of rows. */
    private JsonObject page(Call call, JsonObject me, List<JsonObject> found) {
        found.sort(Comparator.comparingLong((JsonObject v) -> v.get("id").getAsLong()).reversed());
        int page = Math.max(1, call.integer("pageNumber", 1));
        int size = Math.max(1, call.integer("pageSize", DEFAULT_PAGE_SIZE));
        int from = (page - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            list.add(row(call, me, found.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("pageNumber", page);
        result.addProperty("total", found.size());
        result.addProperty("totalPage", (found.size() + size - 1) / size);
        result.addProperty("hasMore", from + size < found.size());
        return result;
    }

    private JsonObject row(Call call, JsonObject me, JsonObject video) {
        JsonObject row = new JsonObject();
        row.addProperty("id", video.get("id").getAsLong());
        row.addProperty("videoUrl", address(call, str(video, "videoUrl")));
        row.addProperty("coverUrl", address(call, str(video, "coverUrl")));
        row.addProperty("title", str(video, "title"));
        row.addProperty("videoType", integer(video, "videoType", 1));
        row.addProperty("status", integer(video, "status", 1));
        row.addProperty("isRecommend", integer(video, "isRecommend", 0));
        long authorId = video.get("userId").getAsLong();
        JsonObject author = store.user(authorId);
        if (author != null) {
            JsonObject basic = basic(author);
            basic.addProperty("state", state(author));
            basic.addProperty("callVideoPrice", integer(author, "callVideoPrice", 0));
            basic.addProperty("callVideoDiscountPercent", integer(author, "callVideoDiscountPercent", 100));
            row.add("userBasic", basic);
            row.addProperty("userState", state(author));
        }
        JsonArray atUsers = new JsonArray();
        if (video.has("atUserIds")) {
            for (JsonElement id : video.getAsJsonArray("atUserIds")) {
                JsonObject user = store.user(id.getAsLong());
                if (user != null) {
                    atUsers.add(basic(user));
                }
            }
        }
        row.add("atUserBasic", atUsers);
        row.addProperty("follow", follows(me, authorId));
        return row;
    }

    private static JsonObject basic(JsonObject user) {
        JsonObject basic = new JsonObject();
        basic.addProperty("userId", user.get("userId").getAsLong());
        basic.addProperty("nickname", str(user, "nickname"));
        basic.addProperty("headUrl", str(user, "headUrl"));
        basic.addProperty("sex", integer(user, "sex", 0));
        basic.addProperty("birthday", lng(user, "birthday"));
        basic.addProperty("country", str(user, "country"));
        return basic;
    }

    /** The user's state: "state", else 1 (online) for a user who is live, else 0 (offline). */
    private static int state(JsonObject user) {
        if (user.has("state")) {
            return user.get("state").getAsInt();
        }
        return integer(user, "liveState", 0) == 1 ? 1 : 0;
    }

    private static boolean follows(JsonObject me, long userId) {
        if (!me.has("follows")) {
            return false;
        }
        for (JsonElement e : me.getAsJsonArray("follows")) {
            if (e.getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    /** A path without a scheme is served from this server's host, as the app reached it. */
    private static String address(Call call, String url) {
        if (url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        String host = call.header("Host");
        return "http://" + (host == null ? "localhost" : host) + (url.startsWith("/") ? "" : "/") + url;
    }

    private JsonObject video(long id) {
        for (JsonObject video : videos) {
            if (video.get("id").getAsLong() == id) {
                return video;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long lng(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0L;
    }

    private static int integer(JsonObject o, String key, int def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }
}
