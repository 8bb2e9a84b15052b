/*
 * Extends the call contract for matching. Any implementer of CallMatchView or CallMatchModel must
 * also provide every CallView or CallModel method, plus the match-specific ones here.
 */
package app.mvp.contract;

import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.result.CallMatchBean;

import io.reactivex.Observable;

import mvp.BaseModel;
import mvp.BaseView2;

public interface CallMatchContract extends CallContract {

    interface CallMatchView extends BaseView2, CallView {

        void onMatchResult(CallMatchBean data);

        void onMatchCall(String callId);

        void showMatchBackground(String bgUrl);

    }

    interface CallMatchModel extends BaseModel, CallContract.CallModel {

        Observable<CallMatchBean> queryMatch(CallMatchRequest request);

    }
}
