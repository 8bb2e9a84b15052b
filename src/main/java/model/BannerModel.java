/*
 * Routes each "me" page call to one of two repositories. Banners, profile completion and coins go
 * to the service API; invite codes and visitors go to the user API. Every method but onUserUpdated
 * returns the repository's observable unchanged, and onUserUpdated is the only local write.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.VisitorBean;
import com.syrabex.appuser.server.request.VisitorRequest;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.EnterInviteCodeBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.CoinRequest;
import com.syrabex.libservice.server.request.CompleteInfoRequest;
import com.syrabex.libservice.server.request.EnterInviteCodeRequest;

import java.util.List;

import app.contract.MainContract;
import app.user.UserManager;

import io.reactivex.Observable;

/**
 * Data of the "me" page: its banners, and the user's profile, coins, invite code and visitors.
 */
public class BannerModel implements MainContract.MainPresenter {

    @Override
    public Observable<List<BannerBean>> loadBanners() {
        // Always asks for the my-page banner set, the enum's singleton instance, so the caller
        // cannot pick another set.
        return ServiceApiRepo.get().requestBanners(BannerRequestEnum.BannerMyPage.INSTANCE);
    }

    @Override
    public void onUserUpdated(UserBean user) {
        // Stores the user in UserManager so later reads see the new profile. Nothing is posted to
        // other screens here.
        UserManager.getInstance().setUser(user);
    }

    @Override
    public Observable<UserBean> completeInfo(CompleteInfoRequest request) {
        // Answers the updated user but keeps nothing itself; the caller passes it on to
        // onUserUpdated to make it current.
        return ServiceApiRepo.get().completeInfo(request);
    }

    @Override
    public Observable<CoinBean> loadCoins(CoinRequest request) {
        return ServiceApiRepo.get().coin(request);
    }

    @Override
    public Observable<EnterInviteCodeBean> enterInviteCode(EnterInviteCodeRequest request) {
        return UserApiRepo.get().enterInviteCode(request);
    }

    @Override
    public Observable<ListResult<VisitorBean>> loadVisitors(VisitorRequest request) {
        // Answers a ListResult wrapper rather than a bare list, unlike the banner call.
        return UserApiRepo.get().loadVisitors(request);
    }
}
