package com.syrabex.libservice.utils;

/**
 * A user's sex value read the way SexUtil reads it (2 male).
 */
public class UserSexUtil {

    public static boolean isMale(int sex) {
        return SexUtil.isMale(sex);
    }
}
