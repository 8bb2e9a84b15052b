/*
 * Declares the short-video contract: the model loads a page of ShortVideoBean as a ListResult and
 * releases a video, while the view holds the current page number through a getter and setter.
 */
package app.contract;

import com.syrabex.appuser.server.request.ReleaseVideoRequest;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.VideoListRequest;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface VideoListContract {

    interface VideoListView extends BaseView2 {

        /**
         * The page number lives in the view, not the model.
         */
        int getPageNumber();

        void setPageNumber(int pageNumber);

    }

    interface VideoListPresenter extends BaseModel {

        io.reactivex.Observable<ListResult<ShortVideoBean>> loadVideoList(VideoListRequest request);
        io.reactivex.Observable<NullResult> releaseVideo(ReleaseVideoRequest request);
    }
}
