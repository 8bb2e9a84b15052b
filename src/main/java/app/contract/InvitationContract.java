/*
 * Declares the invitation contract: three model loads, for the reward summary, the income list and
 * the invited users, each match one view method that shows that result.
 */
package app.contract;

import com.syrabex.appuser.server.entity.InvitationIncomeBean;
import com.syrabex.appuser.server.entity.InvitationRewardBean;
import com.syrabex.appuser.server.entity.InvitationUserBean;

import java.util.List;

import app.mvp.BaseModel;
import app.mvp.BaseView2;
import app.mvp.Presenter;

/**
 * Extending Presenter applies only to InvitationContract itself; the nested interfaces below do
 * not inherit it.
 */
public interface InvitationContract extends Presenter {

    interface InvitationPresenter extends BaseModel {
        io.reactivex.Observable<InvitationRewardBean> loadInvitationReward();
        io.reactivex.Observable<List<InvitationIncomeBean>> loadInvitationIncome();
        io.reactivex.Observable<List<InvitationUserBean>> loadInvitationUsers();
    }

    interface InvitationView extends BaseView2 {
        void showInvitationIncome(List<InvitationIncomeBean> list);
        void showInvitationUsers(List<InvitationUserBean> list);
        void showInvitationReward(InvitationRewardBean bean);
    }
}
