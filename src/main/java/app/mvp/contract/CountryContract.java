/*
 * Declares a country screen contract whose model only fetches a SelectCountryBean list. The view
 * takes a CountryLanguageBean plus game entrance, match button text, recommended match and
 * user-update callbacks, and no model method here feeds those.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.CountryLanguageBean;
import com.syrabex.applive.server.entiey.SelectCountryBean;
import com.syrabex.applive.server.result.LiveGameEntranceTypeBean;
import com.syrabex.applive.server.result.LiveMatchButtonTextBean;
import com.syrabex.libservice.server.result.CallMatchBean;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface CountryContract {

    interface CountryView extends BaseView2 {

        /**
         * The parameter is a CountryLanguageBean, which differs from the List<SelectCountryBean>
         * that queryCountryList emits.
         */
        void iViewCountryList(CountryLanguageBean data);

        void iViewLiveGameEntranceType(LiveGameEntranceTypeBean data);

        void iViewLiveMatchButtonText(LiveMatchButtonTextBean data);

        void iViewCallRecommendUser(CallMatchBean data);

        void iViewUserInfoUpdate();


    }

    interface CountryModel extends BaseModel {

        Observable<List<SelectCountryBean>> queryCountryList();

    }
}
