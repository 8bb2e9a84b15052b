/*
 * Feeds the main list screen. The model pages the list with a BasePagerRequest plus a session id,
 * and also looks up user states, the hot guide, a fake call, sign status and banners. The view
 * gets callbacks for only some of these results.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.HotGuideBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.SignResultBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.BasePagerRequest;
import com.syrabex.libservice.server.request.UserStateRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import mvp.BaseModel;
import mvp.BaseView2;

public interface MainListContract {

    interface MainListView extends BaseView2 {

        /**
         * Takes a map keyed by Long, while queryUserStateList emits a List<MainListBean>, so that
         * list has to be turned into a map before this is called.
         */
        void iViewRequestUserStateListSuccess(Map<Long, MainListBean> result);

        void iViewOnRequestHotGuide(HotGuideBean data);

        void iViewOnOffRechargeInfo(OffRechargeBean data);
        void iViewFakeCalled(UserCommonBean data);


    }

    interface MainListModel extends BaseModel {

        Observable<List<AnchorRankingBean>> queryAnchorRanking();

        Observable<List<MainListBean>> queryUserStateList(UserStateRequest request);

        Observable<HotGuideBean> queryHotGuide();
        Observable<UserCommonBean> queryFakeCall();
        /**
         * Wraps the items in a ListResult rather than a plain list, and sessionId travels
         * alongside the pager request.
         */
        Observable<ListResult<MainListBean>> queryMainList(BasePagerRequest request, String sessionId);

        //获取签到状态
        Observable<SignResultBean> querySignResult();
        // 获取Banner
        Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum);

    }
}
