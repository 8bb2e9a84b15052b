/*
 * Sends greeting add and delete requests to LiveApiRepo and returns each call's Observable as is,
 * so errors and the empty NullResult reach the caller unchanged.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.request.AddGreetMessageRequest;
import com.syrabex.applive.server.request.DeleteGreetMessageRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.mvp.contract.GreetMessageContract;
import io.reactivex.Observable;

/**
 * Adds and deletes the user's greetings on the server.
 */
public class GreetMessageModelImpl implements GreetMessageContract.GreetMessageModel {

    @Override
    public Observable<NullResult> addGreetMessage(AddGreetMessageRequest request) {
        return LiveApiRepo.get().addGreetMessage(request);
    }

    @Override
    public Observable<NullResult> deleteGreetMessage(DeleteGreetMessageRequest localService) {
        // The delete request arrives under the parameter name localService and is passed through
        // as given.
        return LiveApiRepo.get().deleteGreetMessage(localService);
    }
}
