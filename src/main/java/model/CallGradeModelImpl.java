/*
 * Sends grades through a single path and reads back a finished call by its id.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CallGradeRequest;
import com.syrabex.libservice.server.request.CallIdRequest;
import com.syrabex.libservice.server.result.CallResult;

import app.mvp.contract.CallGradeContract;
import io.reactivex.Observable;

/**
 * Sends a call's grade to the server and loads the finished call (its length and cost).
 */
public class CallGradeModelImpl implements CallGradeContract.CallGradeModel {

    @Override
    public Observable<NullResult> sendGrade(CallGradeRequest request) {
        return ServiceApiRepo.get().callGrade(request);
    }

    @Override
    public Observable<NullResult> submitGrade(long userId, int grade) {
        // Fills the request's first argument with 0 and its last with null, keeping only the user
        // and the grade, then sends it through sendGrade.
        return sendGrade(new CallGradeRequest(0, userId, grade, null));
    }

    @Override
    public Observable<CallResult> queryGradeResult(long callId) {
        // Wraps the call id in a CallIdRequest. The answer is the finished call with its length
        // and cost.
        return ServiceApiRepo.get().callInfo(new CallIdRequest(callId));
    }
}
