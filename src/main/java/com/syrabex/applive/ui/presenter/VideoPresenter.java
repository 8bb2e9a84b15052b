/*
 * Runs the short-video screen's server calls through the model and hands each result or error to
 * the view. Most calls are bound to the view's lifecycle with bindLifecycle and send failures to
 * showError, which toasts the message. The author-state lookup, video tracking and watch records
 * only print their errors, and the last two are not lifecycle-bound. Video pages pass through
 * resolveUrls before binding, and the view always gets a non-null list from listOf. deleteVideo
 * alone returns its bound Observable for the caller to subscribe to.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.server.request.DeleteVideoRequest;
import com.syrabex.applive.server.request.SaveWatchRecordRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BasePagerRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.server.request.UserStateRequest;
import com.syrabex.libservice.server.request.VideoListRequest;
import com.syrabex.libservice.server.request.VideoTrackRequest;
import com.syrabex.libservice.utils.UrlUtils;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mvp.contract.VideoContract;
import io.reactivex.Observable;
import model.VideoModelImpl;

/**
 * The short-video screen's requests: pages of videos (all users', one user's, or the viewer's own),
 * the author's state, follow, publish permission, match info, watch reports and deleting an own
 * video.
 */
public class VideoPresenter extends BasePresenter<VideoContract.VideoView, VideoContract.VideoPresenter> {

    /**
     * Page size sent only on the general list request; the own-videos request is built from the
     * page number alone.
     */
    private static final int PAGE_SIZE = 10;

    public VideoPresenter(VideoContract.VideoView view) {
        super(view, new VideoModelImpl());
    }

    public VideoPresenter(VideoContract.VideoView view, VideoContract.VideoPresenter model) {
        super(view, model);
    }

    /**
     * One page of videos: the viewer's own (with those in review) when otherUserId is the
     * viewer, else those of otherUserId, else (0) those of all users.
     */
    @SuppressLint("CheckResult")
    public void loadVideos(long otherUserId, int pageNumber) {
        // The otherUserId != 0 check keeps the all-users case off this branch. With viewer id 42:
        // 42 takes the own list, 7 asks for user 7's videos, and 0 asks for all users.
        if (otherUserId != 0 && otherUserId == UserUtil.getUserId()) {
            // doFinally tells the view the request is over on success, error or disposal, so it
            // can stop its loading state in every case.
            getModel().userVideoList(new BasePagerRequest(pageNumber))
                    .map(VideoPresenter::resolveUrls)
                    .compose(bindLifecycle())
                    .doFinally(() -> getView().iViewRequestFinally())
                    .subscribe(result -> getView().iViewUserHomeVideoList(listOf(result)), this::showError);
            return;
        }
        VideoListRequest request = new VideoListRequest();
        request.setOtherId(otherUserId);
        request.setPageNumber(pageNumber);
        request.setPageSize(PAGE_SIZE);
        getModel().getVideoList(request)
                .map(VideoPresenter::resolveUrls)
                .compose(bindLifecycle())
                .doFinally(() -> getView().iViewRequestFinally())
                .subscribe(result -> getView().IViewShortVideoList(listOf(result)), this::showError);
    }

    /**
     * The current state of the author of a video.
     */
    @SuppressLint("CheckResult")
    public void requestUserState(long userId) {
        // Asks about one user only, wrapped in a mutable single-item list.
        getModel().getUserStateList(new UserStateRequest(new ArrayList<>(Collections.singletonList(userId))))
                .compose(bindLifecycle())
                .subscribe(list -> {
                    // Only entries whose id matches are passed on, one call per match. An empty
                    // reply leaves the view untouched, and errors are only printed.
                    for (MainListBean bean : list) {
                        if (bean.getUserId() == userId) {
                            getView().iViewRequestUserStateListSuccess(bean);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void follow(long otherId) {
        UpdateRelationRequest request = new UpdateRelationRequest();
        request.setUserId(UserUtil.getUserId());
        request.setOtherId(otherId);
        // The viewer is sent as the user and otherId as the other side, with option 1. The view
        // hears of success only after the server accepts it.
        request.setRelationOption(1);
        getModel().updateRelation(request)
                .compose(bindLifecycle())
                .subscribe(result -> getView().IViewFollowSuccess(), this::showError);
    }

    @SuppressLint("CheckResult")
    public void queryPublishPermission() {
        getModel().publishVideoPermission()
                .compose(bindLifecycle())
                .subscribe(permission -> getView().iViewPublishVideoPermission(permission), this::showError);
    }

    @SuppressLint("CheckResult")
    public void queryMatchInfo() {
        getModel().getMatchDetail()
                .compose(bindLifecycle())
                .subscribe(bean -> getView().iViewQueryMatchInfoSuccess(bean), this::showError);
    }

    /**
     * Reports the videos shown; the view forgets them once the server has them.
     */
    @SuppressLint("CheckResult")
    public void trackVideos(List<Long> videoIds) {
        // Sends a copy of the ids. This call is not lifecycle-bound. On failure the error is only
        // printed and the view keeps its ids.
        getModel().trackVideo(new VideoTrackRequest(new ArrayList<>(videoIds)))
                .subscribe(result -> getView().iViewVideoTrackClean(), Throwable::printStackTrace);
    }

    /**
     * Saves how long (seconds) a video was watched.
     */
    @SuppressLint("CheckResult")
    public void saveWatchRecord(long videoId, long watchTime) {
        // The reply is ignored. A failed save is only printed and not retried.
        getModel().userVideoSave(new SaveWatchRecordRequest(videoId, watchTime))
                .subscribe(result -> { }, Throwable::printStackTrace);
    }

    /**
     * Bound to the lifecycle, but the caller subscribes and handles both the result and any error.
     */
    public Observable<NullResult> deleteVideo(long videoId) {
        return getModel().videoDelete(new DeleteVideoRequest(videoId))
                .compose(bindLifecycle());
    }

    /**
     * Rewrites each video URL in place with UrlUtils.resolveResourceUrl and returns the same
     * result object. A null result or null list passes through unchanged.
     */
    private static ListResult<ShortVideoBean> resolveUrls(ListResult<ShortVideoBean> result) {
        for (ShortVideoBean bean : listOf(result)) {
            bean.setVideoUrl(UrlUtils.resolveResourceUrl(bean.getVideoUrl()));
        }
        return result;
    }

    /**
     * Returns the result's own list, not a copy, or a new empty list when either part is null.
     */
    private static List<ShortVideoBean> listOf(ListResult<ShortVideoBean> result) {
        return result == null || result.getList() == null ? new ArrayList<>() : result.getList();
    }

    private void showError(Throwable e) {
        e.printStackTrace();
        getView().iBaseViewShowToast(e.getMessage());
    }
}
