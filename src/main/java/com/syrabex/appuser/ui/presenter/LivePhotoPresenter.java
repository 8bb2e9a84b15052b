/*
 * Uploads a local image as a cover, registers its remote path with the server, and separately
 * loads the user's live photo for display. uploadCover chains the file upload, a filter that
 * passes only completed results, the show-photo request and the loading indicator callbacks. On
 * success the view receives the remote path and a user home reload is started. Failures in either
 * flow are shown as a toast with the throwable's message.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.ShowPhotoUploadRequest;
import com.syrabex.appuser.server.result.LivePhotoBean;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.PhotoUploadContract;
import app.user.UserManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

import model.LivePhotoModel;

public class LivePhotoPresenter extends Presenter<PhotoUploadContract.PhotoUploadView, PhotoUploadContract.PhotoUploadPresenter> {

    public LivePhotoPresenter(PhotoUploadContract.PhotoUploadView view) {
        super(view, new LivePhotoModel());
    }

    @SuppressLint("CheckResult")
    public void uploadCover(String path) {
        // The remote path is fixed by UploadFileInfo before any upload runs, so the same value is
        // sent to the server and handed to the view.
        UploadFileInfo uploadInfo = new UploadFileInfo(path, "/cover");
        String url = uploadInfo.getRemotePath();
        // Results whose isComplete is false are filtered out, so the show-photo request fires only
        // after the upload reports completion.
        VideoNameGenerator.getInstance().upload(uploadInfo)
                .filter(UploadResult::isComplete)
                .map(fileUrl -> getCoverUrl(uploadInfo, fileUrl))
                .flatMap(this::createShowPhotoRequest)
                .doOnSubscribe(this::onCoverUploadStart)
                .doFinally(this::onCoverUploadFinish)
                .compose(bindLifecycle())
                .subscribe(nullResult -> this.onCoverUploaded(url, nullResult), this::onCoverUploadError);
    }

    /**
     * Ignores the UploadResult and returns the path chosen before the upload.
     */
    private static String getCoverUrl(UploadFileInfo info, UploadResult fileUrl) throws Exception {
        return info.getRemotePath();
    }

    private ObservableSource<NullResult> createShowPhotoRequest(String url) throws Exception {
        return getModel().uploadShowPhoto(new ShowPhotoUploadRequest(url));
    }

    private void onCoverUploadStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onCoverUploadFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }


    private void onCoverUploaded(String url, NullResult nullResult) throws Exception {
        getView().showUploadUrl(url);
        // Runs after showUploadUrl, so the view has the new path before the user home reload is
        // started.
        RxUtil.runNotObservable(UserManager.getInstance()
                .fetchUserHome());
    }

    private void onCoverUploadError(Throwable throwable) throws Exception {
        if (throwable instanceof ServerException) {
            getView().iBaseViewShowToast(throwable.getMessage());
        } else {
            getView().iBaseViewShowToast(throwable.getMessage());
        }
    }

    @SuppressLint("CheckResult")
    public void loadLivePhoto() {
        UserApiRepo.get().livePhoto()
                .compose(bindLifecycle())
                .subscribe(this::showLivePhoto, this::onLivePhotoError);
    }

    private void showLivePhoto(LivePhotoBean livePhotoBean) throws Exception {
        // A null bean is skipped rather than passed to the view.
        if (livePhotoBean != null) {
            getView().showLivePhoto(livePhotoBean);
        }
    }

    private void onLivePhotoError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

}
