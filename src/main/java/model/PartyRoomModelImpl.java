/*
 * Supports party setup. Games come from LiveApiRepo, configuration from ServiceApiRepo, and
 * commands go out as PartyMessage through MessageManager. queryBackgrounds is derived from
 * queryPartyConfig, so both rely on the same configuration call and keep no state.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.PartyBgBean;
import com.syrabex.libservice.server.entity.PartyConfigBean;
import com.syrabex.libservice.server.request.GameListRequest;
import com.syrabex.libservice.server.request.PartyCmdRequest;

import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.PartyRoomContract;
import io.reactivex.Observable;

/**
 * Setting up a party: its games and configuration over HTTP, its commands over IM.
 */
public class PartyRoomModelImpl implements PartyRoomContract.PartyRoomModel {

    @Override
    public Observable<List<GameBean>> queryGames(GameListRequest request) {
        return LiveApiRepo.get().requestGameList(request);
    }

    /**
     * The backgrounds to choose from: the one the party configuration suggests.
     */
    @Override
    public Observable<List<PartyBgBean>> queryBackgrounds() {
        // Each subscription issues a new configuration request; nothing is cached between
        // queryBackgrounds and queryPartyConfig.
        return queryPartyConfig().map(config -> {
            List<PartyBgBean> backgrounds = new ArrayList<>();
            // The list holds at most one background and is empty when the configuration has none.
            if (config.getBackground() != null) {
                backgrounds.add(config.getBackground());
            }
            return backgrounds;
        });
    }

    @Override
    public Observable<PartyConfigBean> queryPartyConfig() {
        return ServiceApiRepo.get().requestPartyConfig(null);
    }

    @Override
    public Observable<PartyMessage> queryPartyMessage(PartyCmdRequest request) {
        // Passes request.getType() and emits the raw PartyMessage, matching the same-named call in
        // PartyModelImpl.
        return MessageManager.get().sendPartyMessage(
                PartyMessage.createMessage(request.getRequestType(), request.getCmd(), request, request.getType()));
    }

    @Override
    public <T> Observable<T> sendPartyCmd(PartyCmdRequest request, Class<T> dataClass) {
        // Omits the type and decodes the reply into dataClass.
        return MessageManager.get().sendPartyMessage(
                PartyMessage.createMessage(request.getRequestType(), request.getCmd(), request), dataClass);
    }
}
