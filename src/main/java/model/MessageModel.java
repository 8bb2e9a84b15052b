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
import io.reactivex.b0_2;

import java.util.List;

/**
 * Message home data: banners and user states from the server, sessions from the local store.
 */
public class MessageModel implements MessageContract.IModel {

    @Override
    public b0_2<List<BannerBean>> requestBanners() {
        return ServiceApiRepo.get().requestBanners(BannerRequestEnum.BannerSingleChatList.INSTANCE);
    }

    @Override
    public b0_2<List<SessionMessage>> requestSessions() {
        return b0_2.of(Observable.fromCallable(() -> MessageManager.getSessionManager().getMainSessions()));
    }

    @Override
    public b0_2<List<MainListBean>> requestUserStateList(UserStateRequest request) {
        return ServiceApiRepo.get().requestUserStateList(request);
    }

    @Override
    public b0_2<Long> deleteSession(SessionMessage message) {
        return b0_2.of(Observable.fromCallable(() -> MessageManager.getSessionManager().deleteSession(message)));
    }
}
