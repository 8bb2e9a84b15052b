/*
 * Copies SmartFoxServer room and user variables into the app's party-room beans. The typed getters
 * read a Variable by its type code, converting between int, double and string where possible and
 * otherwise falling back to 0, false or null. fillRoomField dispatches on a variable's name to set
 * party fields. It hands seat variables to fillMicSeat, the turntable to fillTurntable and game
 * info to fillGameRoomInfo. fillMicSeat fills a seat from the matching room user's variables
 * through fillUserField, or from the seat object itself when that user is not in the room.
 */
package com.syrabex.libservice.utils;

import android.text.TextUtils;

import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.server.entity.PartyRoomBean;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.server.entity.TurntableBean;
import com.syrabex.libservice.server.entity.TurntableDetailsBean;
import com.syrabex.live.api.ScalableGameInfoBean;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.entities.variables.UserVariable;
import sfs2x.client.entities.variables.Variable;

/***
 * @Desc Party房间数据 填充
 */
public class PartyRoomParser {

    // Variable type codes: 1 bool, 2 int, 3 double, 4 string, 5 object

    public static int getInt(Variable variable) {
        if (variable == null) {
            return 0;
        }

        // Type 2 is narrowed to int, and type 3 truncates toward zero (3.9 gives 3, -3.9 gives
        // -3). A string is parsed. Bool and object variables reach getString as null and give 0.
        if (variable.getType() == 2) {
            return (int) variable.getIntValue();
        } else if (variable.getType() == 3) {
            return variable.getDoubleValue().intValue();
        } else {
            String str = getString(variable);
            return TextUtils.isEmpty(str) ? 0 : NumberUtil.parseInt(str);
        }
    }

    public static long getLong(Variable variable) {
        if (variable == null) {
            return 0;
        }

        // Same conversions as getInt but keeps the long range; doubles truncate the same way.
        if (variable.getType() == 2) {
            return variable.getIntValue();
        } else if (variable.getType() == 3) {
            return variable.getDoubleValue().longValue();
        } else {
            String str = getString(variable);
            return TextUtils.isEmpty(str) ? 0 : NumberUtil.parseLong(str);
        }
    }

    public static boolean getBool(Variable variable) {
        if (variable == null) {
            return false;
        }

        if (variable.getType() == 1) {
            return (boolean) variable.getBoolValue();
        } else {
            // A non-bool variable counts as true only when it converts to exactly 1: int 1, double
            // 1.5 (truncated to 1) or string "1". Values such as 0 or 2, and object variables,
            // give false.
            return getInt(variable) == 1;
        }
    }

    public static SFSObject getSfsObject(Variable variable) {
        if (variable == null) {
            return null;
        }

        int type = variable.getType();
        // No conversion is done: only an object variable (type 5) returns a value; every other
        // type gives null.
        if (type == 5) {
            return (SFSObject) variable.getSFSObjectValue();
        } else {
            return null;
        }
    }

    public static String getString(Variable variable) {
        if (variable == null) {
            return null;
        }

        int type = variable.getType();
        // Only a string variable (type 4) returns text; an int 5 gives null, not "5".
        if (type == 4) {
            return variable.getStringValue();
        } else {
            return null;
        }
    }


