/*
 * Forwards the withdraw screen's four calls to ServiceApiRepo. The account and maximum lookups
 * take no request from the caller and pass null to the repository. The fee preview and the
 * withdrawal itself forward the caller's request unchanged.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.MaxWithdrawBean;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.entity.WithdrawDifferenceBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CashWithDrawRequest;
import com.syrabex.libservice.server.request.WithDifferenceRequest;

import app.contract.WithdrawContract;

import io.reactivex.Observable;

/**
 * Withdrawing: the usual account, the most that can be withdrawn, what an amount leaves after the
 * fee, and the withdrawal itself.
 */
public class WithdrawRepoModel implements WithdrawContract.WithdrawApi {

    @Override
    public Observable<WithdrawAccountBean> fetchWithdrawAccount() {
        return ServiceApiRepo.get().requestWithdrawInfo(null);
    }

    @Override
    public Observable<NullResult> submitWithdraw(CashWithDrawRequest request) {
        return ServiceApiRepo.get().cashWithDraw(request);
    }

    @Override
    public Observable<WithdrawDifferenceBean> fetchWithdrawDifference(WithDifferenceRequest request) {
        // The WithDifferenceRequest and the later CashWithDrawRequest are separate objects, and
        // nothing here links a preview to a submission.
        return ServiceApiRepo.get().getWithdrawDifference(request);
    }

    @Override
    public Observable<MaxWithdrawBean> fetchMaxWithdraw() {
        return ServiceApiRepo.get().getMaxWithdraw(null);
    }
}
