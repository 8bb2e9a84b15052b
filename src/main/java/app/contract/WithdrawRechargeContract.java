/*
 * Declares the withdraw and recharge screen: fetchWithdrawRate emits a UserWithdrawRateBean,
 * submitPayPal sends a request and emits a NullResult, and fetchCoin emits a CoinBean. The view
 * supplies an int source type and an account string, and shows the rate, the submission, the coin
 * and errors.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.UserWithdrawRateBean;
import com.syrabex.appuser.server.request.PayPalRequest;
import com.syrabex.appuser.server.request.UserWithdrawRateRequest;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CoinRequest;

/**
 * Describe: App充值提现
 */
public interface WithdrawRechargeContract {

	interface WithdrawRechargeView extends BaseView2 {

		void showWithdrawRate(UserWithdrawRateBean bean);

		void showError(Throwable throwable);

		int getSourceType();

		void showPayPalSubmitted();

		String getPayPalAccount();

		/**
		 * The icon comes as a separate String, not as part of the CoinBean that fetchCoin emits.
		 */
		void showCoinInfo(CoinBean coinBean, String icon);
	}

	interface WithdrawRechargeApi extends BaseModel {

		io.reactivex.Observable<UserWithdrawRateBean> fetchWithdrawRate(UserWithdrawRateRequest request);

		io.reactivex.Observable<NullResult> submitPayPal(PayPalRequest request);

		io.reactivex.Observable<CoinBean> fetchCoin(CoinRequest request);
	}
}
