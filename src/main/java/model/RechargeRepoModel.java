/*
 * Fronts the wallet screen's server calls. Every call except fetchVipNotice goes to
 * ServiceApiRepo; the VIP notice comes from UserApiRepo. Several methods build their request here
 * instead of taking one: a default RechargePageRequest, a CreateDLocalOrderRequest wrapping the
 * product code, and the fixed wallet banner placement. Callers of those methods supply only what
 * varies.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.MockPicRechargeItemBean;
import com.syrabex.libservice.server.entity.RechargeActionBean;
import com.syrabex.libservice.server.entity.RechargePriceBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.CoinRequest;
import com.syrabex.libservice.server.request.CreateDLocalOrderRequest;
import com.syrabex.libservice.server.request.RechargePageRequest;
import com.syrabex.libservice.server.result.CreateDLocalOrderResult;

import java.util.List;

import app.contract.RechargeContract;

import io.reactivex.Observable;

/**
 * The wallet page's data: prices, promotions, balance, banners, the VIP notice, and dLocal orders.
 */
public class RechargeRepoModel implements RechargeContract.RechargeApi {

    @Override
    public Observable<RechargePriceBean> fetchRechargePrices() {
        // A default-constructed RechargePageRequest is sent on each call, so callers cannot set
        // its fields.
        return ServiceApiRepo.get().requestRechargePrice(new RechargePageRequest());
    }

    @Override
    public Observable<RechargeActionBean> fetchRechargeAction() {
        return ServiceApiRepo.get().getRechargeAction();
    }

    @Override
    public Observable<MockPicRechargeItemBean> fetchMockPicRecharge() {
        return ServiceApiRepo.get().requestMockPicRechargePrice();
    }

    @Override
    public Observable<CreateDLocalOrderResult> createDLocalOrder(String productCode) {
        // The product code is wrapped as given, with no check here for null or empty codes.
        return ServiceApiRepo.get().createDLocalOrder(new CreateDLocalOrderRequest(productCode));
    }

    @Override
    public Observable<CoinBean> fetchCoin(CoinRequest request) {
        return ServiceApiRepo.get().coin(request);
    }

    @Override
    public Observable<List<BannerBean>> fetchBanners() {
        // The placement is fixed to the wallet banners, BannerMyWallet.INSTANCE.
        return ServiceApiRepo.get().requestBanners(BannerRequestEnum.BannerMyWallet.INSTANCE);
    }

    @Override
    public Observable<VipRechargeNoticeBean> fetchVipNotice() {
        return UserApiRepo.get().fetchVipNotice();
    }
}
