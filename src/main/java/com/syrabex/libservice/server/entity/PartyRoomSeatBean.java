package com.syrabex.libservice.server.entity;

/**
 * One of the nine mic seats of a party room: its index, occupant, ban and coins.
 */
public class PartyRoomSeatBean extends PartyRoomUserBean {

    private int seatIndex;
    private long micId;
    private boolean banMic;
    private long coins;
    private long gainCoins;

    public PartyRoomSeatBean(int seatIndex) {
        this.seatIndex = seatIndex;
    }
    
    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }
    
    /**
     * Empties the seat: the occupant and its fields go, the index stays.
     */
    @Override
    public void reset() {
        super.reset();
        micId = 0;
        banMic = false;
        coins = 0;
        gainCoins = 0;
    }

    public long getMicId() {
        return micId;
    }

    public void setMicId(long micId) {
        this.micId = micId;
    }

    public boolean isBanMic() {
        return banMic;
    }

    public void setBanMic(boolean banMic) {
        this.banMic = banMic;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getGainCoins() {
        return gainCoins;
    }

    public void setGainCoins(long gainCoins) {
        this.gainCoins = gainCoins;
    }

}
