/*
 * Serves a party room. User profiles, banners, relations and badges go through ServiceApiRepo.
 * Games, gifts, media reports and party lists go through LiveApiRepo. Room commands are sent as
 * PartyMessage over MessageManager. The only state read is the current user id from UserUtil and
 * the current party id from PartyManager; everything else arrives in the request arguments.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.PartyMyGiftBean;
import com.syrabex.applive.server.request.GiftGuideRequest;
import com.syrabex.applive.server.request.LiveMyGiftRequest;
import com.syrabex.applive.server.request.MediaDurationRequest;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.applive.server.request.PartyMediaStateRequest;
import com.syrabex.applive.server.result.FreshmanGuideResult;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CallAnswerRequest;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BadgeRemoveRequest;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.GameListRequest;
import com.syrabex.libservice.server.request.LiveRoomAliveRequest;
import com.syrabex.libservice.server.request.PartyCmdRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.utils.UserUtil;

import java.util.List;

import app.mvp.contract.PartyContract;
import io.reactivex.Observable;

/**
 * A party room's data: users, banners, games and gifts over HTTP, the room's commands over IM.
 */
public class PartyModelImpl implements PartyContract.PartyModel {

    /** The gifts the user owns, as the party room's gift panel asks for them. */
    private static final int MY_GIFT_SOURCE_PARTY = 16;

    @Override
    public Observable<UserBean> queryUser(long userId) {
        // The other-home result is cast to UserBean, so an object of another type would surface as
        // a ClassCastException on the stream's error path.
        return ServiceApiRepo.get().userOtherHome(new UserHomeRequest(userId)).map(user -> (UserBean) user);
    }

    @Override
    public Observable<List<BannerBean>> queryBanners(BannerRequestEnum bannerRequestEnum) {
        return ServiceApiRepo.get().requestBanners(bannerRequestEnum);
    }

    @Override
    public Observable<List<GameBean>> queryGames() {
        // The game list is always asked for with the fixed PARTY_ENTER request.
        return LiveApiRepo.get().requestGameList(GameListRequest.PARTY_ENTER);
    }

    @Override
    public Observable<FreshmanGuideResult> queryFreshmanGuide(GiftGuideRequest request) {
        return LiveApiRepo.get().getFreshmanGuide(request);
    }

    @Override
    public Observable<List<PartyMyGiftBean>> queryMyGifts() {
        // A new request is built on each call with the party gift source type, so callers cannot
        // choose another source.
        LiveMyGiftRequest request = new LiveMyGiftRequest();
        request.setSourceType(MY_GIFT_SOURCE_PARTY);
        return LiveApiRepo.get().partyMyGift(request);
    }

    @Override
    public Observable<BackpackGift> queryBackpackGift() {
        return LiveApiRepo.get().getPartyBackpackGift();
    }

    /**
     * relationOption 3 blocks the user.
     */
    @Override
    public Observable<NullResult> blockUser(long userId) {
        UpdateRelationRequest request = new UpdateRelationRequest();
        // The current user is the relation's owner and the given user the other side. The owner id
        // is read from UserUtil at call time.
        request.setUserId(UserUtil.getUserId());
        request.setOtherId(userId);
        request.setRelationOption(3);
        return ServiceApiRepo.get().updateRelation(request);
    }

    @Override
    public Observable<NullResult> removeBadge(BadgeRemoveRequest request) {
        return ServiceApiRepo.get().badgeRemove(request);
    }

    @Override
    public Observable<NullResult> reportMediaDuration(MediaDurationRequest request) {
        return LiveApiRepo.get().reportMediaDuration(request);
    }

    @Override
    public Observable<PartyMessage> queryPartyMessage(PartyCmdRequest request) {
        // This variant passes request.getType() to createMessage and emits the raw PartyMessage.
        // sendPartyCmd, by contrast, decodes the reply into a given class.
        return MessageManager.get().sendPartyMessage(
                PartyMessage.createMessage(request.getRequestType(), request.getCmd(), request, request.getType()));
    }

    /**
     * The party the user is in is still open; an ended one fails.
     */
    @Override
    public Observable<NullResult> queryPartyReady() {
        // The party id is read from PartyManager when this method is called, not when the
        // Observable is subscribed, so a stream built earlier does not see a later party change.
        return ServiceApiRepo.get().ifStartParty(new LiveRoomAliveRequest(PartyManager.getInstance().getPartyId()))
                .map(open -> {
                    // A null answer counts as ended, the same as false. Both throw a
                    // ServerException with code -1, which map turns into onError.
                    if (open == null || !open) {
                        throw new ServerException(-1, "The party has ended");
                    }
                    // Only an open party yields the empty NullResult.
                    return new NullResult();
                });
    }

    @Override
    public Observable<NullResult> updateMediaState(PartyMediaStateRequest request) {
        return LiveApiRepo.get().updateMediaState(request);
    }

    @Override
    public Observable<NullResult> answerCall(CallAnswerRequest request) {
        return ServiceApiRepo.get().callAnswer(request);
    }

    @Override
    public <T> Observable<T> sendPartyCmd(PartyCmdRequest request, Class<T> dataClass) {
        // createMessage gets no type here, and the reply is decoded into dataClass, so T is
        // whatever class the caller names.
        return MessageManager.get().sendPartyMessage(
                PartyMessage.createMessage(request.getRequestType(), request.getCmd(), request), dataClass);
    }

    @Override
    public Observable<ListResult<PartyHomeBean>> queryPartyList(PartyCommonListRequest request) {
        // Unlike PartyHomeModelImpl's version, the whole request goes to the repository with no
        // extra filter arguments.
        return LiveApiRepo.get().requestPartyHomeList(request);
    }
}
