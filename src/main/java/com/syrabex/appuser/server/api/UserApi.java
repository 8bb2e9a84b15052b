package com.syrabex.appuser.server.api;

import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.entity.VisitorBean;
import com.syrabex.appuser.server.result.GuideMineResult;
import com.syrabex.appuser.server.result.LivePhotoBean;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.impl.bean.ServerResult;

import g9.f_2;
import g9.o_2;
import g9.t_2;

import io.reactivex.b0_2;

import java.util.List;

/**
 * User module endpoints. As in ServiceApi, each call takes the whole request as one JSON string
 * bound under "params".
 */
public interface UserApi {

    /**
     * 游戏列表
     */
    @f_2("/v1/user/game/list")
    b0_2<ServerResult<List<GameBean>>> getGameList(@t_2("params") String param);

    /**
     * 直播照
     */
    @f_2("/v1/user/livePhoto")
    b0_2<ServerResult<LivePhotoBean>> livePhoto(@t_2("params") String param);

    /**
     * 发布短视频
     */
    @o_2("/v1/user/shortVideo/release")
    b0_2<ServerResult<NullResult>> releaseVideo(@t_2("params") String param);

    /**
     * 充值记录
     */
    @f_2("/v1/user/recharge/epay/order/list")
    b0_2<ServerResult<ListResult<EpayOrderBean>>> fetchEpayOrders(@t_2("params") String param);

    /**
     * 礼物墙
     */
    @f_2("/v1/user/gift/wall")
    b0_2<ServerResult<List<GiftListDetailBean>>> fetchGiftList(@t_2("params") String param);

    /**
     * 主播每周数据
     */
    @f_2("/v1/user/guide/mine")
    b0_2<ServerResult<GuideMineResult>> fetchGuideMine(@t_2("params") String param);

    /**
     * VIP充值折扣提示
     */
    @f_2("/v1/user/recharge/vip/notice")
    b0_2<ServerResult<VipRechargeNoticeBean>> fetchVipNotice(@t_2("params") String param);

    /**
     * 访客列表
     */
    @f_2("/v1/user/access")
    b0_2<ServerResult<ListResult<VisitorBean>>> loadVisitors(@t_2("params") String param);
}
