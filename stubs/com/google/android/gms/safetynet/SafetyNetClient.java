package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/**
 * Stand-in for Play services' SafetyNetClient: the reCAPTCHA check passes at once and answers a
 * fresh token made for the site key.
 */
public class SafetyNetClient {

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        TaskCompletionSource<SafetyNetApi.RecaptchaTokenResponse> source = new TaskCompletionSource<>();
        source.setResult(new SafetyNetApi.RecaptchaTokenResponse("recaptcha-" + siteKey + "-" + UUID.randomUUID()));
        return source.getTask();
    }
}
