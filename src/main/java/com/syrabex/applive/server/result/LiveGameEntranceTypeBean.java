/*
 * Holds four Boolean flags. Because each flag is a wrapper object rather than a primitive, it
 * stays null until set, which is distinct from false.
 */
package com.syrabex.applive.server.result;

public class LiveGameEntranceTypeBean {
    private Boolean hasDraw;
    private Boolean hasRedDot;
    private Boolean labelDynamic;
    private Boolean hasAward;

    public Boolean getHasDraw() {
        return hasDraw;
    }

    public void setHasDraw(Boolean hasDraw) {
        this.hasDraw = hasDraw;
    }

    public Boolean getHasRedDot() {
        return hasRedDot;
    }

    public void setHasRedDot(Boolean hasRedDot) {
        this.hasRedDot = hasRedDot;
    }

    public Boolean getLabelDynamic() {
        return labelDynamic;
    }

    public void setLabelDynamic(Boolean labelDynamic) {
        this.labelDynamic = labelDynamic;
    }

    public Boolean getHasAward() {
        return hasAward;
    }

    public void setHasAward(Boolean hasAward) {
        this.hasAward = hasAward;
    }
}
