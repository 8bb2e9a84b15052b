package com.syrabex.applive.server.result;

/**
 * The recharge package offered in a room: deal tells whether the offer is on, rechargeRewardVo
 * is the price to buy it with (its id, dollars, coins and coins given on top), countdown the
 * seconds it stays on (kept current while the room counts it down), giftType the kind of gift it
 * brings.
 */
public class RechargePackageBean {
    private Boolean deal;
    private long countdown;
    private int giftType;
    private RechargeRewardVo rechargeRewardVo;

    public Boolean getDeal() {
        return deal;
    }

    public void setDeal(Boolean deal) {
        this.deal = deal;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public RechargeRewardVo getRechargeRewardVo() {
        return rechargeRewardVo;
    }

    public void setRechargeRewardVo(RechargeRewardVo rechargeRewardVo) {
        this.rechargeRewardVo = rechargeRewardVo;
    }

    public static class RechargeRewardVo {
        private String priceId;
        private double price;
        private long coin;
        private int giveAmount;

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public double getPrice() {
            return price;
        }

        public long getCoin() {
            return coin;
        }

        public int getGiveAmount() {
            return giveAmount;
        }
    }
}
