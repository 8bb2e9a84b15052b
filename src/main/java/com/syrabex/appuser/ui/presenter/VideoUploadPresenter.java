/*
 * Uploads a video file, then registers the uploaded URL with the server, and separately queries
 * the video state. The upload runs as one chain: states from VideoNameGenerator are filtered to
 * uploaded ones, mapped to a URL and flat-mapped into the repository's upload request, so loading
 * stays shown from the first subscription until the registration call ends or fails.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.entity.VideoStateBean;
import com.syrabex.appuser.server.request.QuestVideoRequest;
import com.syrabex.appuser.server.request.UploadVideoRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadState;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

import app.contract.VideoStateContract.VideoStatePresenter;
import app.contract.VideoStateContract.VideoStateView;

import model.VideoRepoModel;

@SuppressLint("CheckResult")
public class VideoUploadPresenter extends BasePresenter<VideoStateView, VideoStatePresenter> {

    public VideoUploadPresenter(VideoStateView view) {
        super(view, new VideoRepoModel());
    }

    public void uploadVideo(String path) {
        UploadFileInfo info = new UploadFileInfo(path, "/user/video");
        // Intermediate states are dropped; only states where isUploaded is true move on, and each
        // one triggers a registration request.
        VideoNameGenerator.getInstance()
                .upload(info)
                .filter(UploadState::isUploaded)
                .map(uploadState -> getUploadedUrl(info, uploadState))
                .flatMap(this::requestUploadVideo)
                .doOnSubscribe(this::onUploadStart)
                .doFinally(this::onUploadFinish)
                .compose(bindLifecycle())
                .subscribe(this::showUploadResult, this::onUploadError);
    }

    /**
     * The state argument is unused: the URL is read from the same info object that was passed to
     * upload.
     */
    private static String getUploadedUrl(UploadFileInfo info, UploadState uploadState) throws Exception {
        return info.getUrl();
    }


    private void onUploadStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onUploadFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private ObservableSource<VideoStateBean> requestUploadVideo(String url) throws Exception {
        // The first argument 1 is the same for every upload; the URL is the only input that
        // varies.
        return getModel().uploadVideo(new UploadVideoRequest(1, url));
    }

    private void showUploadResult(VideoStateBean result) throws Exception {
        getView().showUploadResult(result);
    }

    private void onUploadError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void loadQuestVideo() {
        // This query is not bound to the view lifecycle and shows no loading indicator.
        getModel().queryVideoState(new QuestVideoRequest(1))
                .subscribe(this::showQuestVideo, this::onQuestVideoError);
    }

    private void showQuestVideo(VideoStateBean bean) throws Exception {
        getView().showVideoState(bean);
    }

    private void onQuestVideoError(Throwable throwable) throws Exception {
        // On failure the view still receives a state, a fresh empty VideoStateBean, so it renders
        // something in either case.
        getView().showVideoState(new VideoStateBean());
    }

}
