/*
 * Forwards the three greeting calls to LiveApiRepo and returns its Observables unchanged. The two
 * queries take no request, while sending takes a SendGreetMessageRequest built by the caller.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.SendGreetListBean;
import com.syrabex.applive.server.request.SendGreetMessageRequest;
import com.syrabex.applive.server.result.GreetListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

import java.util.List;

import app.mvp.contract.SendGreetContract;
import io.reactivex.Observable;

/**
 * Loads the user's greetings and the users to greet, and sends a greeting, on the server.
 */
public class SendGreetModelImpl implements SendGreetContract.SendGreetModel {

    @Override
    public Observable<GreetListResult> queryGreetList() {
        return LiveApiRepo.get().greetList();
    }

    @Override
    public Observable<List<SendGreetListBean>> querySendGreetList() {
        // Returns the list itself rather than a wrapping result type like queryGreetList's
        // GreetListResult.
        return LiveApiRepo.get().querySendGreetList();
    }

    @Override
    public Observable<NullResult> sendGreetMessage(SendGreetMessageRequest request) {
        return LiveApiRepo.get().sendGreetMessage(request);
    }
}
