package com.syrabex.applive.ui.fragments;

/**
 * The default bodies of {@link CallAIWithFragment.FragmentCallback}: by default binding to the
 * fragment needs nothing.
 */
public final class FragmentCallbackDefaults {

    private FragmentCallbackDefaults() {
    }

    public static void onBindFragment(CallAIWithFragment.FragmentCallback callback) {
    }
}
