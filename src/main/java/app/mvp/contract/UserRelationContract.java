/*
 * Drives a user relation dialog in a party. The model loads a user's profile, updates the relation
 * and reads or sends party commands. The view toggles dialog sections, dismisses the dialog and
 * reports mic start, relation update and profile load.
 */
package app.mvp.contract;

import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PartyCmdRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;

import io.reactivex.Observable;

import mvp.BaseModel;
import mvp.BaseView2;

public interface UserRelationContract {

    interface UserRelationView extends BaseView2 {

        void iViewDialogShowAudioMenu(boolean isShow);

        void iViewDialogShowMenuLayout(boolean isShow);

        void iViewDialogShowChatMenu(boolean isShow);

        void iViewDialogShowSeat(boolean isShow);

        void iViewDismissDialog();

        void iViewMicStartSuccess();

        void iViewUpdateRelationSuccess();

        void iViewRequestUserInfoSuccess(UserOtherBean data);

    }

    interface UserRelationModel extends BaseModel {

        Observable<UserOtherBean> queryUserOther(long userId);

        Observable<NullResult> updateRelation(UpdateRelationRequest request);


       <T> Observable<T> sendPartyCmd(PartyCmdRequest request, Class<T> vClass);

        /**
         * Takes the same PartyCmdRequest as the generic sendPartyCmd above, but fixes the result
         * type to PartyMessage.
         */
        Observable<PartyMessage> queryPartyMessage(PartyCmdRequest request);
    }
}
