/*
 * Sends a UserPhotoRequest to UserApiRepo.updatePhoto and hands back the repository's Observable
 * of NullResult unchanged; the class holds no state.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.UserPhotoRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.PhotoUpdateContract;

import io.reactivex.Observable;

public class PhotoUpdateModel implements PhotoUpdateContract.PhotoUpdateApi {

    @Override
    public Observable<NullResult> updatePhoto(UserPhotoRequest userPhotoRequest) {
        return UserApiRepo.get().updatePhoto(userPhotoRequest);
    }
}
