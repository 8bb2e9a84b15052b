/*
 * Declares call-card display: both Api fetches take no arguments and emit a CallCardInfoResult,
 * and the view has two display methods that take that same result type.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.result.CallCardInfoResult;

public interface CallCardContract {

    interface CallCardView extends BaseView2 {
        void showCallCard(CallCardInfoResult result);

        void showCallCardDetail(CallCardInfoResult result);
    }

    interface CallCardApi extends BaseModel {
        io.reactivex.Observable<CallCardInfoResult> fetchCallCard();

        io.reactivex.Observable<CallCardInfoResult> fetchCallCardDetail();
    }
}
