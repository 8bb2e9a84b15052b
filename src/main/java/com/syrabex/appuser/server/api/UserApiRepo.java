package com.syrabex.appuser.server.api;

import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.entity.VisitorBean;
import com.syrabex.appuser.server.result.GuideMineResult;
import com.syrabex.appuser.server.result.LivePhotoBean;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.intefaces.IReq;

import io.reactivex.b0_2;

import java.util.List;

/**
 * Runs UserApi on the same client as ServiceApiRepo: the request goes as JSON in "params", the
 * answer comes unwrapped on the main thread, a server error code as ServerException.
 */
public class UserApiRepo {

    private static volatile UserApiRepo instance;

    private final UserApi api;

    private UserApiRepo(UserApi api) {
        this.api = api;
    }

    public static UserApiRepo get() {
        if (instance == null) {
            synchronized (UserApiRepo.class) {
                if (instance == null) {
                    instance = new UserApiRepo(ServiceApiRepo.createApi(UserApi.class));
                }
            }
        }
        return instance;
    }

    public b0_2<List<GameBean>> getGameList(IReq req) {
        return ServiceApiRepo.process(api.getGameList(ServiceApiRepo.encode(req)));
    }

    public b0_2<LivePhotoBean> livePhoto() {
        return ServiceApiRepo.process(api.livePhoto(null));
    }

    public b0_2<NullResult> releaseVideo(IReq req) {
        return ServiceApiRepo.processNull(api.releaseVideo(ServiceApiRepo.encode(req)));
    }

    public b0_2<ListResult<EpayOrderBean>> fetchEpayOrders(IReq req) {
        return ServiceApiRepo.process(api.fetchEpayOrders(ServiceApiRepo.encode(req)));
    }

    public b0_2<List<GiftListDetailBean>> fetchGiftList(IReq req) {
        return ServiceApiRepo.process(api.fetchGiftList(ServiceApiRepo.encode(req)));
    }

    public b0_2<GuideMineResult> fetchGuideMine(IReq req) {
        return ServiceApiRepo.process(api.fetchGuideMine(ServiceApiRepo.encode(req)));
    }

    public b0_2<VipRechargeNoticeBean> fetchVipNotice() {
        return ServiceApiRepo.process(api.fetchVipNotice(null));
    }

    public b0_2<ListResult<VisitorBean>> loadVisitors(IReq req) {
        return ServiceApiRepo.process(api.loadVisitors(ServiceApiRepo.encode(req)));
    }
}
