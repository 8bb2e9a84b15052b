/*
 * Pages a short video list for the user set through setOtherId (0 until set), ten items per page.
 * It rewrites each item's video URL with UrlUtils.resolveResourceUrl before the list reaches the
 * caller. The current page number is kept by the view: refresh sets it to 1, and loadMore advances
 * it before requesting and puts it back if the request fails.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libservice.server.entity.ShortVideoBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.VideoListRequest;
import com.syrabex.libservice.utils.UrlUtils;

import app.contract.VideoListContract;

import paging.PageRequester;

import io.reactivex.Observable;

import model.ShortVideoModel;

import java.util.List;

// 短片列表
public class ShortVideoPresenter extends Presenter<VideoListContract.VideoListView, VideoListContract.VideoListPresenter> implements PageRequester<ShortVideoBean> {

    private int pageSize = 10;
    /**
     * Read when each request is built, so a change takes effect on the next refresh or loadMore.
     */
    private long otherId = 0L;

    public ShortVideoPresenter(VideoListContract.VideoListView view, VideoListContract.VideoListPresenter model) {
        super(view, model);
    }

    public ShortVideoPresenter(VideoListContract.VideoListView view) {
        super(view, new ShortVideoModel());
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    /**
     * 加载列表
     */
    @Override
    @SuppressLint("CheckResult")
    public Observable<ListResult<ShortVideoBean>> refresh() {
        getView().setPageNumber(1);
        VideoListRequest request = new VideoListRequest();
        request.setOtherId(otherId);
        request.setPageNumber(getView().getPageNumber());
        request.setPageSize(pageSize);
        return getModel().loadVideoList(request).compose(bindLifecycle())
        .map(ShortVideoPresenter::fixVideoUrls);
    }

    /**
     * Mutates the beans in place and returns the same ListResult, so the caller sees resolved URLs
     * in the original list.
     */
    private static ListResult fixVideoUrls(ListResult result) throws Exception {
        List<ShortVideoBean> list = result.getList();
        for (int i = 0; i < list.size(); i++) {
            String videoUrl = list.get(i).getVideoUrl();
            list.get(i).setVideoUrl(UrlUtils.resolveResourceUrl(videoUrl));
        }
        return result;
    }


    /**
     * 加载更多列表
     */
    @Override
    public Observable<ListResult<ShortVideoBean>> loadMore() {
        // Example: page 2 in the view becomes 3 and is sent; if loading fails, doOnError sets it
        // back to 2.
        int nextPage = getView().getPageNumber() + 1;
        getView().setPageNumber(nextPage);
        VideoListRequest request = new VideoListRequest();
        request.setOtherId(otherId);
        request.setPageNumber(getView().getPageNumber());
        request.setPageSize(pageSize);

        return getModel().loadVideoList(request).compose(bindLifecycle()).doOnError(e -> getView().setPageNumber(nextPage - 1))
        .map(ShortVideoPresenter::fixVideoUrls);
    }



}
