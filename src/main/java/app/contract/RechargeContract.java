/*
 * Declares the recharge screen's data sources. Five Api fetches take no arguments, fetchCoin takes
 * a CoinRequest, and createDLocalOrder takes a product code string. The view has a show method for
 * most Api result types, plus one for proxy users, and its own hideRechargeLoading.
 */
package app.contract;

import androidx.annotation.NonNull;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.MockPicRechargeItemBean;
import com.syrabex.libservice.server.entity.ProxyUserBean;
import com.syrabex.libservice.server.entity.RechargeActionBean;
import com.syrabex.libservice.server.entity.RechargePriceBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.request.CoinRequest;
import com.syrabex.libservice.server.result.CreateDLocalOrderResult;

import java.util.List;

/**
 * Describe: 用于充值
 */
public interface RechargeContract {

    interface RechargeView extends BaseView2 {

        void showRechargePrices(@NonNull RechargePriceBean rechargePriceBean);

        void showMockPicRecharge(@NonNull MockPicRechargeItemBean item);

        void showRechargeAction(RechargeActionBean actionBean);

        void showCoin(CoinBean coinBean);

        /**
         * No RechargeApi method emits ProxyUserBean.
         */
        void showProxyUsers(List<ProxyUserBean> proxyUserList);

        void iViewRequestBannersSuccess(List<BannerBean> bannerBeanList);

        void hideRechargeLoading();

        void showVipNotice(VipRechargeNoticeBean vipRechargeNoticeBean);
    }


    interface RechargeApi extends BaseModel {
        io.reactivex.Observable<RechargePriceBean> fetchRechargePrices();

        io.reactivex.Observable<RechargeActionBean> fetchRechargeAction();

        io.reactivex.Observable<MockPicRechargeItemBean> fetchMockPicRecharge();

        /**
         * The only call here taking a raw String rather than a request object; no view method
         * takes its CreateDLocalOrderResult.
         */
        io.reactivex.Observable<CreateDLocalOrderResult> createDLocalOrder(String productCode);

        io.reactivex.Observable<CoinBean> fetchCoin(CoinRequest request);

        io.reactivex.Observable<List<BannerBean>> fetchBanners();

        io.reactivex.Observable<VipRechargeNoticeBean> fetchVipNotice();
    }
}
