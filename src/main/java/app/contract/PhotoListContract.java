/*
 * Declares the photo-list contract: the model loads a user's photos or the current user's photo
 * list, and the view supplies four string arrays and shows two photo lists, an empty state or
 * stops loading.
 */
package app.contract;

import com.syrabex.appuser.server.entity.MyPhotoBean;
import com.syrabex.appuser.server.request.MyPhotoRequest;
import com.syrabex.appuser.server.request.UserPhotoListRequest;
import com.syrabex.appuser.server.result.MyPhotoResult;
import com.syrabex.libservice.server.impl.bean.NullResult;

import java.util.List;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface PhotoListContract {

    interface PhotoListView extends BaseView2 {
        String[] getTitles();

        String[] getTags();

        String[] getUrls();

        String[] getLabels();

        /**
         * Takes two separate lists, live photos first, then show photos.
         */
        void showPhotoLists(List<MyPhotoBean> liveList,List<MyPhotoBean> showList);

        void showEmpty();

        void hideLoading();
    }

    interface PhotoListPresenter extends BaseModel {

        /**
         * Emits only a NullResult, carrying no photo list of its own.
         */
        io.reactivex.Observable<NullResult> loadUserPhotos(UserPhotoListRequest request);

        io.reactivex.Observable<MyPhotoResult> loadMyPhotoList(MyPhotoRequest request);
    }

}
