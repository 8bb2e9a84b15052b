/*
 * Creates or fills CallBean objects from a match result or a waiting result, or as an empty
 * placeholder. A match result gives call type 10 and a waiting result gives type 9.
 */
package com.syrabex.libservice.utils.call;

import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.server.result.CallWaitingBean;

import javax.annotation.Nullable;

public class CallBeanFactory {



    @Nullable
    public static CallBean fillCallBean(CallBean callBean, CallMatchBean callMatchBean) {
        // If either argument is null, the result is null and callBean is untouched; otherwise the
        // same callBean passed in is changed and returned.
        if (callMatchBean == null || callBean == null) {
            return null;
        }
        callBean.setChannelId(callMatchBean.getChannelId());
        callBean.setToken(callMatchBean.getUserToken());
        callBean.setCallId(callMatchBean.getCallId());
        callBean.setCallType(10);
        callBean.setCalled(false);
        callBean.setPrice(callMatchBean.getPrice());

        // A fresh UserBean replaces any previous other user. getUserBasic() is read for every
        // field, so the match result must carry one.
        UserBean userBean = new UserBean();

        userBean.setUserId(callMatchBean.getUserBasic().getUserId());
        userBean.setNickname(callMatchBean.getUserBasic().getNickname());
        userBean.setBirthday(String.valueOf(callMatchBean.getUserBasic().getBirthday()));
        userBean.setCountry(callMatchBean.getUserBasic().getCountry());
        userBean.setHeadUrl(callMatchBean.getUserBasic().getHeadUrl());
        userBean.setAudit(callMatchBean.getUserBasic().getAudit());
        userBean.setSex(callMatchBean.getUserBasic().getSex());
        userBean.setRichs(callMatchBean.getUserBasic().getRichs());
        userBean.setCharms(callMatchBean.getUserBasic().getCharms());
        callBean.setOtherUser(userBean);

        return callBean;
    }

    @Nullable
    public static CallBean fromWaitingBean(CallWaitingBean callWaitingBean) {
        if (callWaitingBean == null) {
            return null;
        }
        // Values are passed in this order: detail id, type 9, token, channel id, then the audio
        // room token and channel id.
        CallBean callBean = new CallBean(callWaitingBean.getDetailId(), 9, callWaitingBean.getToken(), callWaitingBean.getChannelId(), callWaitingBean.getAudioRoomToken(), callWaitingBean.getAudioRoomChannelId());
        return callBean;
    }

    public static CallBean createEmptyCallBean() {
        // Returns a new instance on each call, with id 0, type 10 and empty strings.
        CallBean callBean = new CallBean(0L, 10, "", "", "", "");
        return callBean;
    }

}
