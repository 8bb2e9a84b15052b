/*
 * Keeps only the three request flags and the server client id.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' GoogleSignInOptions: what a Google sign-in asks for.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(true, true, false, null);

    private final boolean requestId;
    private final boolean requestProfile;
    private final boolean requestEmail;
    private final String serverClientId;

    private GoogleSignInOptions(boolean requestId, boolean requestProfile, boolean requestEmail, String serverClientId) {
        this.requestId = requestId;
        this.requestProfile = requestProfile;
        this.requestEmail = requestEmail;
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private boolean requestId;
        private boolean requestProfile;
        private boolean requestEmail;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            requestId = options.requestId;
            requestProfile = options.requestProfile;
            requestEmail = options.requestEmail;
            serverClientId = options.serverClientId;
        }

        public Builder requestId() {
            requestId = true;
            return this;
        }

        public Builder requestProfile() {
            requestProfile = true;
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        /**
         * Takes any value, even an empty one or one that differs from an earlier call; Play
         * services rejects both.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestId, requestProfile, requestEmail, serverClientId);
        }
    }
}
