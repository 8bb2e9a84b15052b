/*
 * Declares the public profile screen. The Api covers home data, photos, labels, gifts, visitors,
 * the relation detail and its update, and a call ratio, and every call except fetchCallRatio takes
 * a request object. The view shows each kind of result it receives, has a single showError and a
 * hideLoading, and supplies the profile user id for building requests.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.entity.VisitorBean;
import com.syrabex.appuser.server.request.GiftListDetailRequest;
import com.syrabex.appuser.server.request.MyPhotoRequest;
import com.syrabex.appuser.server.request.VisitorRecordRequest;
import com.syrabex.appuser.server.request.VisitorRequest;
import com.syrabex.appuser.server.result.CallRatioResult;
import com.syrabex.appuser.server.result.MyPhotoResult;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PhotoUploadRequest;
import com.syrabex.libservice.server.request.RelationDetailRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.request.UserLabelsRequest;
import com.syrabex.libservice.server.request.UserPhotoDeleteRequest;
import com.syrabex.libservice.server.request.UserPhotoQueryRequest;
import com.syrabex.libservice.server.result.RelationResult;
import com.syrabex.libservice.server.result.UserLabelsResult;

import java.util.List;

/**
 * Describe: 公共个人资料
 */
public interface UserProfileContract {

    interface UserProfileView extends BaseView2 {

        /**
         * Both relation methods take only a boolean, not the RelationResult that
         * fetchRelationDetail emits.
         */
        void showRelationState(boolean hasRelation);

        /**
         * Takes the full language list plus a separate list of boxed Long ids; no UserProfileApi
         * method emits LanguageBean.
         */
        void showLanguages(List<LanguageBean> languages, List<Long> maleLanguageIdList);

        void showPhotos(List<UserPhotoBean> photos);

        void showPhotoDeleted(UserPhotoBean photoBean);

        void showRelationChanged(boolean hasRelation);

        void showUserHome(UserOtherBean userBean);

        /**
         * The only error method on this view, so its Throwable argument alone does not say which
         * call failed.
         */
        void showError(Throwable e);

        void hideLoading();

        /**
         * Supplies the user id as a primitive long. Not named getUserId: an Activity, the view
         * of this contract, has Context's getUserId returning int.
         */
        long getProfileUserId();

        void showGiftList(List<GiftListDetailBean> giftListDetailBeanList);

        /**
         * Takes a single bean, the same type that uploadPhoto emits.
         */
        void showPhoto(UserPhotoBean userPhotoBean);
    }


    interface UserProfileApi extends BaseModel {

        io.reactivex.Observable<UserOtherBean> fetchUserHome(UserHomeRequest request);

        /**
         * Emits a MyPhotoResult, a different shape from fetchPhotos, which emits a List of
         * UserPhotoBean.
         */
        io.reactivex.Observable<MyPhotoResult> fetchMyPhotos(MyPhotoRequest request);

        /**
         * No view method takes UserLabelsResult.
         */
        io.reactivex.Observable<List<UserLabelsResult>> fetchUserLabels(UserLabelsRequest request);


        io.reactivex.Observable<List<UserPhotoBean>> fetchPhotos(UserPhotoQueryRequest request);

        io.reactivex.Observable<UserPhotoBean> uploadPhoto(PhotoUploadRequest request);

        /**
         * Emits the same List of GiftListDetailBean that showGiftList takes, so that result can be
         * passed through unchanged.
         */
        io.reactivex.Observable<List<GiftListDetailBean>> fetchGiftList(GiftListDetailRequest request);


        /**
         * Emits a ListResult, unlike the plain lists of fetchGiftList and fetchPhotos; no view
         * method takes VisitorBean.
         */
        io.reactivex.Observable<ListResult<VisitorBean>> fetchVisitors(VisitorRequest request);

        io.reactivex.Observable<RelationResult> fetchRelationDetail(RelationDetailRequest relationDetailRequest);

        io.reactivex.Observable<NullResult> updateRelation(UpdateRelationRequest updateRelationRequest);

        /**
         * Emits only a NullResult, while showPhotoDeleted takes a UserPhotoBean, so the caller
         * must still hold that bean when the delete completes.
         */
        io.reactivex.Observable<NullResult> deletePhoto(UserPhotoDeleteRequest request);

        /**
         * Emits a NullResult and has no matching view callback.
         */
        io.reactivex.Observable<NullResult> recordVisitor(VisitorRecordRequest request);

        io.reactivex.Observable<CallRatioResult> fetchCallRatio();
    }
}
