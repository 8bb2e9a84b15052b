package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for the games shown in one place of the app.
 */
public class GameListRequest implements IReq {

    /**
     * The games of the "me" page.
     */
    public static final GameListRequest MY_HOME = new GameListRequest(1);

    /**
     * The games offered when a party is set up.
     */
    public static final GameListRequest PARTY_ENTER = new GameListRequest(2);

    /**
     * The games of a live room's menu.
     */
    public static final GameListRequest LIVE_ENTER = new GameListRequest(3);

    private int position;

    public GameListRequest(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
