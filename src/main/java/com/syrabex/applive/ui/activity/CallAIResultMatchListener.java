/*
 * Forwards match outcomes to a CallAIResultActivity: a successful match passes its CallMatchBean
 * to the activity's static showReplay, and a failure goes to the shared MatchCallbackDefaults
 * handler.
 */
package com.syrabex.applive.ui.activity;

import com.syrabex.libservice.server.result.CallMatchBean;

public final class CallAIResultMatchListener implements CallAIResultActivity.MatchCallback {
    /**
     * Activity that receives the success result; set once in the constructor.
     */
    public final CallAIResultActivity activity;

    public CallAIResultMatchListener(CallAIResultActivity callAIResultActivity) {
        this.activity = callAIResultActivity;
    }

    @Override // com.syrabex.applive.ui.activity.CallAIResultActivity.MatchCallback
    public final void onMatchSucceeded(CallMatchBean callMatchBean) {
        CallAIResultActivity.showReplay(this.activity, callMatchBean);
    }

    @Override // com.syrabex.applive.ui.activity.CallAIResultActivity.MatchCallback
    public void onMatchFailed() {
        // This class adds no failure handling of its own and leaves it to the shared default.
        MatchCallbackDefaults.onMatchFailed(this);
    }
}
