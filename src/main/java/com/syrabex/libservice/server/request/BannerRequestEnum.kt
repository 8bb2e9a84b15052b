package com.syrabex.libservice.server.request

import com.syrabex.libservice.server.intefaces.IReq

/**
 * Where a banner list is shown; sent as the banner request (its "position", and for a game page
 * the game's id).
 */
sealed class BannerRequestEnum(val position: Int) : IReq {
    object BannerMyWallet : BannerRequestEnum(1)
    object BannerMyPage : BannerRequestEnum(2)
    object BannerGamePage : BannerRequestEnum(3)
    object BannerHomePage : BannerRequestEnum(4)
    object BannerRecommendPage : BannerRequestEnum(5)
    object BannerSingleChatList : BannerRequestEnum(6)
    object FloatSingleChat : BannerRequestEnum(7)
    object FloatPartyRoom : BannerRequestEnum(8)
    object FloatPartyRoomGame : BannerRequestEnum(9)
    object FloatLiveRoom : BannerRequestEnum(10)
    object FloatLiveRoomGame : BannerRequestEnum(11)
    object BannerLiveList : BannerRequestEnum(12)
    object BannerVideoCall : BannerRequestEnum(13)
    data class FloatBaiShunGameInner(val gameId: Long) : BannerRequestEnum(14)
}
