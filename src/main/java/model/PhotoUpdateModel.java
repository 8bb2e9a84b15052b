package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.UserPhotoRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.PhotoUpdateContract;

import io.reactivex.b0_2;

public class PhotoUpdateModel implements PhotoUpdateContract.PhotoUpdateApi {

    @Override
    public b0_2<NullResult> updatePhoto(UserPhotoRequest userPhotoRequest) {
        return UserApiRepo.get().updatePhoto(userPhotoRequest);
    }
}
