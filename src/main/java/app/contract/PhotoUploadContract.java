/*
 * Declares the show-photo upload contract: the model uploads a photo from a ShowPhotoUploadRequest
 * and loads the user's photos, and the view shows the uploaded URL, an error or a live photo.
 */
package app.contract;

import com.syrabex.appuser.server.request.ShowPhotoUploadRequest;
import com.syrabex.appuser.server.result.LivePhotoBean;
import com.syrabex.appuser.server.result.MyPhotoResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface PhotoUploadContract {

    interface PhotoUploadView extends BaseView2 {
        void showUploadUrl(String url);

        void showUploadError(String message);

        void showLivePhoto(LivePhotoBean result);
    }

    interface PhotoUploadPresenter extends BaseModel {
        io.reactivex.Observable<NullResult> uploadShowPhoto(ShowPhotoUploadRequest request);

        io.reactivex.Observable<MyPhotoResult> loadMyPhotos();
    }

}
