/*
 * Sends actions for the photo the view currently shows and reports each outcome back to it. Each
 * request reads its ids from the view at call time. The two support calls use the user id and
 * photo id with a fixed type of 1 or 2, and payForPhoto uses the unlock time and the photo id.
 * Type 1 goes through supportPhoto and type 2 through unlockPhoto, each with its own success
 * callback, and both send failures to showCostError. payForPhoto has its own error routing.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.request.PhotoSupportRequest;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PaidPhotoRequest;

import app.contract.PaidPhotoUserContract;

import model.PaidPhotoUserModel;

/**
 * @desc 私照点赞 Presenter
 */
public class PhotoSupportPresenter2 extends BasePresenter<PaidPhotoUserContract.PaidPhotoUserView, PaidPhotoUserContract.PaidPhotoUserApi> {

    public PhotoSupportPresenter2(PaidPhotoUserContract.PaidPhotoUserView view) {
        super(view, new PaidPhotoUserModel());
    }

    /**
     * 请求点赞
     */
    public void requestPhotoSupport() {
        // The view must already hold the user id and photo id, because they are read here rather
        // than passed in.
        PhotoSupportRequest request = new PhotoSupportRequest(getView().getUserId(), getView().getPhotoId(), 1);
        getModel().supportPhoto(request)
                .compose(bindToLifecycle())
                .subscribe(this::onSupportSent, this::onSupportError);
    }

    private void onSupportSent(NullResult result) throws Exception {
        getView().showPhotoSupported();
    }

    private void onSupportError(Throwable throwable) throws Exception {
        getView().showCostError(throwable);
    }

    /**
     * 请求点赞（类型 2）
     */
    public void requestPhotoSupportAlt() {
        // Same ids as requestPhotoSupport but with type 2, sent through unlockPhoto; success calls
        // showPhotoUnlocked.
        PhotoSupportRequest request = new PhotoSupportRequest(getView().getUserId(), getView().getPhotoId(), 2);
        getModel().unlockPhoto(request)
                .compose(bindToLifecycle())
                .subscribe(this::onSupportCanceled, this::onCancelError);
    }

    private void onSupportCanceled(NullResult result) throws Exception {
        getView().showPhotoUnlocked();
    }

    private void onCancelError(Throwable throwable) throws Exception {
        getView().showCostError(throwable);
    }

    /**
     * 获取私照消耗
     */
    public void payForPhoto() {
        // On success the cost bean returned by fetchPhotoCost is handed to showPhotoCost.
        PaidPhotoRequest request = new PaidPhotoRequest(getView().getUnlockTime(), getView().getPhotoId());
        getModel().fetchPhotoCost(request)
                .compose(bindToLifecycle())
                .subscribe(this::onPayPhotoSuccess, this::handleRequestError);
    }

    private void onPayPhotoSuccess(CostResultBean bean) throws Exception {
        getView().showPhotoCost(bean);
    }

    /**
     * A ServerException carrying either of the two listed codes only hides loading and returns.
     * Any other ServerException, and any other throwable, goes to showSupportError.
     */
    private void handleRequestError(Throwable throwable) throws Exception {
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            // 这两个服务端错误码只隐藏加载，不走通用错误处理
            if (serverException.getCode() == 1000156 ||
                    serverException.getCode() == 1000124) {
                getView().hideLoading();
                return;
            }
        }
        getView().showSupportError(throwable);
    }
}
