/*
 * Holds a rank page URL and a flag for whether it is shown.
 */
package com.syrabex.applive.server.entiey;

public class RoomRankEntrance {
    /**
     * view is a boxed Boolean and can be null; unboxing a null in a condition throws
     * NullPointerException.
     */
    private Boolean view;
    private String partyRankUrl;

    public Boolean getView() {
        return view;
    }

    public void setView(Boolean view) {
        this.view = view;
    }

    public String getPartyRankUrl() {
        return partyRankUrl;
    }

    public void setPartyRankUrl(String partyRankUrl) {
        this.partyRankUrl = partyRankUrl;
    }
}
