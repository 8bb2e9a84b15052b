/*
 * Gets a reCAPTCHA token from the SafetyNet client, or skips the check when the stored config is
 * missing or its SMS verify switch is zero. A caller builds the helper with an activity, which
 * registers the helper as a lifecycle observer, and then calls verifyCaptcha with a callback. The
 * answer arrives as a token, as a null token when verification is switched off, or as onFail. Both
 * listeners are bound to the activity, so the Task API drops them when that activity stops.
 */
package com.syrabex.libservice.helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.app.HawkManager;

public class CaptchaHelper implements LifecycleObserver {
    public static final String TAG = CaptchaHelper.class.getSimpleName();
    private static final String UNBIND_TAG = "rxTagUnbind";

    private BaseActivity activity;

    private CaptchaCallback callback;
    /**
     * A null activity returns early, so the field stays null and the helper observes no lifecycle.
     */
    public CaptchaHelper(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    public void verifyCaptcha(CaptchaCallback callback) {
        // A null token means verification is off rather than failed, so the caller can go on
        // without one.
        if (HawkManager.getInstance().getConfig() == null || HawkManager.getInstance().getConfig().getSmsVerifySwitch() == 0) {
            callback.onTokenReceived(null);
            return;
        }

        // The site key comes from a string resource and is sent with the activity as the client
        // context.
        SafetyNet.getClient(activity).verifyWithRecaptcha(activity.getString(R.string.google_verify_key))
                .addOnSuccessListener(activity, new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                    @Override
                    public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                        String userResponseToken = response.getTokenResult();
                        // An empty token triggers no callback at all, so in that case the caller
                        // hears neither onTokenReceived nor onFail.
                        if (!userResponseToken.isEmpty()) {
                            L.i(TAG, "token received");
                            callback.onTokenReceived(userResponseToken);
                        }
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        boolean isApiException = e instanceof ApiException;
                        // Every failure, whether an ApiException or not, ends in the same onFail
                        // with no error detail.
                        callback.onFail();
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {

    }

    public interface CaptchaCallback {
        void onTokenReceived(String token);
        void onFail();
    }

}
