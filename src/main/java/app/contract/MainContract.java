/*
 * Declares the main-screen contract: the model loads banners, coin info and visitors, completes
 * the profile, submits an invite code and is told of user updates, while the view only receives
 * the banner list.
 */
package app.contract;

import com.syrabex.appuser.server.entity.VisitorBean;
import com.syrabex.appuser.server.request.VisitorRequest;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.EnterInviteCodeBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.CoinRequest;
import com.syrabex.libservice.server.request.CompleteInfoRequest;
import com.syrabex.libservice.server.request.EnterInviteCodeRequest;

import java.util.List;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface MainContract {

    interface MainView extends BaseView2 {

        void iViewRequestBannersSuccess(List<BannerBean> bannerBeans);

    }

    interface MainPresenter extends BaseModel {

        /**
         * 获取banner
         */
        io.reactivex.Observable<List<BannerBean>> loadBanners();

        /**
         * A plain callback with no return value, unlike the other model methods here, which each
         * return an Observable.
         */
        void onUserUpdated(UserBean user);

        /**
         * 完善个人信息接口
         */
        io.reactivex.Observable<UserBean> completeInfo(CompleteInfoRequest request);

        /**
         * 获取金币信息
         */
        io.reactivex.Observable<CoinBean> loadCoins(CoinRequest request);


        /**
         * Submits an invite code and emits the resulting EnterInviteCodeBean.
         */
        io.reactivex.Observable<EnterInviteCodeBean> enterInviteCode(EnterInviteCodeRequest request);

        /**
         * Emits visitors wrapped in a ListResult rather than a bare List as loadBanners does.
         */
        io.reactivex.Observable<ListResult<VisitorBean>> loadVisitors(VisitorRequest request);
    }

}
