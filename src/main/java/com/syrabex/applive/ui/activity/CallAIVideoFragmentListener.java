/*
 * Relays fragment callbacks from CallAIWithFragment to a CallAIVideoActivity: readiness is passed
 * to the activity's static handleFragmentReady, while binding goes to the shared
 * FragmentCallbackDefaults behaviour with this listener as argument.
 */
package com.syrabex.applive.ui.activity;

import com.syrabex.applive.ui.fragments.CallAIWithFragment;
import com.syrabex.applive.ui.fragments.FragmentCallbackDefaults;

public final class CallAIVideoFragmentListener implements CallAIWithFragment.FragmentCallback {
    public final CallAIVideoActivity activity;

    public CallAIVideoFragmentListener(CallAIVideoActivity callAIVideoActivity) {
        this.activity = callAIVideoActivity;
    }

    @Override // com.syrabex.applive.ui.fragments.CallAIWithFragment.FragmentCallback
    public final void onFragmentReady() {
        // The held activity is passed explicitly because handleFragmentReady is static.
        CallAIVideoActivity.handleFragmentReady(this.activity);
    }

    @Override // com.syrabex.applive.ui.fragments.CallAIWithFragment.FragmentCallback
    public void onBindFragment() {
        // Binding has no activity-specific step here.
        FragmentCallbackDefaults.onBindFragment(this);
    }
}
