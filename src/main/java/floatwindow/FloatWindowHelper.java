package floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.syrabex.libservice.R;
import com.syrabex.libservice.router.RouterHelper;

/**
 * Opens the call's float window (the service the call module names) over other apps, once the
 * user lets the app draw over them.
 */
public class FloatWindowHelper {

    public interface Callback {
        void onFail(String reason);

        void onSuccess();

        void onCancel();
    }

    private static final FloatWindowHelper INSTANCE = new FloatWindowHelper();

    public static FloatWindowHelper getInstance() {
        return INSTANCE;
    }

    private FloatWindowHelper() {
    }

    public void showFloatWindow(Activity activity, Callback callback) {
        if (!Settings.canDrawOverlays(activity)) {
            callback.onFail(activity.getString(R.string.permission_fail));
            return;
        }
        Class<?> serviceClass = RouterHelper.getCallService().getCallFloatWindowClass();
        if (serviceClass == null) {
            callback.onCancel();
            return;
        }
        activity.startService(new Intent(activity, serviceClass));
        callback.onSuccess();
    }
}
