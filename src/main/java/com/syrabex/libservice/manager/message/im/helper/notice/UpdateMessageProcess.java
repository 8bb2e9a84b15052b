/*
 * Handles update messages by treating the content string as a command name: it refreshes gifts,
 * user info or the web cache, fetches recommendations and shows them in a dialog, or posts RxBus
 * events for video-verification state and the floating banner. Matching is exact and
 * case-sensitive, and empty or unrecognized content does nothing. convert passes messages through
 * unchanged.
 */
package com.syrabex.libservice.manager.message.im.helper.notice;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.component.dialog.LiveRecommendDialog;
import com.syrabex.libservice.component.web.WebCache;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.message.core.entity.message.UpdateMessage;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.RecommendBean;
import com.dalrivel.rxbus.RxBus;

import java.util.List;

import app.user.UserManager;

/**
 * Updatemessage 消息处理
 */
public class UpdateMessageProcess extends NoticeProcessBase<UpdateMessage> {

    @SuppressLint("CheckResult")
    @Override
    protected void handle(UpdateMessage message) {
        // Null or empty content is a no-op.
        String content = message.getContent();
        if (content == null || content.isEmpty()) {
            return;
        }
        if (content.equals("gift")) {
            GiftManager.getInstance().requestGifts();
        } else if (content.equals("userInfo")) {
            //刷新用户信息
            RxUtil.runNotObservable(UserManager.getInstance().fetchUserHome());
        } else if (content.equals("bouncedRecommends")) {
            // 弹出推荐窗口
            ServiceApiRepo.get().recommendFemaleList()
                    .subscribe(this::showRecommendDialog,
                            Throwable::printStackTrace);
        } else if (content.equals("refreshWebCache")) {
            // 刷新webcache
            WebCache.refresh();
        } else if (content.equals("inviteVideo")) {
            //更新用户视频认证状态
            RxBus.get().post(true, "tagUpdate_user_video_verify_state");
        } else if (content.equals("videoVerifyFail")) {
            // "inviteVideo" and "videoVerifyFail" share one tag and differ only in the posted
            // boolean: true for the first, false for the second.
            RxBus.get().post(false, "tagUpdate_user_video_verify_state");
        } else if (content.equals("bannerUpdate")) {
            //刷新浮动banner
            RxBus.get().post("", "tag_float_banner_update");
        }
    }

    /**
     * 推荐海报窗口
     */
    private void showRecommendDialog(List<RecommendBean> recommendBeans) {
        Activity topActivity = ActivityCollector.get().getLastActivity();
        // The dialog is skipped when there is no usable activity, because it may have finished or
        // been destroyed while the request was in flight, or when the list is null or empty.
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed() ||
                recommendBeans == null || recommendBeans.isEmpty()) {
            return;
        }
        LiveRecommendDialog dialog = new LiveRecommendDialog(topActivity, recommendBeans);
        dialog.show();
    }

    /**
     * Identity conversion: update messages need no parsing before they are handled.
     */
    @Override
    protected UpdateMessage convert(UpdateMessage message) {
        return message;
    }
}
