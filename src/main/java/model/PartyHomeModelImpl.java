/*
 * Feeds the party home from LiveApiRepo and ServiceApiRepo. Most calls pass straight through.
 * queryLanguageList, queryCountryList and queryQuickParty reshape server results inside map, so
 * that work runs on whatever thread emits the result. queryQuickParty uses the same party list
 * endpoint as queryPartyList, but with a fixed request. No state is kept between calls.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.CountryBean;
import com.syrabex.applive.server.entiey.JoinPartyBean;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.SelectCountryBean;
import com.syrabex.applive.server.entiey.SelectLanguageBean;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.applive.server.result.NewPersonGuideResult;
import com.syrabex.applive.ui.model.RecommendPartyInfoBean;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BannerRequestEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.mvp.contract.PartyHomeContract;
import io.reactivex.Observable;

/**
 * The party home's data: the open parties, banners, the country and language filters and the
 * party to join at once.
 */
public class PartyHomeModelImpl implements PartyHomeContract.PartyHomeModel {

    /**
     * The server's party list takes the request alone; the filters beside it are not sent.
     */
    @Override
    public Observable<ListResult<PartyHomeBean>> queryPartyList(PartyCommonListRequest request, String sessionId, String tagRank, String countryCode) {
        return LiveApiRepo.get().requestPartyHomeList(request);
    }

    @Override
    public Observable<List<SelectLanguageBean>> queryLanguageList() {
        // Languages come out of the country-language response rather than from a separate
        // endpoint.
        return LiveApiRepo.get().getCountryLanguage().map(bean -> {
            List<SelectLanguageBean> languages = new ArrayList<>();
            // A missing language list yields an empty list, not an error.
            if (bean.getLanguageList() != null) {
                for (CountryBean language : bean.getLanguageList()) {
                    SelectLanguageBean item = new SelectLanguageBean();
                    // The display name falls back to the entry's plain name only when languageName
                    // is null; an empty languageName is kept.
                    item.setName(language.getLanguageName() != null ? language.getLanguageName() : language.getName());
                    item.setLanguageCode(language.getLanguageCode());
                    languages.add(item);
                }
            }
            return languages;
        });
    }

    @Override
    public Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum) {
        return ServiceApiRepo.get().requestBanners(bannerRequestEnum);
    }

    @Override
    public Observable<RecommendPartyInfoBean> queryRecommendParty() {
        return LiveApiRepo.get().queryRecommendParty();
    }

    @Override
    public Observable<NewPersonGuideResult> queryGuide() {
        return LiveApiRepo.get().queryPartyGuide();
    }

    /**
     * The recommended countries, those of one code forming one group, in the server's order.
     */
    @Override
    public Observable<List<List<SelectCountryBean>>> queryCountryList() {
        return LiveApiRepo.get().queryCountryList().map(countries -> {
            // LinkedHashMap keeps groups in the order each code is first seen. Codes 2, 1, 2 for
            // countries a, b, c give [[a, c], [b]].
            Map<Integer, List<SelectCountryBean>> groups = new LinkedHashMap<>();
            for (SelectCountryBean country : countries) {
                // computeIfAbsent creates a group on a code's first appearance and appends later
                // countries of that code to it.
                groups.computeIfAbsent(country.getCode(), code -> new ArrayList<>()).add(country);
            }
            return new ArrayList<>(groups.values());
        });
    }

    /**
     * The open parties of the home list's first page, in its order; a party's id is its host's
     * user id.
     */
    @Override
    public Observable<List<JoinPartyBean>> queryQuickParty() {
        // The request is fixed: constructor argument 1 and type 1 on every call, so no caller
        // filters apply here.
        PartyCommonListRequest request = new PartyCommonListRequest(1);
        request.setType(1);
        return LiveApiRepo.get().requestPartyHomeList(request).map(result -> {
            List<JoinPartyBean> parties = new ArrayList<>();
            if (result.getList() != null) {
                for (PartyHomeBean bean : result.getList()) {
                    // Entries without a user basic have no host id to use, so they are skipped.
                    if (bean.getUserBasic() == null) {
                        continue;
                    }
                    JoinPartyBean party = new JoinPartyBean();
                    // The cast narrows the host id to int, so an id outside the int range wraps to
                    // a different value.
                    party.setPartyId((int) bean.getUserBasic().getUserId());
                    party.setPartyType(bean.getPartyType());
                    parties.add(party);
                }
            }
            return parties;
        });
    }
}
