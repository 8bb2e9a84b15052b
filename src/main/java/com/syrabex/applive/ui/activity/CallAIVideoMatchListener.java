/*
 * Adapts CallAIResultActivity.MatchCallback for a CallAIVideoActivity: a successful match hands
 * its CallMatchBean to the activity's static onMatchResult, and failure falls back to
 * MatchCallbackDefaults.
 */
package com.syrabex.applive.ui.activity;

import com.syrabex.libservice.server.result.CallMatchBean;

public final class CallAIVideoMatchListener implements CallAIResultActivity.MatchCallback {
    public final CallAIVideoActivity activity;

    public CallAIVideoMatchListener(CallAIVideoActivity callAIVideoActivity) {
        this.activity = callAIVideoActivity;
    }

    @Override // com.syrabex.applive.ui.activity.CallAIResultActivity.MatchCallback
    public final void onMatchSucceeded(CallMatchBean callMatchBean) {
        // The held activity is passed explicitly because onMatchResult is static.
        CallAIVideoActivity.onMatchResult(this.activity, callMatchBean);
    }

    @Override // com.syrabex.applive.ui.activity.CallAIResultActivity.MatchCallback
    public void onMatchFailed() {
        // Only the default failure path runs.
        MatchCallbackDefaults.onMatchFailed(this);
    }
}
