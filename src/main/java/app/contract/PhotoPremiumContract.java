/*
 * Declares the premium-photo screen. The Api uploads from a PhotoUploadRequest, deletes through a
 * UserPhotoDeleteRequest, and lists photos with two query methods sharing UserPhotoQueryRequest.
 * The view has one success callback for upload, one for delete and one for list.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PhotoUploadRequest;
import com.syrabex.libservice.server.request.UserPhotoDeleteRequest;
import com.syrabex.libservice.server.request.UserPhotoQueryRequest;

import java.util.List;

public interface PhotoPremiumContract {
    interface PhotoPremiumView extends BaseView2 {
        void iViewUploadPhotoPremiumSuccess(UserPhotoBean userPhotoBean);

        /**
         * Receives a whole UserPhotoBean, although deletePhotoPremium emits only a NullResult.
         */
        void iViewDeletePhotoPremiumSuccess(UserPhotoBean photoId);

        void iViewRequestPhotoPremiumListSuccess(List<UserPhotoBean> list);
    }

    interface PhotoPremiumApi extends BaseModel {
        io.reactivex.Observable<UserPhotoBean> uploadPhotoPremium(PhotoUploadRequest request);

        io.reactivex.Observable<NullResult> deletePhotoPremium(UserPhotoDeleteRequest request);

        io.reactivex.Observable<List<UserPhotoBean>> fetchPhotoPremiumList(UserPhotoQueryRequest request);

        /**
         * Shares the request and result types of fetchPhotoPremiumList; no separate view callback
         * takes its result.
         */
        io.reactivex.Observable<List<UserPhotoBean>> fetchPhotoList(UserPhotoQueryRequest request);
    }
}
