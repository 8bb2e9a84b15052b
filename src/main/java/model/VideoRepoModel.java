/*
 * Forwards video state queries and video uploads to UserApiRepo, returning each VideoStateBean
 * Observable unchanged.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.VideoStateBean;
import com.syrabex.appuser.server.request.QuestVideoRequest;
import com.syrabex.appuser.server.request.UploadVideoRequest;

import app.contract.VideoStateContract;

import io.reactivex.Observable;

public class VideoRepoModel implements VideoStateContract.VideoStatePresenter {

    @Override
    public Observable<VideoStateBean> queryVideoState(QuestVideoRequest request) {
        return UserApiRepo.get().queryVideoState(request);
    }

    @Override
    public Observable<VideoStateBean> uploadVideo(UploadVideoRequest request) {
        // Answers with the same VideoStateBean type as queryVideoState.
        return UserApiRepo.get().uploadVideo(request);
    }
}
