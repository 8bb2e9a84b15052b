/*
 * Gathers the private chat screen's data calls behind one model. Every server call goes through
 * ServiceApiRepo.get(), which is looked up on each call, and the request is passed on unchanged.
 * saveMessage is the one method that returns no Observable; it hands a message to the message
 * manager's ack handler directly. No state is kept between calls, so the caller decides the order
 * in which they run.
 */
package model;

import com.syrabex.appmessage.server.request.ChatFreeCountRequest;
import com.syrabex.appmessage.server.request.ChatSystemQuestionAnswerRequest;
import com.syrabex.appmessage.server.request.CustomerQuestionRequest;
import com.syrabex.appmessage.server.result.ChatFreeCountResult;
import com.syrabex.appmessage.server.result.ChatFreePayIncomeResult;
import com.syrabex.appmessage.server.result.ChatSystemQuestionAnswerResult;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.entity.CustomerQuestionRespResult;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.ChatGiftRequest;
import com.syrabex.libservice.server.request.TranslatePayRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.result.SendMyGiftResult;
import com.syrabex.libservice.server.result.ServerUserIdBean;

import contract.PrivateChatContract;
import io.reactivex.Observable;

import java.util.List;

/**
 * Private chat data: profiles, gifts, translation fees, free counts and the customer service from
 * the server; messages kept in the local store.
 */
public class PrivateChatModel implements PrivateChatContract.Model {

    @Override
    public Observable<CustomerQuestionRespResult> getCustomerQuestions(CustomerQuestionRequest request) {
        return ServiceApiRepo.get().getCustomerQuestions(request);
    }

    @Override
    public Observable<ChatSystemQuestionAnswerResult> getSystemQuestionAnswer(ChatSystemQuestionAnswerRequest request) {
        return ServiceApiRepo.get().getSystemQuestionAnswer(request);
    }

    @Override
    public Observable<SendMyGiftResult> sendGift(ChatGiftRequest request) {
        return ServiceApiRepo.get().sendGift(request);
    }

    @Override
    public Observable<UserBean> getUserHome(UserHomeRequest request) {
        // Uses the repository's userHome call, which yields a UserBean, not the UserOtherBean that
        // userOtherHome gives the profile models.
        return ServiceApiRepo.get().userHome(request);
    }

    @Override
    public Observable<CostResultBean> payTranslate(TranslatePayRequest request) {
        // Routed to the repository's translatePay; the answer is a CostResultBean rather than a
        // NullResult.
        return ServiceApiRepo.get().translatePay(request);
    }

    @Override
    public Observable<ChatFreeCountResult> getChatFreeCount(ChatFreeCountRequest request) {
        return ServiceApiRepo.get().getChatFreeCount(request);
    }

    /**
     * Takes the same ChatFreeCountRequest type as getChatFreeCount, so one request object can
     * serve both calls.
     */
    @Override
    public Observable<ChatFreePayIncomeResult> getChatFreePayIncome(ChatFreeCountRequest request) {
        return ServiceApiRepo.get().getChatFreePayIncome(request);
    }

    @Override
    public Observable<ServerUserIdBean> getServerUserId() {
        // The repository call is made with a null argument, since this contract method takes no
        // request.
        return ServiceApiRepo.get().customServerUserId(null);
    }

    @Override
    public void saveMessage(ChatMessage message) {
        // Returns nothing and is not deferred like the Observable methods; the message is handed
        // straight to MessageManager.getAckHandler().
        MessageManager.getAckHandler().saveMessage(message);
    }

    @Override
    public Observable<List<BannerBean>> getBanner(BannerRequestEnum request) {
        // The banner placement comes from the caller, unlike RechargeRepoModel, which fixes it.
        return ServiceApiRepo.get().requestBanners(request);
    }
}
