/*
 * Declares the USDT withdrawal contract: the model submits a withdrawal and loads the coin
 * balance, while the view supplies the name and account number and shows the balance or success.
 */
package app.contract;

import com.syrabex.appuser.server.request.USDTWithDrawalRequest;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CoinRequest;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface WithdrawalContract {

    interface WithdrawalView extends BaseView2 {
        /**
         * The view, not the model, holds the entered name and account number.
         */
        String getRealName();
        String getAccountNumber();
        void showWithdrawSuccess();
        void showCoinBalance(CoinBean coinBean);
    }

    interface WithdrawalPresenter extends BaseModel {

        io.reactivex.Observable<NullResult> withdrawUsdt(USDTWithDrawalRequest request);

        io.reactivex.Observable<CoinBean> loadCoins(CoinRequest request);
    }

}
