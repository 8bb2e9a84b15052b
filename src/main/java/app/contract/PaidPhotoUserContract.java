/*
 * Declares the same three paid-photo calls, with identical request and result types and the same
 * paired success and error callbacks as PaidPhotoContract. Its view also supplies the inputs for
 * those requests: a user id, an unlock time and a photo id.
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
public interface PaidPhotoUserContract {

    interface PaidPhotoUserView extends BaseView2 {

        void showPhotoCost(CostResultBean resultBean);

        void showCostError(Throwable e);

        void showPhotoSupported();

        void showSupportError(Throwable e);

        void showPhotoUnlocked();

        void showUnlockError(Throwable e);

        void hideLoading();

        long getUserId();

        /**
         * Primitive long, so the view must always return a number here.
         */
        long getUnlockTime();

        /**
         * Unlike the two long getters, the photo id is a String and so may be null.
         */
        String getPhotoId();
    }


    interface PaidPhotoUserApi extends BaseModel {

        io.reactivex.Observable<CostResultBean> fetchPhotoCost(PaidPhotoRequest request);

        io.reactivex.Observable<NullResult> supportPhoto(PhotoSupportRequest request);

        io.reactivex.Observable<NullResult> unlockPhoto(PhotoSupportRequest request);
    }
}
