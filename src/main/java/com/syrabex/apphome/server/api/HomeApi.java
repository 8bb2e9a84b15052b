/*
 * Retrofit declarations for the home module: each call sends its arguments in one "params" query
 * string and returns an RxJava Observable of the server's ServerResult wrapper. Relation and
 * visitor lists come back as ListResult pages, system dialogs come back as a plain list, and the
 * write calls carry no payload.
 */
package com.syrabex.apphome.server.api;

import com.syrabex.apphome.server.result.HomeSystemDialogItemBean;
import com.syrabex.libservice.server.entity.RelationBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.impl.bean.ServerResult;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : Home 模块接口
 * </pre>
 */
public interface HomeApi {

    /**
     * 获取我的关注、粉丝、黑名单的数据列表
     * @return 数据列表
     */
    @GET("/v1/user/relation")
    Observable<ServerResult<ListResult<RelationBean>>> requestRelationList(@Query("params") String params);


    /**
     * Uses the same path as the list request, but PUT changes a relation instead of reading it.
     * The result holds no data, so the outcome is judged by the ServerResult wrapper alone.
     */
    @PUT("/v1/user/relation")
    Observable<ServerResult<NullResult>> updateRelation(@Query("params") String params);


    /**
     * 获取访客列表
     */
    @GET("/v1/user/access")
    Observable<ServerResult<ListResult<RelationBean>>> requestVisitorList(@Query("params") String params);

    /**
     * 活动弹窗列表
     */
    @GET("/v2/user/app/systemTop")
    Observable<ServerResult<List<HomeSystemDialogItemBean>>> requestSystemDialogList(@Query("params") String params);
    /**
     * 标记活动弹窗
     */
    @POST("/v2/user/app/signSystemTop")
    Observable<ServerResult<NullResult>> signSystemDialogList(@Query("params") String params);
}
