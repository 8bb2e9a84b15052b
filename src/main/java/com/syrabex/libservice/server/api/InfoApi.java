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

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import io.reactivex.Observable;

/**
 * The app-information endpoints (configuration, gifts, tracking, call price), in the form of
 * ServiceApi: a request object goes as the JSON of "params".
 */
public interface InfoApi {

    /**
     * 获取App配置
     */
    @GET("/v1/user/app/config")
    Observable<ServerResult<ConfigBean>> config(@Query("params") String param);

    /**
     * 获取埋点配置
     */
    @GET("/v1/user/app/trackConfig")
    Observable<ServerResult<TrackConfigurationBean>> trackerConfig(@Query("params") String param);

    /**
     * 获取礼物列表
     */
    @GET("/v1/user/gift/list")
    Observable<ServerResult<List<AllGiftBean>>> giftList(@Query("params") String param);

    /**
     * 上报埋点事件
     */
    @POST("/v1/user/event/tracking")
    Observable<ServerResult<NullResult>> trackingEvent(@Query("type") int type);

    /**
     * 修改通话价格等级
     */
    @PUT("/v1/user/call/price")
    Observable<ServerResult<UserBean>> modifyCallPrice(@Query("level") int level);

    /**
     * 获取匹配卡信息
     */
    @GET("/v1/user/callCard/info")
    Observable<ServerResult<CallCardInfoResult>> requestCallCardInfo(@Query("params") String param);

    /**
     * 领取匹配卡
     */
    @POST("/v1/user/callCard/receive")
    Observable<ServerResult<CallCardInfoResult>> receiveCallCard();

    /**
     * 每日签到
     */
    @POST("/v1/user/sign/in")
    Observable<ServerResult<SignResultBean>> requestSign();

    /**
     * 用户相册
     */
    @GET("/v1/user/photo/list")
    Observable<ServerResult<List<UserPhotoBean>>> requestUserPhotoList(@Query("params") String param);

    /**
     * 上传相册照片
     */
    @POST("/v1/user/photo/upload")
    Observable<ServerResult<UserPhotoBean>> uploadUserPhoto(@Query("params") String param);

    /**
     * 删除相册照片
     */
    @POST("/v1/user/photo/delete")
    Observable<ServerResult<NullResult>> deleteUserPhoto(@Query("params") String param);

    /**
     * 发布短视频权限
     */
    @GET("/v1/user/shortVideo/permission")
    Observable<ServerResult<PublishVideoPermission>> publishVideoPermission();
}
