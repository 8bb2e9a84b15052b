package com.syrabex.libservice.server.api;

import com.syrabex.libbase.server.entity.TrackConfigurationBean;
import com.syrabex.libservice.manager.database.entity.AllGiftBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.SignResultBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.impl.bean.ServerResult;
import com.syrabex.libservice.server.result.CallCardInfoResult;
import com.syrabex.libservice.server.result.PublishVideoPermission;

import java.util.List;

import g9.f_2;
import g9.o_2;
import g9.p_2;
import g9.t_2;
import io.reactivex.Observable;

/**
 * The app-information endpoints (configuration, gifts, tracking, call price), in the form of
 * ServiceApi: a request object goes as the JSON of "params".
 */
public interface InfoApi {

    /**
     * 获取App配置
     */
    @f_2("/v1/user/app/config")
    Observable<ServerResult<ConfigBean>> config(@t_2("params") String param);

    /**
     * 获取埋点配置
     */
    @f_2("/v1/user/app/trackConfig")
    Observable<ServerResult<TrackConfigurationBean>> trackerConfig(@t_2("params") String param);

    /**
     * 获取礼物列表
     */
    @f_2("/v1/user/gift/list")
    Observable<ServerResult<List<AllGiftBean>>> giftList(@t_2("params") String param);

    /**
     * 上报埋点事件
     */
    @o_2("/v1/user/event/tracking")
    Observable<ServerResult<NullResult>> trackingEvent(@t_2("type") int type);

    /**
     * 修改通话价格等级
     */
    @p_2("/v1/user/call/price")
    Observable<ServerResult<UserBean>> modifyCallPrice(@t_2("level") int level);

    /**
     * 获取匹配卡信息
     */
    @f_2("/v1/user/callCard/info")
    Observable<ServerResult<CallCardInfoResult>> requestCallCardInfo(@t_2("params") String param);

    /**
     * 领取匹配卡
     */
    @o_2("/v1/user/callCard/receive")
    Observable<ServerResult<CallCardInfoResult>> receiveCallCard();

    /**
     * 每日签到
     */
    @o_2("/v1/user/sign/in")
    Observable<ServerResult<SignResultBean>> requestSign();

    /**
     * 用户相册
     */
    @f_2("/v1/user/photo/list")
    Observable<ServerResult<List<UserPhotoBean>>> requestUserPhotoList(@t_2("params") String param);

    /**
     * 上传相册照片
     */
    @o_2("/v1/user/photo/upload")
    Observable<ServerResult<UserPhotoBean>> uploadUserPhoto(@t_2("params") String param);

    /**
     * 删除相册照片
     */
    @o_2("/v1/user/photo/delete")
    Observable<ServerResult<NullResult>> deleteUserPhoto(@t_2("params") String param);

    /**
     * 发布短视频权限
     */
    @f_2("/v1/user/shortVideo/permission")
    Observable<ServerResult<PublishVideoPermission>> publishVideoPermission();
}
