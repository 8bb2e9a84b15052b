/*
 * Declares the relation screen: fetchRelations emits a ListResult of RelationBean for a
 * RelationRequest, updateRelation emits a NullResult, and the view receives only an int relation
 * count and an error message, never the list itself.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.RelationBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RelationRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;

/**
 * Describe: 会话关系
 */
public interface RelationContract {
    interface RelationView extends BaseView2 {

        void showRelationCount(int relationCount);

        void iViewShowErrorMessage(String message);

    }

    interface RelationApi extends BaseModel {
        io.reactivex.Observable<ListResult<RelationBean>> fetchRelations(RelationRequest request);
        io.reactivex.Observable<NullResult> updateRelation(UpdateRelationRequest request);
    }
}
