package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.VideoStateBean;
import com.syrabex.appuser.server.request.QuestVideoRequest;
import com.syrabex.appuser.server.request.UploadVideoRequest;

import app.contract.VideoStateContract;

import io.reactivex.b0_2;

public class VideoRepoModel implements VideoStateContract.VideoStatePresenter {

    @Override
    public b0_2<VideoStateBean> queryVideoState(QuestVideoRequest request) {
        return UserApiRepo.get().queryVideoState(request);
    }

    @Override
    public b0_2<VideoStateBean> uploadVideo(UploadVideoRequest request) {
        return UserApiRepo.get().uploadVideo(request);
    }
}
