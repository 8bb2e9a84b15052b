/*
 * Forwards premium photo calls to two server repositories. Paying to unlock a photo goes to
 * ServiceApiRepo, while upload, delete and listing go to InfoApiRepo. Each method passes its
 * request through unchanged and returns the repository's Observable as is. There is no caching or
 * shared state, so callers subscribe and handle errors themselves.
 */
package model;

import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PhotoPremiumRequest;
import com.syrabex.libservice.server.request.PhotoUploadRequest;
import com.syrabex.libservice.server.request.UserPhotoDeleteRequest;
import com.syrabex.libservice.server.request.UserPhotoQueryRequest;
import com.syrabex.libservice.server.result.PhotoPremiumResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Premium photos: unlocking another user's, and the user's own album of them.
 */
public class PhotoPremiumModel implements contract.PhotoPremiumContract.Model, app.contract.PhotoPremiumContract.PhotoPremiumApi {

    @Override
    public Observable<PhotoPremiumResult> buyPhotoPremium(PhotoPremiumRequest request) {
        // Unlocking is the only call in this class routed through ServiceApiRepo.
        return ServiceApiRepo.get().payForPhoto(request);
    }

    @Override
    public Observable<UserPhotoBean> uploadPhotoPremium(PhotoUploadRequest request) {
        return InfoApiRepo.get().uploadUserPhoto(request);
    }

    @Override
    public Observable<NullResult> deletePhotoPremium(UserPhotoDeleteRequest request) {
        return InfoApiRepo.get().deleteUserPhoto(request);
    }

    @Override
    public Observable<List<UserPhotoBean>> fetchPhotoPremiumList(UserPhotoQueryRequest request) {
        return InfoApiRepo.get().requestUserPhotoList(request);
    }

    @Override
    public Observable<List<UserPhotoBean>> fetchPhotoList(UserPhotoQueryRequest request) {
        // Makes the same server call as fetchPhotoPremiumList; the two differ only in the request
        // the caller builds.
        return InfoApiRepo.get().requestUserPhotoList(request);
    }
}
