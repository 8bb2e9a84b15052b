/*
 * Serves the home lists from three repositories. LiveApiRepo supplies the list pages, ranking, hot
 * guide and fake calls, ServiceApiRepo the user states and banners, and InfoApiRepo the sign-in
 * result. Every method makes one repository call and returns its Observable with no mapping, so
 * the class holds no state and calls may run in any order or in parallel.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.applive.server.request.AnchorRankingRequest;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.HotGuideBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.SignResultBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.BasePagerRequest;
import com.syrabex.libservice.server.request.UserStateRequest;

import java.util.List;

import app.mvp.contract.MainListContract;
import io.reactivex.Observable;

/**
 * The home user lists' data from the server: the list pages, the listed users' current states,
 * the hot-list guide, fake calls, sign-in state, banners and the day's anchor ranking.
 */
public class MainListModelImpl implements MainListContract.MainListModel {

    /** The ranking period asked for: 1 is the day. */
    private static final int RANK_DAY = 1;

    @Override
    public Observable<List<AnchorRankingBean>> queryAnchorRanking() {
        // A new ranking request is built on each call and always asks for the RANK_DAY period; no
        // other period can be chosen through this model.
        return LiveApiRepo.get().requestAnchorRanking(new AnchorRankingRequest(RANK_DAY));
    }

    @Override
    public Observable<List<MainListBean>> queryUserStateList(UserStateRequest request) {
        return ServiceApiRepo.get().requestUserStateList(request);
    }

    @Override
    public Observable<HotGuideBean> queryHotGuide() {
        return LiveApiRepo.get().queryHotGuide();
    }

    @Override
    public Observable<UserCommonBean> queryFakeCall() {
        return LiveApiRepo.get().queryFakeCall();
    }

    @Override
    public Observable<ListResult<MainListBean>> queryMainList(BasePagerRequest request, String sessionId) {
        // The session id goes to the repository beside the page request, unchanged.
        return LiveApiRepo.get().queryMainList(request, sessionId);
    }

    @Override
    public Observable<SignResultBean> querySignResult() {
        // Unlike the other calls, the sign-in state comes from InfoApiRepo.
        return InfoApiRepo.get().requestSign();
    }

    @Override
    public Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum) {
        return ServiceApiRepo.get().requestBanners(bannerRequestEnum);
    }
}
