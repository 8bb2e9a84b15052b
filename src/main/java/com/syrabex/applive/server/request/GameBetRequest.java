package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The bet game's rules or the user's bets, for the room type the game was opened from.
 */
public class GameBetRequest implements IReq {

    private int sourceType;

    public GameBetRequest(int sourceType) {
        this.sourceType = sourceType;
    }
}
