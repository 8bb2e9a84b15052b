/*
 * Declares the video-state contract: the model queries a video's state or uploads a video, both
 * emitting a VideoStateBean, and the view has separate callbacks for the queried state and the
 * upload result.
 */
package app.contract;

import com.syrabex.appuser.server.entity.VideoStateBean;
import com.syrabex.appuser.server.request.QuestVideoRequest;
import com.syrabex.appuser.server.request.UploadVideoRequest;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface VideoStateContract {

    interface VideoStateView extends BaseView2 {
        void showVideoState(VideoStateBean result);
        void showUploadResult(VideoStateBean result);
    }

    interface VideoStatePresenter extends BaseModel {
        io.reactivex.Observable<VideoStateBean> queryVideoState(QuestVideoRequest request);

        io.reactivex.Observable<VideoStateBean> uploadVideo(UploadVideoRequest request);
    }

}
