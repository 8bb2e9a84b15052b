package com.syrabex.libservice.server.entity;

/**
 * One prize of a daily sign-in.
 */
public class SignInPrizeList {

    private String prizePic;

    public String getPrizePic() {
        return prizePic;
    }

    public void setPrizePic(String prizePic) {
        this.prizePic = prizePic;
    }
}
