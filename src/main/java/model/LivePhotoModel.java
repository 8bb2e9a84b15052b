/*
 * Uploads a show photo and loads the user's own photos through UserApiRepo. The two calls are
 * independent and each returns the repository's Observable as is.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.ShowPhotoUploadRequest;
import com.syrabex.appuser.server.result.MyPhotoResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.PhotoUploadContract;

import io.reactivex.Observable;

public class LivePhotoModel implements PhotoUploadContract.PhotoUploadPresenter {

    @Override
    public Observable<NullResult> uploadShowPhoto(ShowPhotoUploadRequest request) {
        return UserApiRepo.get().uploadShowPhoto(request);
    }

    @Override
    public Observable<MyPhotoResult> loadMyPhotos() {
        return UserApiRepo.get().loadMyPhotos();
    }
}
