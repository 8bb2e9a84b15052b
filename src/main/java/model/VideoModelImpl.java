/*
 * Collects the short-video screens' server calls across three repositories. ServiceApiRepo serves
 * a user's video list, relations and the user state list. LiveApiRepo serves tracking, the match
 * detail, the paged video feed, watch records and deletion. InfoApiRepo serves the publish
 * permission check. Every method is one delegation with the request passed through unchanged, and
 * no state is kept between calls.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.request.DeleteVideoRequest;
import com.syrabex.applive.server.request.SaveWatchRecordRequest;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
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

import java.util.List;

import app.mvp.contract.VideoContract;
import io.reactivex.Observable;

/**
 * The short-video screens' server calls.
 */
public class VideoModelImpl implements VideoContract.VideoPresenter {

    @Override
    public Observable<ListResult<ShortVideoBean>> getVideoList(VideoListRequest request) {
        // Uses the same getUserVideoList call as ShortVideoModel.loadVideoList; userVideoList
        // below is a separate LiveApiRepo call that takes a BasePagerRequest.
        return ServiceApiRepo.get().getUserVideoList(request);
    }

    @Override
    public Observable<NullResult> trackVideo(VideoTrackRequest request) {
        return LiveApiRepo.get().trackVideo(request);
    }

    @Override
    public Observable<PublishVideoPermission> publishVideoPermission() {
        // Takes no request and returns the repository's PublishVideoPermission as is.
        return InfoApiRepo.get().publishVideoPermission();
    }

    @Override
    public Observable<MatchDetailBean> getMatchDetail() {
        return LiveApiRepo.get().getMatchDetail();
    }

    @Override
    public Observable<NullResult> updateRelation(UpdateRelationRequest request) {
        return ServiceApiRepo.get().updateRelation(request);
    }

    @Override
    public Observable<List<MainListBean>> getUserStateList(UserStateRequest request) {
        // Returns a plain List of MainListBean, not a ListResult like the video lists.
        return ServiceApiRepo.get().requestUserStateList(request);
    }

    @Override
    public Observable<ListResult<ShortVideoBean>> userVideoList(BasePagerRequest request) {
        return LiveApiRepo.get().userVideoList(request);
    }

    @Override
    public Observable<NullResult> userVideoSave(SaveWatchRecordRequest request) {
        // Saves a watch record through LiveApiRepo and is answered with a NullResult.
        return LiveApiRepo.get().userVideoSave(request);
    }

    @Override
    public Observable<NullResult> videoDelete(DeleteVideoRequest request) {
        return LiveApiRepo.get().videoDelete(request);
    }
}
