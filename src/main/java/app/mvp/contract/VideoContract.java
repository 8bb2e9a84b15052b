/*
 * Pairs a view callback interface with a data interface for short videos, match details, follow
 * relations and user state lists. The data side returns Observable streams of wrapped results such
 * as ListResult and NullResult, while the view side takes finished values such as plain lists and
 * beans. Neither interface holds state; both build on the mvp base types BaseView2 and BaseModel.
 */
package app.mvp.contract;

import com.syrabex.applive.server.request.DeleteVideoRequest;
import com.syrabex.applive.server.request.SaveWatchRecordRequest;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.MatchDetailBean;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BasePagerRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.server.request.UserStateRequest;
import com.syrabex.libservice.server.request.VideoListRequest;
import com.syrabex.libservice.server.request.VideoTrackRequest;
import com.syrabex.libservice.server.result.PublishVideoPermission;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface VideoContract {

    interface VideoView extends BaseView2 {

        /**
         * Takes a plain List, not the ListResult wrapper that getVideoList and userVideoList emit.
         */
        void IViewShortVideoList(List<ShortVideoBean> resultPager);

        void iViewVideoTrackClean();

        void iViewPublishVideoPermission(PublishVideoPermission result);

        void IViewFollowSuccess();


        /**
         * Takes the same MatchDetailBean type that getMatchDetail emits.
         */
        void iViewQueryMatchInfoSuccess(MatchDetailBean result);

        /** 请求状态列表接口成功 */
        void iViewRequestUserStateListSuccess(MainListBean mainPageType);

        /** 请求用户视频接口 */
        void iViewUserHomeVideoList(List<ShortVideoBean> result);

        /** 最终 */
        void iViewRequestFinally();



    }

    /**
     * Data-side calls. Each returns a Observable stream instead of a value, so the caller decides where
     * the result is delivered.
     */
    interface VideoPresenter extends BaseModel {

        Observable<ListResult<ShortVideoBean>> getVideoList(VideoListRequest request);

        /**
         * NullResult carries no payload, so only completion or failure of the stream matters.
         */
        Observable<NullResult> trackVideo(VideoTrackRequest request);

        /**
         * Takes no request, unlike most calls here.
         */
        Observable<PublishVideoPermission> publishVideoPermission();

        Observable<MatchDetailBean> getMatchDetail();

        /**
         * 关注更改用户关系
         */
        Observable<NullResult> updateRelation(UpdateRelationRequest request);

        /**
         * 请求主页的状态列表数据
         */
        Observable<List<MainListBean>> getUserStateList(UserStateRequest request);

        /**
         * Uses the generic BasePagerRequest yet emits the same ListResult of ShortVideoBean as
         * getVideoList.
         */
        Observable<ListResult<ShortVideoBean>> userVideoList(BasePagerRequest request);

        Observable<NullResult> userVideoSave(SaveWatchRecordRequest request);

        Observable<NullResult> videoDelete(DeleteVideoRequest request);
    }
}
