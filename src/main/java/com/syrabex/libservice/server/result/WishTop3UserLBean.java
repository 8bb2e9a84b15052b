package com.syrabex.libservice.server.result;

import com.syrabex.libservice.server.entity.UserCommonBean;

import java.io.Serializable;

/**
 * One of the top helpers of a wish, with the wish level they reached.
 */
public class WishTop3UserLBean implements Serializable {

    private int wishLevel;
    private UserCommonBean userBasic;

    public int getWishLevel() {
        return wishLevel;
    }

    public void setWishLevel(int wishLevel) {
        this.wishLevel = wishLevel;
    }

    public UserCommonBean getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(UserCommonBean userBasic) {
        this.userBasic = userBasic;
    }
}
