/*
 * Fetches the user's guide result for a GuideMineRequest by delegating to UserApiRepo and returns
 * its Observable without change.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.GuideMineRequest;
import com.syrabex.appuser.server.result.GuideMineResult;

import app.contract.UserGuideContract;

import io.reactivex.Observable;

public class GuideMineModel implements UserGuideContract.UserGuideApi {

    @Override
    public Observable<GuideMineResult> fetchGuideMine(GuideMineRequest request) {
        return UserApiRepo.get().fetchGuideMine(request);
    }
}
