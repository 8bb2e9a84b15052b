/*
 * Receives Firebase Cloud Messaging callbacks. onMessageReceived parses the JSON under the data
 * key "default" into a MessageBean. handleMessage then either shows a dialog and raises the app
 * through bringAppToFront, or posts a plain notification, depending on type flags. The
 * notification payload is shown only when the data map is empty, or parsing returns null or
 * throws. onNewToken passes each new token to Adjust, and also to UserManager when a logged-in
 * user has a token.
 */
package com.syrabex.libservice.sns;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.server.entity.MessageBean;
import com.syrabex.libservice.utils.NotificationHelper;

import java.util.Map;

import app.user.UserManager;

/**
 * Firebase Cloud Messaging, (FCM)
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    // 把app拉到前台
    private void bringAppToFront() {
        // When the main screen is not open, starts from the welcome route. Otherwise it reorders
        // the existing task instead of starting new activities.
        if (!ActivityCollector.get().isOpenMain()) {
            ARouter.getInstance().build("/service/welcome").navigation();
        } else {
            ActivityManager manager = (ActivityManager) BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            Activity lastActivity = ActivityCollector.get().getLastActivity();
            // Without an ActivityManager or a tracked activity there is no task to raise, so the
            // home route is opened instead.
            if (manager == null || lastActivity == null) {
                ARouter.getInstance().build("/home/home").navigation();
                return;
            }
            // A failure from moveTaskToFront is caught and only logged, so it does not end the
            // message handling.
            try {
                manager.moveTaskToFront(lastActivity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            } catch (Throwable t) {
                L.e(TAG, t);
            }
        }
    }


    private void handleMessage(MessageBean messageBean) {
        if (messageBean.isWrong()) {
            return;
        }
        // The type string is parsed to a number and checked against two flag bits; either one
        // selects the dialog path.
        long type = NumberUtil.parseInt(messageBean.getType());
        if (MessageFlags.hasFlag(type, 536870912L)
                || MessageFlags.hasFlag(type, 1073741824L)) {
            NotificationHelper.showDialog(messageBean.getMessage());
            bringAppToFront();
        } else {
            NotificationHelper.showNotification("message_push", AppUtils.getAppName(), messageBean.getMessage(), messageBean.getSender());
        }
    }


    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            L.d(TAG, "【data】Firebase onMessageReceived: " + data.toString());
            try {
                String msgJson = remoteMessage.getData().get("default");
                // An empty "default" entry ends handling here, so the notification payload below
                // is not checked for such messages.
                if (TUtils.isEmpty(msgJson)) {
                    return;
                }
                MessageBean messageBean = GsonUtils.fromJson(msgJson, MessageBean.class);
                // A null parse result falls through to the notification check, as does any
                // exception raised while parsing.
                if (messageBean != null) {
                    handleMessage(messageBean);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                L.e(TAG, "e：" + e.getMessage());
            }
        }

        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            L.d(TAG, "【Notification】Firebase onMessageReceived2: " + notification.a());
            NotificationHelper.showNotification("message_push", AppUtils.getAppName(), notification.a());
        }

    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        L.d(TAG, "Firebase onNewToken：" + s);
        // Server registration needs a logged-in user with a non-empty token; Adjust.setPushToken
        // runs in either case.
        if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(UserManager.getInstance().getUser().getToken())) {
            UserManager.getInstance().registerFirebaseToken(s);
        }
        Adjust.setPushToken(s, this);
    }
}
