package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.GuideMineRequest;
import com.syrabex.appuser.server.result.GuideMineResult;

import app.contract.UserGuideContract;

import io.reactivex.b0_2;

public class GuideMineModel implements UserGuideContract.UserGuideApi {

    @Override
    public b0_2<GuideMineResult> fetchGuideMine(GuideMineRequest request) {
        return UserApiRepo.get().fetchGuideMine(request);
    }
}