    /***
     * 填充麦位
     */
    public static void fillMicSeat(PartyRoomSeatBean micSeat, Variable variable, Room mRoom) {
        // A seat variable that is not an object leaves the seat untouched.
        SFSObject sfsObject = getSfsObject(variable);
        if (sfsObject == null) {
            return;
        }

        Long micId = sfsObject.getLong("micId");
        // A missing micId is stored as 0 and handled below as an empty seat.
        micSeat.setMicId(micId == null ? 0 : micId);
        if (micId != null && micId > 0) {
            // The current user's own seat gets audio enabled; this path only ever sets it to true.
            if (micId == UserUtil.getUserId()) {
                micSeat.setAudioEnabled(true);
            }
            // Room users are looked up by name, which here is the seat's micId as a decimal
            // string. A user who is present fills the seat from all of their variables.
            User user = mRoom.getUserByName(micId + "");
            if (user != null) {
                List<UserVariable> variables = user.getVariables();
                for (UserVariable userVariable : variables) {
                    fillUserField(micSeat, userVariable.getName(), userVariable);
                }
            } else {
                // Fallback when that user is not in the room: only country, nickname and head url
                // come from the seat object.
                micSeat.setCountry(sfsObject.getUtfString("country"));
                micSeat.setNickname(sfsObject.getUtfString("nickname"));
                micSeat.setHeadUrl(sfsObject.getUtfString("headUrl"));
            }
        } else {
            micSeat.reset();
        }

        // A banned seat is reset even when occupied, so it shows as empty. The ban flag and coins
        // are set after the reset, so they survive it.
        Boolean banMic = sfsObject.getBool("banMic");
        if (banMic != null && banMic) {
            micSeat.reset();
        }
        micSeat.setBanMic(banMic != null && banMic);

        Long coins = sfsObject.getLong("coins");
        // Missing coin values become 0 instead of keeping the previous amount.
        micSeat.setCoins(coins == null ? 0 : coins);

        Long gainCoins = sfsObject.getLong("gainCoins");
        micSeat.setGainCoins(gainCoins == null ? 0 : gainCoins);
    }

    /***
     * 填充房间
     */
    public static void fillRoomField(PartyRoomBean party, String fieldName,
                                     Variable variable, Room mRoom) {
        // The variable name must match exactly. Names without a case are ignored, and a null name
        // throws NullPointerException from the string switch.
        switch (fieldName) {
            case "partyType":
                party.setPartyType(getLong(variable));
                break;
            case "partyId":
                // Each update of partyId, headUrl, nickname or currentGainCoins also writes the
                // same value into seat 0.
                party.setPartyId(getLong(variable));
                party.getMicSite0().setUserId(getLong(variable));
                break;
            case "headUrl":
                party.setHeadUrl(getString(variable));
                party.getMicSite0().setHeadUrl(getString(variable));
                break;
            case "nickname":
                party.setNickname(getString(variable));
                party.getMicSite0().setNickname(getString(variable));
                break;
            case "currentGainCoins":
                party.setCurrentGainCoins(getLong(variable));
                party.getMicSite0().setGainCoins(getLong(variable));
                break;
            case "currentCoins":
                party.setCurrentCoins(getLong(variable));
                break;
            case "lastDetailId":
                party.setLastDetailId(getLong(variable));
                break;
            case "gainCoins":
                party.setGainCoins(getLong(variable));
                break;
            case "lastStartTime":
                party.setLastStartTime(getLong(variable));
                break;
            case "totalViewNum":
                party.setTotalViewNum(getLong(variable));
                break;
            case "userNumber":
                party.setUserNumber(getLong(variable));
                break;
            case "medal":
                party.setMedal(getString(variable));
                break;
            case "turntable":
                fillTurntable(party, variable);
                break;
            case "callShowUrl":
                party.setCallShowUrl(getString(variable));
                break;
            case "bgUrl":
                party.setBgUrl(getString(variable));
                break;
            case "avatarFrame":
                party.setAvatarFrame(getString(variable));
                break;
            case "micSite1":
                fillMicSeat(party.getMicSite1(), variable, mRoom);
                break;
            case "micSite2":
                fillMicSeat(party.getMicSite2(), variable, mRoom);
                break;
            case "micSite3":
                fillMicSeat(party.getMicSite3(), variable, mRoom);
                break;
            case "micSite4":
                fillMicSeat(party.getMicSite4(), variable, mRoom);
                break;
            case "micSite5":
                fillMicSeat(party.getMicSite5(), variable, mRoom);
                break;
            case "micSite6":
                fillMicSeat(party.getMicSite6(), variable, mRoom);
                break;
            case "micSite7":
                fillMicSeat(party.getMicSite7(), variable, mRoom);
                break;
            case "micSite8":
                fillMicSeat(party.getMicSite8(), variable, mRoom);
                break;
            case "gameRoomInfo":
                fillGameRoomInfo(party, variable);
                break;
        }
    }

    private static void fillGameRoomInfo(PartyRoomBean party, Variable variable) {
        SFSObject sfsObject = getSfsObject(variable);
        if (sfsObject == null) {
            return;
        }
        // The object is turned into JSON and parsed by Gson into a ScalableGameInfoBean, which
        // replaces the previous game info.
        party.setScalableGameInfoBean(GsonUtil.fromJson(v4.SfsObjectJson.toJson(sfsObject), ScalableGameInfoBean.class));
    }

