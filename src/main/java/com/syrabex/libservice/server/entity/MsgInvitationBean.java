package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * An invitation reward notice (the IM notice's ext): its title, the gifts given, and the text of
 * the notice.
 */
public class MsgInvitationBean {

    private String giftTitle;
    private String giftContent;
    private List<GiftDetail> giftDetail;

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public List<GiftDetail> getGiftDetail() {
        return giftDetail;
    }

    /**
     * A gift of the reward: its picture, name and count.
     */
    public static class GiftDetail {

        private String url;
        private String name;
        private int count;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
