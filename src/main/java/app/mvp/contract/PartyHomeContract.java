/*
 * Supplies the party home screen. The model loads the party list, languages, countries, banners,
 * the recommended party, the new-person guide and quick-join parties. The view has a success
 * callback for most of these. For the recommend, country and language loads it also has failure
 * callbacks that carry the Throwable.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.JoinPartyBean;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.SelectCountryBean;
import com.syrabex.applive.server.entiey.SelectLanguageBean;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.applive.server.result.NewPersonGuideResult;
import com.syrabex.applive.ui.model.RecommendPartyInfoBean;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BannerRequestEnum;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Describe : 派对首页
 */
public interface PartyHomeContract {

    interface PartyHomeView extends BaseView2 {

        void IViewBannerData(List<BannerBean> data);

        void IViewRecommendPartyInfoSuccess(RecommendPartyInfoBean data);

        /**
         * Receives the raw Throwable, so the view decides how to present the failure.
         */
        void IViewRecommendPartyInfoFail(Throwable error);

        /**
         * The nested list shape matches queryCountryList exactly, so the country groups pass
         * through without reshaping.
         */
        void IViewCountryList(List<List<SelectCountryBean>> list);

        void IViewCountryListFail(Throwable error);

        void IViewLanguageList(List<SelectLanguageBean> data);

        void IViewLanguageListFail(Throwable error);

        void IViewGuideSuccess(NewPersonGuideResult result);

        void IViewQuickParty(List<JoinPartyBean> item);
    }

    interface PartyHomeModel extends BaseModel {
        /**
         * Needs a session id, a tag rank and a country code besides the paging request, and no
         * view callback here takes its ListResult.
         */
        Observable<ListResult<PartyHomeBean>> queryPartyList(PartyCommonListRequest request, String sessionId, String tagRank, String countryCode);

         Observable<List<SelectLanguageBean>> queryLanguageList();

         Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum);

         Observable<RecommendPartyInfoBean> queryRecommendParty();

         Observable<NewPersonGuideResult> queryGuide();

         Observable<List<List<SelectCountryBean>>> queryCountryList();

         // 快速加入
         Observable<List<JoinPartyBean>> queryQuickParty();

    }
}
