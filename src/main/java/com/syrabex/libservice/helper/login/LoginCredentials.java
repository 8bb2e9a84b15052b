package com.syrabex.libservice.helper.login;

/**
 * What a third-party sign-in gave: the account id, its token (and, for Twitter, the token secret)
 * and the provider type (1 Twitter, 2 Facebook, 3 Google).
 */
public class LoginCredentials {

    private final String id;
    private final String token;
    private final String secret;
    private final int type;

    public LoginCredentials(String id, String token, int type) {
        this(id, token, null, type);
    }

    public LoginCredentials(String id, String token, String secret, int type) {
        this.id = id;
        this.token = token;
        this.secret = secret;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public int getType() {
        return type;
    }
}
