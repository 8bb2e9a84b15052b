/*
 * Passes a user's video list query to ServiceApiRepo and a video release to UserApiRepo, returning
 * each Observable unchanged. It implements the contract's VideoListPresenter interface, yet its
 * methods only delegate to repositories.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.ReleaseVideoRequest;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.VideoListRequest;

import app.contract.VideoListContract;

import io.reactivex.Observable;

/**
 * A user's short videos, and publishing one.
 */
public class ShortVideoModel implements VideoListContract.VideoListPresenter {

    @Override
    public Observable<ListResult<ShortVideoBean>> loadVideoList(VideoListRequest request) {
        // Uses the same getUserVideoList call as VideoModelImpl.getVideoList.
        return ServiceApiRepo.get().getUserVideoList(request);
    }

    @Override
    public Observable<NullResult> releaseVideo(ReleaseVideoRequest request) {
        return UserApiRepo.get().releaseVideo(request);
    }
}
