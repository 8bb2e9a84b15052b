/*
 * Splits private chat into a view and a model. The model's calls return RxJava Observables for
 * server work such as gifts, profiles, paid translation, free-message counts, banners and
 * customer-service questions, plus one direct local save. The view's callbacks take those results.
 * The view also exposes state the caller reads: the friend id and a base user message.
 */
package contract;

import com.syrabex.appmessage.server.request.ChatFreeCountRequest;
import com.syrabex.appmessage.server.request.ChatSystemQuestionAnswerRequest;
import com.syrabex.appmessage.server.request.CustomerQuestionRequest;
import com.syrabex.appmessage.server.result.ChatFreeCountResult;
import com.syrabex.appmessage.server.result.ChatFreePayIncomeResult;
import com.syrabex.appmessage.server.result.ChatSystemQuestionAnswerResult;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.ChatSimpleMsgBean;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.entity.CustomerQuestionRespResult;
import com.syrabex.libservice.server.entity.FirstRechargeUserInfoBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.ChatGiftRequest;
import com.syrabex.libservice.server.request.TranslatePayRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.result.SendMyGiftResult;
import com.syrabex.libservice.server.result.ServerUserIdBean;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Private chat with a user or with the customer service: the friend's profile, sending, gifts,
 * translation, the free-message count and the customer-service questions.
 */
public interface PrivateChatContract {

    interface View extends BaseView2 {

        /**
         * Supplied by the view, so the other side can read whom the chat is with.
         */
        long getFriendId();

        BaseUserMessage getBaseUserMessage();

        void onInsertSendMessage(ChatMessage message);

        void getFriendInfo(UserBean friendInfo);

        /**
         * Takes a plain id, unlike the model's getServerUserId, which yields a ServerUserIdBean.
         */
        void getServerUserId(long friendId);

        void iViewBannerDate(List<BannerBean> list);

        void translateSuccess(ChatTextMessage message);

        /**
         * Both translation callbacks carry the message itself so the view can update that message;
         * a failure adds the error text.
         */
        void translateFail(ChatTextMessage message, String errorMsg);

        void translateMsg(ChatUserMessage chatMessage);

        /**
         * Receives a CostResultBean, the same type the model's payTranslate yields.
         */
        void updateMoney(CostResultBean costResultBean);

        void onChatMsgCount(Integer msgCount);

        void onCustomerList(List<Long> customerList);

        void onChatSimpleMsgResult(List<ChatSimpleMsgBean> chatSimpleMsgBeans);

        void onFirstRechargeUser(FirstRechargeUserInfoBean bean);

        void onSendGiftSuccess(String content, int count, String tag);

        void banAccount();

        void logOffAccount();

        void onFreeCount(ChatFreeCountResult chatFreeCountResult);

        void onFreePayIncome(ChatFreePayIncomeResult result);

        void addSystemQuestionSuccess(ChatMessage message);

        void askSystemQuestionSuccess();
    }

    interface Model extends BaseModel {

        Observable<CustomerQuestionRespResult> getCustomerQuestions(CustomerQuestionRequest request);

        Observable<ChatSystemQuestionAnswerResult> getSystemQuestionAnswer(ChatSystemQuestionAnswerRequest request);

        Observable<SendMyGiftResult> sendGift(ChatGiftRequest request);

        Observable<UserBean> getUserHome(UserHomeRequest request);

        Observable<CostResultBean> payTranslate(TranslatePayRequest request);

        /**
         * Both free-chat calls take the same ChatFreeCountRequest type; their results match the
         * view's onFreeCount and onFreePayIncome by type.
         */
        Observable<ChatFreeCountResult> getChatFreeCount(ChatFreeCountRequest request);

        Observable<ChatFreePayIncomeResult> getChatFreePayIncome(ChatFreeCountRequest request);

        Observable<ServerUserIdBean> getServerUserId();

        /** Keeps the message in the local store. */
        void saveMessage(ChatMessage message);

        /**
         * Banners are requested by an enum value rather than by a request object.
         */
        Observable<List<BannerBean>> getBanner(BannerRequestEnum request);
    }
}
