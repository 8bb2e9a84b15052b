/*
 * Covers an in-progress call session. The model answers, rejects, sends gifts and fetches the
 * CallResult for a call id. The view gets the start, ready, end and closed lifecycle callbacks
 * along with chat, gift, error and tip output.
 */
package app.mvp.contract;

import com.syrabex.libservice.component.gift.GiftSendInfo;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CallGiftRequest;
import com.syrabex.libservice.server.request.CallIdRequest;
import com.syrabex.libservice.server.result.CallResult;

import io.reactivex.Observable;

import mvp.BaseModel;
import mvp.BaseView2;

public interface CallSessionContract {

    interface CallSessionView extends BaseView2 {

        void onSessionStart();

        void onSessionReady();

        void onSessionEnd();

        void onSessionClosed();

        void showCallResult(CallResult result);


        void showChatMessage(ChatMessage message);

        void showGiftSent(GiftSendInfo data);
        void showError(String errorMsg);

        void showTip(String errorMsg);

    }

    interface CallSessionModel extends BaseModel {

        Observable<CallResult> queryCallResult(CallIdRequest request);

        Observable<NullResult> answerCall(CallAnswerRequest request);


        Observable<NullResult> rejectCall(CallIdRequest request);

        /**
         * Emits only a NullResult, whereas showGiftSent takes a GiftSendInfo, so the gift data the
         * view shows does not come from this response.
         */
        Observable<NullResult> sendGift(CallGiftRequest request);

    }
}
