package com.syrabex.libservice.server.result

/**
 * All fields have defaults, so Kotlin generates a no-arg constructor. Unset values read as 0 or an
 * empty string.
 */
data class OtherBasic(
    val audit: Int = 0,//审核状态
    val birthday: Long = 0,//生日
    val callShowUrl: String = "",//拨号显示的图
    val callVideoPrice: Int = 0,//拨打视频话费
    val charms: Int = 0,//魅力值
    val country: String = "",//国家
    val headUrl: String = "",//用户头像
    val inCall: Int = 0,//通话状态
    val languageHabits: String = "",//语言习惯
    val nickname: String = "",//用户名;昵称
    val online: Int = 0,//在线状态
    val richs: Int = 0,//财富值
    val sex: Int = 0,//性别
    val state: Int = 0,//状态
    val status: Int = 0,//用户状态
    val userId: Int = 0,//用户id
    val userNumber: Int = 0,//用户数字id
)
