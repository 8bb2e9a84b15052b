/*
 * Sends three kinds of photo request for a photo id and URL, and maps each outcome to a view call.
 * supportPhoto and supportPhotoByCoins build a PhotoSupportRequest whose last argument is 1 or 2
 * and call supportPhoto or unlockPhoto, while payForPhoto fetches a CostResultBean. Errors from
 * the two support calls go to showCostError; payForPhoto errors go to showSupportError unless they
 * carry one of two server codes.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.request.PhotoSupportRequest;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PaidPhotoRequest;

import app.contract.PaidPhotoContract;

import model.PhotoSupportModel;

public class PhotoSupportPresenter extends Presenter<PaidPhotoContract.PaidPhotoView, PaidPhotoContract.PaidPhotoApi> {

    public PhotoSupportPresenter(PaidPhotoContract.PaidPhotoView view) {
        this(view, new PhotoSupportModel());
    }

    public PhotoSupportPresenter(PaidPhotoContract.PaidPhotoView view, PaidPhotoContract.PaidPhotoApi model) {
        super(view, model);
    }

    public void supportPhoto(long photoId, String photoUrl) {
        // The 1 here and the 2 in supportPhotoByCoins are the only difference between the two
        // requests.
        PhotoSupportRequest request = new PhotoSupportRequest(photoId, photoUrl, 1);
        getModel().supportPhoto(request)
                .compose(bindLifecycle())
                .subscribe(this::onSupportSuccess, this::onSupportError);
    }

    private void onSupportSuccess(NullResult nullResult) throws Exception {
        getView().showPhotoSupported();
    }

    private void onSupportError(Throwable throwable) throws Exception {
        getView().showCostError(throwable);
    }

    public void supportPhotoByCoins(long photoId, String photoUrl) {
        PhotoSupportRequest request = new PhotoSupportRequest(photoId, photoUrl, 2);
        getModel().unlockPhoto(request)
                .compose(bindLifecycle())
                .subscribe(this::onSupportByCoinsSuccess, this::onSupportByCoinsError);
    }

    private void onSupportByCoinsSuccess(NullResult nullResult) throws Exception {
        getView().showPhotoUnlocked();
    }

    private void onSupportByCoinsError(Throwable throwable) throws Exception {
        getView().showCostError(throwable);
    }

    public void payForPhoto(long photoId, String photoUrl) {
        // The cost request carries no trailing numeric argument, unlike the support requests.
        PaidPhotoRequest request = new PaidPhotoRequest(photoId, photoUrl);
        getModel().fetchPhotoCost(request)
                .compose(bindLifecycle())
                .subscribe(this::onPayPhotoSuccess, this::handlePhotoPayError);
    }

    private void onPayPhotoSuccess(CostResultBean costResultBean) throws Exception {
        getView().showPhotoCost(costResultBean);
    }

    private void handlePhotoPayError(Throwable throwable) throws Exception {
        // Only a ServerException carries a code; any other throwable falls through to
        // showSupportError.
        if (throwable instanceof ServerException) {
            ServerException ex = (ServerException) throwable;
            // For these two codes the view only hides its loading indicator and no error is shown;
            // for example, code 1000124 returns here, while 1000125 reaches showSupportError.
            if (ex.getCode() == 1000156 || ex.getCode() == 1000124) {
                getView().hideLoading();
                return;
            }
        }
        getView().showSupportError(throwable);
    }
}
