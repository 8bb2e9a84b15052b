package com.syrabex.libservice.utils;

/**
 * What the app shows for its own accounts: the official session's name and avatar (set when the
 * server names them; empty means the app's defaults) and the official avatar.
 */
public class AppInitializer {

    public static final String OFFICIAL_HEAD_URL = "https://media.example/avatar/official.png";

    /** The customer service's user id when the server names none. */
    public static final long DEFAULT_SERVICE_ID = 10000L;

    public static String officialSessionName = "";

    /** The customer service's name in its chat. */
    public static String customServerName = "Customer service";

    public static String officialSessionAvatar = "";
}
