/*
 * Submits the user's photo update by reading the photo URL and path from the view and sending them
 * through the model. Loading is shown before the request and hidden in doFinally, whether the
 * request succeeds or fails. On success an analytics event named certification is logged, but only
 * when UserUtil.getSex() returns 1; then the view's showUploadStart is called. Errors go to
 * showUpdateError together with the throwable.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.request.UserPhotoRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.utils.UserUtil;

import app.contract.PhotoUpdateContract;

import model.PhotoUpdateModel;

/**
 * @desc 上传照片 Presenter
 */
public class UserPhotoPresenter extends BasePresenter<PhotoUpdateContract.PhotoUpdateView, PhotoUpdateContract.PhotoUpdateApi> {


    public UserPhotoPresenter(PhotoUpdateContract.PhotoUpdateView view) {
        // Delegates to the two-argument constructor with the default PhotoUpdateModel.
        this(view, new PhotoUpdateModel());
    }

    public UserPhotoPresenter(PhotoUpdateContract.PhotoUpdateView view, PhotoUpdateContract.PhotoUpdateApi presenter) {
        super(view, presenter);
    }

    /**
     * 提交照片上传信息
     */
    public void submitUserPhoto() {
        ((PhotoUpdateContract.PhotoUpdateView) getView()).iBaseViewShowLoading();

        // Both values are read from the view at call time, so the view must hold them before this
        // method is called.
        UserPhotoRequest request = new UserPhotoRequest(((PhotoUpdateContract.PhotoUpdateView) getView()).getPhotoUrl(), ((PhotoUpdateContract.PhotoUpdateView) getView()).getPhotoPath());
        getModel().updatePhoto(request)
                .compose(bindToLifecycle())
                .doFinally(this::onSubmitFinish)
                .subscribe(this::onSubmitSuccess, this::onSubmitError);
    }

    private void onSubmitFinish() throws Exception {
        ((PhotoUpdateContract.PhotoUpdateView) getView()).iBaseViewHideLoading();
    }

    private void onSubmitSuccess(NullResult nullResult) throws Exception {
        if (UserUtil.getSex() == 1) {
            AnalyticsManager.getInstance().logEventName("certification");
        }
        ((PhotoUpdateContract.PhotoUpdateView) getView()).showUploadStart();
    }

    /**
     * The whole throwable goes to the view, which decides how to present it.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        ((PhotoUpdateContract.PhotoUpdateView) getView()).showUpdateError(throwable);
    }


}
