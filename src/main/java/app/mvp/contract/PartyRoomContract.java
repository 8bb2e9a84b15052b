/*
 * Serves a party room's settings. The model fetches games for a GameListRequest, backgrounds and
 * the party config, each matching a view show callback, and it also reads or sends party commands.
 * The view additionally learns when the room is left or ended.
 */
package app.mvp.contract;

import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.PartyBgBean;
import com.syrabex.libservice.server.entity.PartyConfigBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.request.GameListRequest;
import com.syrabex.libservice.server.request.PartyCmdRequest;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface PartyRoomContract {

    interface PartyRoomView extends BaseView2 {

        void showGames(List<GameBean> data);

        void showBackgrounds(List<PartyBgBean> suggestBgBean);

        void showPartyConfig(PartyConfigBean data);

        /**
         * No model method here emits a UserPhotoBean.
         */
        void showCoverPhoto(UserPhotoBean data);

        void onRoomLeft();

        void onRoomEnd();

    }

    interface PartyRoomModel extends BaseModel {

        Observable<List<GameBean>> queryGames(GameListRequest request);

        Observable<List<PartyBgBean>> queryBackgrounds();

        Observable<PartyConfigBean> queryPartyConfig();

        /**
         * The result type is fixed to PartyMessage, whereas the generic sendPartyCmd below returns
         * whatever Class the caller passes.
         */
        Observable<PartyMessage> queryPartyMessage(PartyCmdRequest request);

        <T> Observable<T> sendPartyCmd(PartyCmdRequest request, Class<T> dataClass);
    }
}
