package com.syrabex.libservice.utils;

/**
 * Reads a user's sex value: 1 female, 2 male.
 */
public class SexUtil {

    public static boolean isFemale(int sex) {
        return sex == 1;
    }

    public static boolean isMale(int sex) {
        return sex == 2;
    }

    /**
     * Whether the sex is the one the earning rules (charms) apply to: female.
     */
    public static boolean check(int sex) {
        return isFemale(sex);
    }
}
