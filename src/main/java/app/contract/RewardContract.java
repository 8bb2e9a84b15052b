/*
 * Pairs a view that shows an int reward with an Api offering an observable claimReward and a
 * synchronous resetReward, both without arguments.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.impl.bean.NullResult;

public interface RewardContract {

    interface RewardView extends BaseView2 {

        void showReward(int reward);

        void hideLoading();
    }


    interface RewardApi extends BaseModel {

        io.reactivex.Observable<NullResult> claimReward();

        void resetReward();
    }
}
