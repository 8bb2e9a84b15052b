package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks the state of the user's video.
 */
public class QuestVideoRequest implements IReq {

    private int type;

    public QuestVideoRequest(int type) {
        this.type = type;
    }
}
