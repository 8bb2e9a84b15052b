/*
 * Manages a user's premium photos through two list loads for a user id, an upload pipeline and
 * deletion, each reporting to the view and showing errors as toasts. uploadPhoto compresses the
 * image and uploads the file to a remote path under /user/photoPremium. Once the upload result is
 * complete, it registers that path with the server and passes the returned UserPhotoBean to the
 * view. On success, deletePhoto hands the original photo object back to the view.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libbase.utils.image.ImageUtil;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PhotoUploadRequest;
import com.syrabex.libservice.server.request.UserPhotoDeleteRequest;
import com.syrabex.libservice.server.request.UserPhotoQueryRequest;

import app.contract.PhotoPremiumContract;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

import model.PhotoPremiumModel;

import java.util.List;

public class PhotoPremiumPresenter extends Presenter<PhotoPremiumContract.PhotoPremiumView, PhotoPremiumContract.PhotoPremiumApi> {

    public PhotoPremiumPresenter(PhotoPremiumContract.PhotoPremiumView view, PhotoPremiumContract.PhotoPremiumApi model) {
        super(view, model);
    }

    public PhotoPremiumPresenter(PhotoPremiumContract.PhotoPremiumView view) {
        super(view, new PhotoPremiumModel());
    }

    @SuppressLint("CheckResult")
    public void loadPurchasedPhotos(long userId) {
        // The purchased and premium lists use different model calls with the same request type and
        // argument 3, and both reach the view through iViewRequestPhotoPremiumListSuccess.
        getModel().fetchPhotoPremiumList(new UserPhotoQueryRequest(userId, 3)).compose(bindLifecycle()).subscribe(this::onPurchasedPhotosLoaded, this::onLoadPurchasedError);
    }

    private void onLoadPurchasedError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    private void onPurchasedPhotosLoaded(List userPhotoBeans) throws Exception {
        getView().iViewRequestPhotoPremiumListSuccess(userPhotoBeans);
    }

    @SuppressLint("CheckResult")
    public void loadPremiumPhotos(long userId) {
        getModel().fetchPhotoList(new UserPhotoQueryRequest(userId, 3)).compose(bindLifecycle()).subscribe(this::onPremiumPhotosLoaded, this::onLoadPhotosError);
    }

    private void onLoadPhotosError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    private void onPremiumPhotosLoaded(List userPhotoBeans) throws Exception {
        getView().iViewRequestPhotoPremiumListSuccess(userPhotoBeans);
    }

    @SuppressLint("CheckResult")
    public void uploadPhoto(String path) {
        // TextUtils.isEmpty is true for null or zero-length text, so in that case nothing is
        // compressed or uploaded and the view gets no callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // toObservable lets the upload steps be flatMapped onto the compression result. Although
        // doOnSubscribe sits below doFinally, both still run once per subscription: loading shows
        // on subscribe and hides after success, error or disposal.
        ImageUtil.compressorImageLuban(path)
                .toObservable()
                .flatMap(PhotoPremiumPresenter::uploadPremiumPhoto)
                .flatMap(this::requestPhotoUpload)
                .doFinally(this::hideUploadLoading)
                .doOnSubscribe(this::showUploadLoading)
                .compose(bindLifecycle())
                .subscribe(this::onPhotoUploaded, this::onUploadError);
    }

    private static Observable<String> uploadPremiumPhoto(String path) throws Exception {
        UploadFileInfo uploadInfo = new UploadFileInfo(path, "/user/photoPremium");
        // The filter drops incomplete results, so the server request starts only after the upload
        // reports completion; the URL sent is the path from UploadFileInfo, not a value read from
        // the result.
        return VideoNameGenerator.getInstance().upload(uploadInfo).filter(UploadResult::isComplete).map(url -> getUploadedUrl(uploadInfo, url));
    }

    private static String getUploadedUrl(UploadFileInfo info, UploadResult url) throws Exception {
        return info.getRemotePath();
    }

    private ObservableSource<UserPhotoBean> requestPhotoUpload(String url) throws Exception {
        // The 3 passed here matches the value used by both list queries.
        return getModel().uploadPhotoPremium(new PhotoUploadRequest(url, 3));
    }

    private void hideUploadLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void showUploadLoading(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onPhotoUploaded(UserPhotoBean userPhotoBean) throws Exception {
        getView().iViewUploadPhotoPremiumSuccess(userPhotoBean);
    }

    private void onUploadError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void deletePhoto(UserPhotoBean photo) {
        // photo.getPhotoId() is read before the request is made, so a null photo throws before
        // anything is sent.
        getModel().deletePhotoPremium(new UserPhotoDeleteRequest(photo.getPhotoId())).compose(bindLifecycle()).subscribe(nullResult -> this.onPhotoDeleted(photo, nullResult), this::onDeleteError);
    }

    private void onPhotoDeleted(UserPhotoBean photo, NullResult nullResult) throws Exception {
        getView().iViewDeletePhotoPremiumSuccess(photo);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

}
