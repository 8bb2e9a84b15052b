/*
 * Loads invitation data from UserApiRepo in three independent calls: the reward summary, the
 * income entries and the invited users. None takes a request or shares state, so the caller may
 * subscribe to them in any order or together.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.InvitationIncomeBean;
import com.syrabex.appuser.server.entity.InvitationRewardBean;
import com.syrabex.appuser.server.entity.InvitationUserBean;

import app.contract.InvitationContract;

import io.reactivex.Observable;

import java.util.List;

public class InvitationModel implements InvitationContract.InvitationPresenter {

    @Override
    public Observable<InvitationRewardBean> loadInvitationReward() {
        return UserApiRepo.get().loadInvitationReward();
    }

    @Override
    public Observable<List<InvitationIncomeBean>> loadInvitationIncome() {
        return UserApiRepo.get().loadInvitationIncome();
    }

    @Override
    public Observable<List<InvitationUserBean>> loadInvitationUsers() {
        return UserApiRepo.get().loadInvitationUsers();
    }
}
