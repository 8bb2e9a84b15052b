/*
 * Single entry point for IM notice traffic. It owns one processor each for coin balances, general
 * notices, timeline unread counts and field-update messages. Each processor is created together
 * with this object and reused for every call. Every on* method simply passes its message to the
 * matching processor's inherited process method.
 */
package com.syrabex.libservice.manager.message.im.helper.notice;

import com.syrabex.libservice.manager.message.core.entity.message.UpdateMessage;
import com.syrabex.libservice.manager.message.core.entity.message.notice.ImNoticeMessage;
import com.syrabex.libservice.manager.message.core.entity.message.notice.TimelineNotificationMessage;
import com.syrabex.libservice.server.impl.bean.ExtCoinResult;

/**
 * Im信息通知监听处理
 */
public class NoticeMessageProcess {
    static final String TAG = "NoticeMessageProcess";
    private final AccountMessageProcess accountProcess = new AccountMessageProcess();
    private final ImNoticeProcess noticeProcess = new ImNoticeProcess();
    private final UpdateMessageProcess updateProcess = new UpdateMessageProcess();
    private final TimelineNotificationProcess timelineProcess = new TimelineNotificationProcess();

    /**
     * 响应金额改变消息
     */
    public void onCoinResult(ExtCoinResult coinResult) {
        accountProcess.process(coinResult);
    }


    /**
     * 监听通知事件
     */
    public void onNoticeMessage(ImNoticeMessage imNoticeMessage) {
        noticeProcess.process(imNoticeMessage);
    }

    /**
     * 监听时间线相关通知
     */
    public void onTimelineMessage(TimelineNotificationMessage timelineNotificationMessage) {
        timelineProcess.process(timelineNotificationMessage);
    }

    /**
     * 监听更新字段通知
     */
    public void onUpdateMessage(UpdateMessage updateMessage) {
        updateProcess.process(updateMessage);
    }

}
