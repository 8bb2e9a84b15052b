/*
 * Declares the withdrawal flow. fetchWithdrawAccount and fetchMaxWithdraw take no arguments,
 * fetchWithdrawDifference takes a WithDifferenceRequest, and submitWithdraw sends a
 * CashWithDrawRequest and emits a NullResult. The view has four display methods, one for each of
 * these result types, and showWithdrawSuccess takes no data because submitWithdraw yields none.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.MaxWithdrawBean;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.entity.WithdrawDifferenceBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CashWithDrawRequest;
import com.syrabex.libservice.server.request.WithDifferenceRequest;

/**
 * Describe: 提现
 */
public interface WithdrawContract {

    interface WithdrawView extends BaseView2 {

        void showWithdrawAccount(WithdrawAccountBean accountBean);

        void showMaxWithdraw(MaxWithdrawBean maxWithdrawBean);

        void showWithdrawSuccess();

        void showWithdrawDifference(WithdrawDifferenceBean withdrawDifferenceBean);
    }

    interface WithdrawApi extends BaseModel {
        /**
         * Emits a single WithdrawAccountBean, while CashWithdrawAccountContract lists them as a
         * List of the same type.
         */
        io.reactivex.Observable<WithdrawAccountBean> fetchWithdrawAccount();

        io.reactivex.Observable<NullResult> submitWithdraw(CashWithDrawRequest request);

        io.reactivex.Observable<WithdrawDifferenceBean> fetchWithdrawDifference(WithDifferenceRequest request);

        io.reactivex.Observable<MaxWithdrawBean> fetchMaxWithdraw();
    }
}
