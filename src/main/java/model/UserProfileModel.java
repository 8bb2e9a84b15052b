/*
 * Gathers the profile screen's server calls across three repositories. ServiceApiRepo serves the
 * home page and the relation state. InfoApiRepo serves the photo list, upload and delete.
 * UserApiRepo serves the own photos, labels, gifts, visitors, visit recording and call ratio. Each
 * method is a single delegation with the request passed through, so the order of loading and
 * refreshing is left to the caller.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.entity.VisitorBean;
import com.syrabex.appuser.server.request.GiftListDetailRequest;
import com.syrabex.appuser.server.request.MyPhotoRequest;
import com.syrabex.appuser.server.request.VisitorRecordRequest;
import com.syrabex.appuser.server.request.VisitorRequest;
import com.syrabex.appuser.server.result.CallRatioResult;
import com.syrabex.appuser.server.result.MyPhotoResult;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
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

import app.contract.UserProfileContract;

import io.reactivex.Observable;

/**
 * A user's home page data: profile, labels, photos, gifts, visitors and the relation to them.
 */
public class UserProfileModel implements UserProfileContract.UserProfileApi {

    @Override
    public Observable<UserOtherBean> fetchUserHome(UserHomeRequest request) {
        return ServiceApiRepo.get().userOtherHome(request);
    }

    @Override
    public Observable<MyPhotoResult> fetchMyPhotos(MyPhotoRequest request) {
        // Goes to UserApiRepo.loadMyPhotos, a different source from the InfoApiRepo list behind
        // fetchPhotos, and yields a MyPhotoResult rather than a list.
        return UserApiRepo.get().loadMyPhotos();
    }

    @Override
    public Observable<List<UserLabelsResult>> fetchUserLabels(UserLabelsRequest request) {
        // Labels come from UserApiRepo, while the home data itself comes from ServiceApiRepo.
        return UserApiRepo.get().fetchUserLabels(request);
    }

    @Override
    public Observable<List<UserPhotoBean>> fetchPhotos(UserPhotoQueryRequest request) {
        // Uses the same InfoApiRepo calls as PhotoPremiumModel's list, upload and delete.
        return InfoApiRepo.get().requestUserPhotoList(request);
    }

    @Override
    public Observable<UserPhotoBean> uploadPhoto(PhotoUploadRequest request) {
        return InfoApiRepo.get().uploadUserPhoto(request);
    }

    @Override
    public Observable<List<GiftListDetailBean>> fetchGiftList(GiftListDetailRequest request) {
        return UserApiRepo.get().fetchGiftList(request);
    }

    @Override
    public Observable<ListResult<VisitorBean>> fetchVisitors(VisitorRequest request) {
        // Visitors come back wrapped in ListResult, while gifts and labels come back as plain
        // Lists.
        return UserApiRepo.get().loadVisitors(request);
    }

    @Override
    public Observable<RelationResult> fetchRelationDetail(RelationDetailRequest relationDetailRequest) {
        // Asks ServiceApiRepo.isRelation for the relation described by the request.
        return ServiceApiRepo.get().isRelation(relationDetailRequest);
    }

    @Override
    public Observable<NullResult> updateRelation(UpdateRelationRequest updateRelationRequest) {
        // Uses the same updateRelation call as RelationModel and VideoModelImpl.
        return ServiceApiRepo.get().updateRelation(updateRelationRequest);
    }

    @Override
    public Observable<NullResult> deletePhoto(UserPhotoDeleteRequest request) {
        return InfoApiRepo.get().deleteUserPhoto(request);
    }

    @Override
    public Observable<NullResult> recordVisitor(VisitorRecordRequest request) {
        return UserApiRepo.get().recordVisitor(request);
    }

    @Override
    public Observable<CallRatioResult> fetchCallRatio() {
        // Takes no request and returns a CallRatioResult straight from UserApiRepo.
        return UserApiRepo.get().fetchCallRatio();
    }
}
