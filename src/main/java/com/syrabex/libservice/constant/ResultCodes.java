package com.syrabex.libservice.constant;

/**
 * 授权结果
 */
public interface ResultCodes {

    /**
     * 打开相机
     */
    int OPEN_CAMERA = 100;
    /**
     * 打开相册
     */
    int OPEN_ALBUM = 101;

    /**
     * 发送礼物
     */
    int SEND_GIFT = 1;
    /**
     * 聊天礼物发送完成
     */
    int CHAT_GIFT_SEND_FINISH = 2;
    /**
     * 充值钻石成功
     */
    int RECHARGE_DIAMOND_SUCCESS = 3;
    /**
     * 重新刷新自己的数据和礼物服务器
     */
    int REFRESH_DATA_AND_GIFT = 4;
}
