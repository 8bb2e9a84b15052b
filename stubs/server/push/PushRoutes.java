package server.push;

import com.google.firebase.messaging.FcmStandIn;
import com.google.gson.JsonObject;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.Collections;

import sfs2x.client.SmartFox;

import server.ApiException;
import server.Call;
import server.StandInServer;
import server.Store;

/**
 * Push messages of the API server stand-in.
 * <ul>
 * <li>POST v1/user/sns/register: keeps the caller's device push "token" (user field
 * "snsToken"); the caller is the session of the "token" header.</li>
 * <li>A private message (a user's, or a notice of the official account) whose recipient has no
 * IM client logged in goes to the recipient's push token through Firebase Cloud Messaging (its
 * stand-in): data "default", the app's push message {type: the message's type flags, message:
 * its text, sender: its sender's id}.</li>
 * </ul>
 */
public final class PushRoutes {

    private final Store store;

    private PushRoutes(Store store) {
        this.store = store;
    }

    public static void register(StandInServer server) {
        PushRoutes push = new PushRoutes(server.getStore());
        server.route("POST", "v1/user/sns/register", push::register);
        SmartFox.setOfflineMessageListener(push::onOfflineMessage);
    }

    private Object register(Call call) throws ApiException {
        // the request's own "token" is the push token: the session is the header's
        JsonObject me = store.userByToken(call.header("token"));
        if (me == null) {
            throw new ApiException(Store.CODE_TOKEN_INVALID, "Token invalid, please log in again");
        }
        String token = call.str("token");
        if (token == null || token.isEmpty()) {
            throw new ApiException(400, "No token");
        }
        synchronized (store) {
            me.addProperty("snsToken", token);
        }
        return null;
    }

    private void onOfflineMessage(String senderName, String recipientName, ISFSObject params) {
        JsonObject recipient;
        try {
            recipient = store.user(Long.parseLong(recipientName));
        } catch (NumberFormatException e) {
            return;
        }
        if (recipient == null || params == null || !recipient.has("snsToken")) {
            return;
        }
        JsonObject push = new JsonObject();
        Long type = params.getLong("type");
        push.addProperty("type", String.valueOf(type == null ? 0L : type));
        push.addProperty("message", params.getUtfString("content"));
        push.addProperty("sender", params.getLong("sender"));
        FcmStandIn.send(recipient.get("snsToken").getAsString(), Collections.singletonMap("default", push.toString()));
    }
}
