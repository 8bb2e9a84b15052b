/*
 * Declares the relation contract: the model loads relation details, updates a relation and loads
 * photos, while the view shows the follow state, an error, a loading indicator and a photo list.
 */
package app.contract;

import com.syrabex.appuser.server.entity.MyPhotoBean;
import com.syrabex.appuser.server.request.MyPhotoRequest;
import com.syrabex.appuser.server.result.MyPhotoResult;
import com.syrabex.libservice.server.entity.RelationDetailBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RelationDetailRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;

import java.util.List;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface RelationContract2 {

    interface RelationView extends BaseView2 {
        void setRelationState(boolean isFollow);
        void showRelationError(String message);
        void setLoadingState(boolean show);

        void showPhotos(List<MyPhotoBean> lives);
    }

    interface RelationPresenter extends BaseModel {
        io.reactivex.Observable<RelationDetailBean> loadRelationDetail(RelationDetailRequest request);
        io.reactivex.Observable<NullResult> updateRelation(UpdateRelationRequest request);

        /**
         * Takes a MyPhotoRequest, unlike PhotoUploadContract.loadMyPhotos, which takes no
         * arguments.
         */
        io.reactivex.Observable<MyPhotoResult> loadMyPhotos(MyPhotoRequest request);
    }
}
