package server.live;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ApiException;
import server.Call;
import server.Handler;
import server.Store;
import sfs2x.client.SmartFox;
import sfs2x.client.entities.variables.RoomVariable;
import sfs2x.client.entities.variables.UserVariable;

/**
 * The IM server's party extension (stand-in): the parties that are open and the commands the app
 * sends over IM (partyStart, partyJoin, partyQuit), answered with "partyResult" {msgId, code, msg,
 * data}. A party is named by its host's user id; its IM room (and RTC channel) is "party_" + id,
 * whose room variables carry the host and the seats as the app reads them. Also the HTTP lists of
 * open parties (home list, whether a party is open). Seed section "parties": [{hostId, partyType}]
 * opens parties at start.
 */
public class PartyImHandler implements SmartFox.ExtensionHandler {

    public static final String CMD_RESULT = "partyResult";
    public static final int CODE_PARTY_CLOSED = 1001;
    public static final int CODE_BAD_REQUEST = 1002;
    private static final int SEATS = 9;

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Long, Party> parties = new LinkedHashMap<>();
    private long nextDetailId = 1;

    private static final class Party {
        long hostId;
        int partyType;
        long detailId;
        String channelId;
        final Set<Long> members = new LinkedHashSet<>();
    }

    public PartyImHandler(Store store) {
        this.store = store;
        JsonElement seeded = store.seed("parties");
        if (seeded != null) {
            for (JsonElement e : seeded.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                open(p.get("hostId").getAsLong(), p.has("partyType") ? p.get("partyType").getAsInt() : 0);
            }
        }
    }

    @Override
    public void onExtension(String userName, String cmd, ISFSObject params) {
        String msgId = params == null ? null : params.getUtfString("msgId");
        ISFSObject answer = new SFSObject();
        answer.putUtfString("msgId", msgId);
        try {
            long userId = Long.parseLong(userName);
            String content = params == null ? null : params.getUtfString("content");
            JsonObject request = content == null || content.isEmpty() ? new JsonObject()
                    : JsonParser.parseString(content).getAsJsonObject();
            JsonElement data = command(userId, cmd, request);
            answer.putInt("code", 0);
            answer.putUtfString("data", data == null ? "{}" : gson.toJson(data));
        } catch (ApiException e) {
            answer.putInt("code", e.getCode());
            answer.putUtfString("msg", e.getMessage());
        } catch (RuntimeException e) {
            answer.putInt("code", CODE_BAD_REQUEST);
            answer.putUtfString("msg", String.valueOf(e.getMessage()));
        }
        SmartFox.deliverExtension(userName, CMD_RESULT, answer);
    }

    private synchronized JsonElement command(long userId, String cmd, JsonObject request) throws ApiException {
        JsonObject user = store.user(userId);
        if (user == null) {
            throw new ApiException(Store.CODE_TOKEN_INVALID, "Unknown user");
        }
        switch (cmd) {
            case "partyStart": {
                // A party is hosted by its owner: the one who starts it.
                Party party = open(userId, request.has("type") ? request.get("type").getAsInt() : 0);
                enter(party, user);
                return result(party, userId, request.has("car") ? String.valueOf(request.get("car").getAsInt()) : null);
            }
            case "partyJoin": {
                Party party = parties.get(partyIdOf(request));
                if (party == null) {
                    throw new ApiException(CODE_PARTY_CLOSED, "The party has ended");
                }
                // The IM room goes when its last user leaves: it is made again with the party's state.
                open(party.hostId, party.partyType);
                enter(party, user);
                return result(party, userId, null);
            }
            case "partyQuit": {
                Party party = parties.get(partyIdOf(request));
                if (party != null) {
                    party.members.remove(userId);
                    if (party.hostId == userId) {
                        close(party);
                    }
                }
                return new JsonObject();
            }
            default:
                throw new ApiException(CODE_BAD_REQUEST, "Unknown command " + cmd);
        }
    }

    private static long partyIdOf(JsonObject request) throws ApiException {
        if (!request.has("partyId")) {
            throw new ApiException(CODE_BAD_REQUEST, "partyId missing");
        }
        return Long.parseLong(request.get("partyId").getAsString());
    }

