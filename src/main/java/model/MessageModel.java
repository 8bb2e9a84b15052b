/*
 * Server calls go through ServiceApiRepo, while session reads and deletes run against
 * MessageManager's session manager inside fromCallable.
 */
package model;

import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.UserStateRequest;

import contract.MessageContract;
import io.reactivex.Observable;

import java.util.List;

/**
 * Message home data: banners and user states from the server, sessions from the local store.
 */
public class MessageModel implements MessageContract.IModel {

    @Override
    public Observable<List<BannerBean>> requestBanners() {
        // The banner placement is fixed to the single-chat list; callers cannot ask for another.
        return ServiceApiRepo.get().requestBanners(BannerRequestEnum.BannerSingleChatList.INSTANCE);
    }

    @Override
    public Observable<List<SessionMessage>> requestSessions() {
        // fromCallable defers the store read until subscription and runs it on the subscribing
        // scheduler. A null list would end the stream with a NullPointerException error.
        return Observable.fromCallable(() -> MessageManager.getSessionManager().getMainSessions());
    }

    @Override
    public Observable<List<MainListBean>> requestUserStateList(UserStateRequest request) {
        return ServiceApiRepo.get().requestUserStateList(request);
    }

    @Override
    public Observable<Long> deleteSession(SessionMessage message) {
        // The delete likewise runs only on subscription and emits the Long that the session
        // manager returns.
        return Observable.fromCallable(() -> MessageManager.getSessionManager().deleteSession(message));
    }
}
