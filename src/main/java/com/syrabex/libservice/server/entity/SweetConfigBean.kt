package com.syrabex.libservice.server.entity

/**
 * Every field defaults to 0 except topUpRichAnchorTime, which defaults to 6 when omitted.
 */
data class SweetConfigBean(
    val configToken: Int = 0,

    val topUpRichTime: Int = 0,//充值后奖励赠送时长-分钟
    val topUpRichNum: Int = 0,//充值后奖励赠送R币数量

    val topUpRichAnchorTime: Int = 6,//充值后粉主赠送
    val topUpTime: Int = 0,//付费后赠送X分钟
    val topUpFirstPageTime: Int = 0,//R值余额不足页面-赠送分钟
    val topUpSecondPageTime: Int = 0,//用户列表余额不足页面-赠送分钟
    val topUpRNum: Int = 0,//R值赠送数量

    val freeTime: Int = 0,//会员免费赠送X分钟
    val freeFirstPageTime: Int = 0,//R值余额不足页面
    val freeSecondPageTime: Int = 0,//用户列表余额不足页面
    val freeNum: Int = 0,//R值赠送数量
)
