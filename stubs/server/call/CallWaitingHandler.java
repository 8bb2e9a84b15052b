package server.call;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import server.ApiException;
import server.Handler;
import server.Store;

/**
 * A woman's waiting for calls on the API server stand-in (the app's CallWaitingManager): which ways
 * of taking calls she may open, and the start and end of a waiting, held on her user as
 * "waitingDetailId" and "waitingStartTime" while it lasts and kept in her "waitings" (startTime,
 * endTime) once ended. Opening them is for women (sex 1, as the app counts) who are
 * not banned.
 */
public class CallWaitingHandler {

    private final Store store;
    private long nextDetailId = 90001;

    public CallWaitingHandler(Store store) {
        this.store = store;
    }

    /** GET v1/party/live/config: each way of taking calls with its status (1 open to her, 0 not). */
    public Handler openInfo() {
        return call -> {
            JsonObject me = store.requireUser(call);
            int status = allowed(me) ? 1 : 0;
            JsonObject info = new JsonObject();
            for (String mode : new String[]{"callWaitingMode", "liveMode", "liveCallWaitingMode"}) {
                JsonObject m = new JsonObject();
                m.addProperty("status", status);
                info.add(mode, m);
            }
            return info;
        };
    }

    /** POST v1/chat/waitingCall/start: a new waiting with its RTC channel; no face check asked. */
    public Handler start() {
        return call -> {
            JsonObject me = store.requireUser(call);
            if (!allowed(me)) {
                throw new ApiException(CallHandler.CODE_BAD_REQUEST, "You cannot take calls");
            }
            JsonObject bean = new JsonObject();
            synchronized (store) {
                long detailId = nextDetailId++;
                me.addProperty("waitingDetailId", detailId);
                me.addProperty("waitingStartTime", System.currentTimeMillis());
                bean.addProperty("detailId", detailId);
            }
            bean.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            bean.addProperty("channelId", "waiting_" + bean.get("detailId").getAsLong());
            bean.addProperty("audioRoomToken", "");
            bean.addProperty("audioRoomChannelId", "");
            bean.addProperty("pushUrl", "");
            bean.addProperty("detectFaces", 1);
            return bean;
        };
    }

    /** DELETE v1/chat/waitingCall/end {detailId}: her waiting of that id ends. */
    public Handler end() {
        return call -> {
            JsonObject me = store.requireUser(call);
            JsonObject bean = new JsonObject();
            synchronized (store) {
                long detailId = call.lng("detailId", -1);
                if (me.has("waitingDetailId") && me.get("waitingDetailId").getAsLong() == detailId) {
                    me.remove("waitingDetailId");
                    JsonObject waiting = new JsonObject();
                    waiting.add("startTime", me.remove("waitingStartTime"));
                    waiting.addProperty("endTime", System.currentTimeMillis());
                    if (!me.has("waitings")) {
                        me.add("waitings", new JsonArray());
                    }
                    me.getAsJsonArray("waitings").add(waiting);
                }
                bean.addProperty("detailId", detailId);
            }
            return bean;
        };
    }

    private static boolean allowed(JsonObject user) {
        return user.has("sex") && user.get("sex").getAsInt() == 1
                && (!user.has("banStatus") || user.get("banStatus").getAsInt() == 0);
    }
}
