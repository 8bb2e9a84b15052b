package com.syrabex.libservice.utils;

/**
 * What the app shows for its own accounts: the official session's name and avatar (set when the
 * server names them; empty means the app's defaults) and the official avatar.
 */
public class AppInitializer {

    public static final String OFFICIAL_HEAD_URL = "https://media.example/avatar/official.png";

    public static String officialSessionName = "";

    public static String officialSessionAvatar = "";
}
