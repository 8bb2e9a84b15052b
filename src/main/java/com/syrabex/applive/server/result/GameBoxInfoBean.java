/*
 * Holds a receive code, a required stay time and a GameBean. The stay time is a long. The GameBean
 * stays null until setGameVo is called.
 */
package com.syrabex.applive.server.result;

import com.syrabex.libservice.server.entity.GameBean;

public class GameBoxInfoBean {
    private int receive;
    private long needStayTime;
    private GameBean gameVo;

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public long getNeedStayTime() {
        return needStayTime;
    }

    public void setNeedStayTime(long needStayTime) {
        this.needStayTime = needStayTime;
    }

    public GameBean getGameVo() {
        return gameVo;
    }

    public void setGameVo(GameBean gameVo) {
        this.gameVo = gameVo;
    }
}
