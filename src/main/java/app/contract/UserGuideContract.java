/*
 * Declares the guide list: fetchGuideMine emits a GuideMineResult for a GuideMineRequest, and the
 * view takes either that whole result or a list of UserGuideBean with a separate int total.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.UserGuideBean;
import com.syrabex.appuser.server.request.GuideMineRequest;
import com.syrabex.appuser.server.result.GuideMineResult;

import java.util.List;

/**
 * Describe: 我的版主
 */
public interface UserGuideContract {

    interface UserGuideView extends BaseView2 {

        void showGuides(List<UserGuideBean> guides, int total);

        void showGuideMine(GuideMineResult guideMineResult);
    }


    interface UserGuideApi extends BaseModel {

        io.reactivex.Observable<GuideMineResult> fetchGuideMine(GuideMineRequest request);
    }
}
