package com.syrabex.applive.ui.activity;

/**
 * The default bodies of {@link CallAIResultActivity.MatchCallback}: by default a failed match
 * leaves the screen as it is.
 */
public final class MatchCallbackDefaults {

    private MatchCallbackDefaults() {
    }

    public static void onMatchFailed(CallAIResultActivity.MatchCallback callback) {
    }
}
