/*
 * Reacts to IM notice messages. convert parses the JSON in ext and moves fields around, so the
 * handler sees the linkage event as the type, the original type as msgType, and the notice
 * category as noticeType. handle then switches on noticeType: it shows an important-notice dialog,
 * shows a web task reminder, shows a plain notice dialog, posts RxBus events for call disconnects,
 * invitation rewards, app scoring and call-price changes, or refreshes the gift list. Notice types
 * not listed in the switch are ignored. Dialogs attach to the current top activity and are skipped
 * when no live one exists.
 */
package com.syrabex.libservice.manager.message.im.helper.notice;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.ImportantNoticeDialog;
import com.syrabex.libservice.component.web.WebActivity;
import com.syrabex.libservice.component.web.interactive.WebTaskRemindDialogFragment;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.manager.message.core.entity.message.notice.ImNoticeMessage;
import com.syrabex.libservice.manager.message.core.entity.message.notice.NoticeMessage;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.router.RouterHelper;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

public class ImNoticeProcess extends NoticeProcessBase<ImNoticeMessage> {

    @Override
    protected ImNoticeMessage convert(ImNoticeMessage message) {
        // A message with empty ext, or ext that does not parse into a NoticeMessage, is converted
        // to null.
        String ext = message.getExt();
        if (TUtils.isEmpty(ext)) {
            return null;
        }
        NoticeMessage noticeMessage = GsonUtil.fromJson(ext, NoticeMessage.class);
        if (noticeMessage == null) {
            return null;
        }
        // The original type must be copied into msgType before setType overwrites it with the
        // linkage event; swapping these two lines would lose the original value.
        message.setMsgType(message.getType());
        message.setType(noticeMessage.getLinkageEvent());
        message.setNoticeType(noticeMessage.getMsgType());
        return message;
    }

    @Override
    protected void handle(ImNoticeMessage message) {
        String ext = message.getExt();
        int noticeType = message.getNoticeType();
        switch (noticeType) {
            case 2: {
                showCustomDialog(message);
                break;
            }
            case 7020: {
                // ext is parsed again here because convert keeps only the linkage event and notice
                // type, not the popup image and activity URL.
                if (TUtils.isEmpty(ext)) {
                    return;
                }
                NoticeMessage noticeMessage = GsonUtil.fromJson(ext, NoticeMessage.class);
                if (noticeMessage == null) {
                    return;
                }
                // The reminder is shown only when at least one of three states holds: in a call,
                // calling, or message service connected.
                if(!RouterHelper.getCallService().isInCall() && !RouterHelper.getCallService().isCalling() && !RouterHelper.getMessageService().isConnected()){
                    return;
                }

                // A reminder is not stacked on top of a web page, and it needs an
                // AppCompatActivity because the dialog fragment is shown through its support
                // fragment manager; any other top activity gets nothing.
                Activity topActivity = ActivityUtils.getTopActivity();
                if(topActivity instanceof WebActivity){
                    return;
                }

                if(topActivity instanceof AppCompatActivity){
                    FragmentManager fragmentManager =((AppCompatActivity) topActivity).getSupportFragmentManager();
                    WebTaskRemindDialogFragment webTaskRemindDialogFragment = WebTaskRemindDialogFragment.newInstance(noticeMessage.getPopUpImage(), noticeMessage.getActUrl());
                    webTaskRemindDialogFragment.show(fragmentManager, null);
                }

                break;
            }
            case 1: {
                // msgType holds the message's original type at this point, so 512 is matched
                // against that value and not against the linkage event.
                if (message.getMsgType() == 512) {
                    // 邀请奖励
                    RxBus.get().post(message, "tag_invitation_reward_dialog");
                    return;
                }
                // Here type holds the linkage event set in convert: 4 and 5 are forwarded as
                // call-disconnect events, and every other value opens a notice dialog that
                // receives it as the linkage event.
                switch (message.getType()) {
                    case 4: {
                        RxBus.get().post(message.getContent(), "tagCallWaitingDisconnect");
                        break;
                    }
                    case 5: {
                        RxBus.get().post(message.getContent(), "tagCallDisconnect");
                        break;
                    }
                    default: {
                        showNoticeDialog(message, message.getType());
                    }
                }
                break;
            }
            case 3:
                GiftManager.getInstance().requestGifts();
                break;
            case 9:
                RxBus.get().post(true, "show_app_scoring_dialog");
                break;
            case 8:
                // Posted as sticky, so a subscriber that registers after this post still receives
                // the latest price-change message.
                RxBus.get().postSticky(message, "tagServiceImModifyCallPrice");
                break;
        }
    }


    /**
     * The dialog is dismissed first. Linkage event 7 for a female user opens the call dialog and
     * ignores the URL. In every other case the app navigates to the URL, but only if it is
     * non-empty.
     */
    private static void onDialogConfirm(long linkageEvent, String url, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (linkageEvent == 7L && UserUtil.isFemale()) {
            LiveRoomNavigator.showCallDialog();
        } else if (!TextUtils.isEmpty(url)) {
            RouteNavigator.navigateByUrlDefault(url);
        }
    }

    /**
     * 展示弹窗
     *
     * @param message      消息主体
     * @param linkageEvent 事件类型
     */
    private void showNoticeDialog(ImNoticeMessage message, long linkageEvent) {
        Activity topActivity = ActivityCollector.get().getLastActivity();
        if (topActivity == null || topActivity.isFinishing()) return;
        // The delayed live notice is scheduled for linkage event 1 before the dialog is built, so
        // it happens even if the user never presses the button.
        if (linkageEvent == 1L) {
            UserUtil.scheduleDelayedLiveNotice();
        }
        // The defaults are the "i know" text, no URL and a cancelable dialog; valid ext can
        // override each one, and any non-zero forceClick makes the dialog impossible to dismiss
        // without pressing the button.
        String buttonText = topActivity.getString(R.string.i_know);
        String url = null;
        String ext = message.getExt();
        boolean cancelable = true;
        if (!TUtils.isEmpty(ext)) {
            NoticeMessage noticeMessage = GsonUtil.fromJson(ext, NoticeMessage.class);
            if (noticeMessage != null) {
                if (!TextUtils.isEmpty(noticeMessage.getButtonNote())) {
                    buttonText = noticeMessage.getButtonNote();
                }
                if (noticeMessage.getForceClick() != 0) {
                    cancelable = false;
                }
                url = noticeMessage.getUrl();
            }
        }

        // The lambda can only capture an effectively final variable, so url, which may be
        // reassigned above, is copied first.
        String finalUrl = url;
        MyDialog.Builder.create(topActivity)
                .setContent(message.getContent())
                .setPositiveListener(buttonText, (dialog, which) -> onDialogConfirm(linkageEvent, finalUrl, dialog, which))
                .setCancelable(cancelable)
                .build().show();
    }

    /**
     * 重要通知弹窗
     *
     * @param message 消息主体
     */
    private void showCustomDialog(ImNoticeMessage message) {
        // Like the notice dialog, this needs a live, non-finishing activity; otherwise the message
        // is dropped silently.
        Activity topActivity = ActivityCollector.get().getLastActivity();
        if (topActivity == null || topActivity.isFinishing()) return;

        ImportantNoticeDialog dialog = new ImportantNoticeDialog(topActivity);
        dialog.showNotice(message);
        dialog.show();
    }
}
