package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.InvitationIncomeBean;
import com.syrabex.appuser.server.entity.InvitationRewardBean;
import com.syrabex.appuser.server.entity.InvitationUserBean;

import app.contract.InvitationContract;

import io.reactivex.b0_2;

import java.util.List;

public class InvitationModel implements InvitationContract.InvitationPresenter {

    @Override
    public b0_2<InvitationRewardBean> loadInvitationReward() {
        return UserApiRepo.get().loadInvitationReward();
    }

    @Override
    public b0_2<List<InvitationIncomeBean>> loadInvitationIncome() {
        return UserApiRepo.get().loadInvitationIncome();
    }

    @Override
    public b0_2<List<InvitationUserBean>> loadInvitationUsers() {
        return UserApiRepo.get().loadInvitationUsers();
    }
}
