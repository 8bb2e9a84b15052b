/*
 * Passes relation list queries and relation updates unchanged to ServiceApiRepo and returns its
 * Observables; no state is kept here.
 */
package model;

import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.RelationBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RelationRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;

import app.contract.RelationContract;

import io.reactivex.Observable;

/**
 * Relation lists (fans, follows, blacklist, by the request's type) and relation changes.
 */
public class RelationModel implements RelationContract.RelationApi {

    @Override
    public Observable<ListResult<RelationBean>> fetchRelations(RelationRequest request) {
        return ServiceApiRepo.get().relationList(request);
    }

    @Override
    public Observable<NullResult> updateRelation(UpdateRelationRequest request) {
        // UserProfileModel and VideoModelImpl use the same repository updateRelation call.
        return ServiceApiRepo.get().updateRelation(request);
    }
}