    /** Opens the host's party (or gives the one open) with its IM room: host fields and seats. */
    private synchronized Party open(long hostId, int partyType) {
        Party party = parties.get(hostId);
        if (party == null) {
            party = new Party();
            party.hostId = hostId;
            party.partyType = partyType;
            party.detailId = nextDetailId++;
            party.channelId = "party_" + hostId;
            parties.put(hostId, party);
        }
        JsonObject host = store.user(hostId);
        List<RoomVariable> variables = new ArrayList<>();
        variables.add(new RoomVariable("partyId", hostId));
        variables.add(new RoomVariable("partyType", party.partyType));
        variables.add(new RoomVariable("lastDetailId", party.detailId));
        variables.add(new RoomVariable("nickname", str(host, "nickname")));
        variables.add(new RoomVariable("headUrl", str(host, "headUrl")));
        variables.add(new RoomVariable("currentGainCoins", 0L));
        for (int i = 1; i < SEATS; i++) {
            ISFSObject seat = new SFSObject();
            seat.putLong("micId", 0L);
            variables.add(new RoomVariable("micSite" + i, seat));
        }
        SmartFox.createRoom(party.channelId, variables);
        return party;
    }

    /** The user is in the party: a member, with the user variables the room shows of him. */
    private void enter(Party party, JsonObject user) {
        long userId = user.get("userId").getAsLong();
        party.members.add(userId);
        List<UserVariable> variables = new ArrayList<>();
        variables.add(new UserVariable("userId", String.valueOf(userId)));
        variables.add(new UserVariable("nickname", str(user, "nickname")));
        variables.add(new UserVariable("headUrl", str(user, "headUrl")));
        variables.add(new UserVariable("country", str(user, "country")));
        variables.add(new UserVariable("sex", user.has("sex") ? user.get("sex").getAsInt() : 0));
        variables.add(new UserVariable("charms", user.has("charms") ? user.get("charms").getAsLong() : 0L));
        variables.add(new UserVariable("richs", user.has("richs") ? user.get("richs").getAsLong() : 0L));
        variables.add(new UserVariable("micSite", -1));
        SmartFox.setUserVariables(String.valueOf(userId), variables);
    }

    /** The party ends: everyone in its room is told (public type 32) and it is no longer listed. */
    private void close(Party party) {
        parties.remove(party.hostId);
        ISFSObject params = new SFSObject();
        params.putUtfString("action", "partyMessagePublic");
        params.putInt("type", 32);
        params.putUtfString("ext", "");
        SmartFox.sendPublicMessage(party.channelId, "", params);
    }

    private JsonObject result(Party party, long userId, String car) {
        JsonObject result = new JsonObject();
        result.addProperty("partyId", party.hostId);
        result.addProperty("partyType", party.partyType);
        result.addProperty("channelId", party.channelId);
        result.addProperty("agoraToken", "rtc-" + party.channelId + "-" + userId);
        if (car != null) {
            result.addProperty("car", car);
        }
        return result;
    }

    /** GET v1/party/home/list: the open parties, newest first, as home cards. */
    public Handler homeList() {
        return call -> {
            store.requireUser(call);
            JsonArray list = new JsonArray();
            synchronized (this) {
                List<Party> open = new ArrayList<>(parties.values());
                for (int i = open.size() - 1; i >= 0; i--) {
                    Party party = open.get(i);
                    JsonObject host = store.user(party.hostId);
                    JsonObject userBasic = new JsonObject();
                    userBasic.addProperty("userId", party.hostId);
                    userBasic.addProperty("nickname", str(host, "nickname"));
                    userBasic.addProperty("country", str(host, "country"));
                    JsonObject card = new JsonObject();
                    card.add("userBasic", userBasic);
                    card.addProperty("partyType", party.partyType);
                    card.addProperty("coverUrl", str(host, "headUrl"));
                    card.addProperty("onlineUsers", party.members.size());
                    card.add("micUserList", new JsonArray());
                    list.add(card);
                }
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("hasMore", false);
            page.addProperty("pageNumber", call.lng("pageNumber", 1));
            page.addProperty("total", list.size());
            page.addProperty("totalPage", 1);
            return page;
        };
    }

    /** GET v1/party/home/status/ifStartParty: whether the party (its host's id, "roomId") is open. */
    public Handler ifStartParty() {
        return call -> {
            store.requireUser(call);
            synchronized (this) {
                return parties.containsKey(call.lng("roomId", 0));
            }
        };
    }

    private static String str(JsonObject user, String key) {
        return user != null && user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}
