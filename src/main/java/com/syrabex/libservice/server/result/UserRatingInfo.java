/*
 * Holds a user's rating as an int code and a letter string, with a getter and setter each; unset
 * values are 0 and null.
 */
package com.syrabex.libservice.server.result;

public class UserRatingInfo {

    private int ratingCode;
    private String userRatingLetter;

    public int getRatingCode() {
        return ratingCode;
    }

    public String getUserRatingLetter() {
        return userRatingLetter;
    }

    public void setRatingCode(int ratingCode) {
        this.ratingCode = ratingCode;
    }

    public void setUserRatingLetter(String userRatingLetter) {
        this.userRatingLetter = userRatingLetter;
    }
}
