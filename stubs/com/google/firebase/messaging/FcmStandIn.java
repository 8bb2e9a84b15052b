package com.google.firebase.messaging;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's delivery (the push service between a server and the
 * device): a push sent to this process's push token goes, as FCM delivers it, to the service the
 * app declares in its manifest for "com.google.firebase.MESSAGING_EVENT", on the main thread. A
 * push to any other token, or to an app that declares no such service, is dropped.
 */
public final class FcmStandIn {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private FcmStandIn() {
    }

    /** Sends a data push to a device token; true when it reached this app's service. */
    public static boolean send(String token, Map<String, String> data) {
        String own = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        Application app = application();
        if (app == null || token == null || !token.equals(own)) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return false;
        }
        FirebaseMessagingService service;
        try {
            service = (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return false;
        }
        RemoteMessage message = new RemoteMessage(data, null);
        new Handler(Looper.getMainLooper()).post(() -> service.onMessageReceived(message));
        return true;
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
