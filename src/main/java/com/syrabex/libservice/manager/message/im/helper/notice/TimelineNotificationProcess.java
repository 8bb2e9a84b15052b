/*
 * Turns a timeline notification into an unread count and broadcasts it on the RxBus tag for
 * timeline unread counts.
 */
package com.syrabex.libservice.manager.message.im.helper.notice;

import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libservice.manager.message.core.entity.message.notice.TimelineNotificationMessage;
import com.dalrivel.rxbus.RxBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时间线消息处理
 */
public class TimelineNotificationProcess extends NoticeProcessBase<TimelineNotificationMessage> {

    @Override
    protected TimelineNotificationMessage convert(TimelineNotificationMessage message) {
        // An empty ext string yields null; otherwise the unread count is the length of the
        // "comment" array, so {"comment":[{},{}]} gives 2. If the JSON is malformed or the array
        // is missing, the exception is printed, the count keeps its previous value, and the
        // message is still returned.
        String extInfo = message.getmMsgExtInfo();
        if (TUtils.isEmpty(extInfo)) {
            return null;
        }
        JSONObject jsonobject;
        try {
            jsonobject = new JSONObject(extInfo);
            JSONArray jsonarray = jsonobject.getJSONArray("comment");
            int length = jsonarray.length();
            message.setUnReadCount(length);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    protected void handle(TimelineNotificationMessage message) {
        // Null is checked here because convert can return null for a message with empty ext.
        if (message == null) return;
        RxBus.get().post(message, "tagTimelineUnreadCount");
    }
}