    private static void fillTurntable(PartyRoomBean party, Variable variable) {
        SFSObject sfsObject = getSfsObject(variable);
        if (sfsObject == null) {
            return;
        }

        // A fresh bean replaces the whole turntable. A key missing from this update therefore
        // leaves the new bean's default, not the old value.
        TurntableBean turntableBean = new TurntableBean();
        Long id = sfsObject.getLong("id");
        if (id != null) {
            turntableBean.setId(id);
        }
        Long userId = sfsObject.getLong("userId");
        if (userId != null) {
            turntableBean.setUserId(userId);
        }
        Integer price = sfsObject.getInt("price");
        if (price != null) {
            turntableBean.setPrice(price);
        }
        Integer amount = sfsObject.getInt("amount");
        if (amount != null) {
            turntableBean.setAmount(amount);
        }
        Integer status = sfsObject.getInt("status");
        if (status != null) {
            turntableBean.setStatus(status);
        }
        Long winner = sfsObject.getLong("winner");
        if (winner != null) {
            turntableBean.setWinner(winner);
        }
        Long settlementTime = sfsObject.getLong("settlementTime");
        if (settlementTime != null) {
            turntableBean.setSettlementTime(settlementTime);
        }

        ArrayList<TurntableDetailsBean> list = new ArrayList<>();
        ISFSArray details = sfsObject.getSFSArray("details");
        // A missing details array yields an empty list. Within each entry, missing keys are simply
        // not set.
        for (int i = 0; details != null && i < details.size(); i++) {
            ISFSObject object = details.getSFSObject(i);
            TurntableDetailsBean bean = new TurntableDetailsBean();
            Long user = object.getLong("userId");
            if (user != null) bean.setUserId(user);
            String url = object.getUtfString("headUrl");
            if (url != null) bean.setHeadUrl(url);
            String name = object.getUtfString("nickname");
            if (name != null) bean.setNickname(name);
            Integer rank = object.getInt("rank");
            if (rank != null) bean.setRank(rank);
            Integer disuseRank = object.getInt("disuseRank");
            if (disuseRank != null) bean.setDisuseRank(disuseRank);
            list.add(bean);
        }
        turntableBean.setDetails(list);

        party.setTurntable(turntableBean);
    }

    /***
     * 填充观众参数
     */
    public static void fillUserField(PartyRoomUserBean user, String fieldName, Variable variable) {
        // Same dispatch rules as fillRoomField: unknown names are ignored. Flag fields go through
        // getBool, so an int 1 also counts as true.
        switch (fieldName) {
            case "userId":
                user.setUserId(getLong(variable));
                break;
            case "nickname":
                user.setNickname(getString(variable));
                break;
            case "medal":
                user.setMedal(getString(variable));
                break;
            case "headUrl":
                user.setHeadUrl(getString(variable));
                break;
            case "agoraToken":
                user.setAgoraToken(getString(variable));
                break;
            case "sex":
                user.setSex(getInt(variable));
                break;
            case "joinTime":
                user.setJoinTime(getLong(variable));
                break;
            case "country":
                user.setCountry(getString(variable));
                break;
            case "birthday":
                user.setBirthday(getLong(variable));
                break;
            case "micSite":
                user.setMicSite(getInt(variable));
                break;
            case "richs":
                user.setRichs(getLong(variable));
                break;
            case "charms":
                user.setCharms(getLong(variable));
                break;
            case "followAnchor":
                user.setFollowAnchor(getBool(variable));
                break;
            case "car":
                user.setCar(getString(variable));
                break;
            case "roleType":
                user.setRoleType(getInt(variable));
                break;
            case "carFloat":
                user.setCarFloat(getString(variable));
                break;
            case "reconnect":
                user.setReconnect(getBool(variable));
                break;
            case "ban":
                user.setBan(getBool(variable));
                break;
            case "audit":
                user.setAudit(getInt(variable));
                break;
            case "avatarFrame":
                user.setAvatarFrame(getString(variable));
                break;
            case "userNumber":
                user.setUserNumber(getLong(variable));
                break;
        }
    }
}
