/*
 * Passes paid-photo requests straight to UserApiRepo: the cost lookup, supporting a photo and
 * unlocking it. Nothing is transformed or stored, and the returned Observables come from the
 * repository unchanged.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.PhotoSupportRequest;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PaidPhotoRequest;

import app.contract.PaidPhotoContract;

import io.reactivex.Observable;

/**
 * Paid photos: what one costs, and supporting or unlocking it.
 */
public class PhotoSupportModel implements PaidPhotoContract.PaidPhotoApi {

    @Override
    public Observable<CostResultBean> fetchPhotoCost(PaidPhotoRequest request) {
        return UserApiRepo.get().fetchPhotoCost(request);
    }

    @Override
    public Observable<NullResult> supportPhoto(PhotoSupportRequest request) {
        return UserApiRepo.get().supportPhoto(request);
    }

    @Override
    public Observable<NullResult> unlockPhoto(PhotoSupportRequest request) {
        // Takes the same PhotoSupportRequest type as supportPhoto but calls the repository's
        // separate unlockPhoto method.
        return UserApiRepo.get().unlockPhoto(request);
    }
}
