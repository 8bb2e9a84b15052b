package com.syrabex.applive.server.entiey;

import androidx.annotation.DrawableRes;

/**
 * One rating icon of the call grade: its picture when selected and when not.
 */
public class EvaluationIconBean {
    @DrawableRes
    private int selectIconUrl;
    @DrawableRes
    private int unSelectIconUrl;

    public EvaluationIconBean(@DrawableRes int selectIconUrl, @DrawableRes int unSelectIconUrl) {
        this.selectIconUrl = selectIconUrl;
        this.unSelectIconUrl = unSelectIconUrl;
    }

    @DrawableRes
    public int getSelectIconUrl() {
        return selectIconUrl;
    }

    @DrawableRes
    public int getUnSelectIconUrl() {
        return unSelectIconUrl;
    }
}
