/*
 * Declares the paid-photo operations: fetchPhotoCost emits a CostResultBean for a
 * PaidPhotoRequest, while supportPhoto and unlockPhoto both take a PhotoSupportRequest and emit a
 * NullResult. For each of these three calls the view has a success method and a separate error
 * method, plus hideLoading.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.request.PhotoSupportRequest;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PaidPhotoRequest;

/**
 * Describe: 付费图片
 */
public interface PaidPhotoContract {

    interface PaidPhotoView extends BaseView2 {

        void showPhotoCost(CostResultBean resultBean);

        void showCostError(Throwable e);

        void showPhotoSupported();

        void showSupportError(Throwable e);

        void showPhotoUnlocked();

        void showUnlockError(Throwable e);

        void hideLoading();
    }


    interface PaidPhotoApi extends BaseModel {

        io.reactivex.Observable<CostResultBean> fetchPhotoCost(PaidPhotoRequest request);

        io.reactivex.Observable<NullResult> supportPhoto(PhotoSupportRequest request);

        io.reactivex.Observable<NullResult> unlockPhoto(PhotoSupportRequest request);
    }
}
