/*
 * Backs the invite ranking screen, which has a scrolling list of recent invites, invite totals and
 * a paged ranking list. loadInviteScroll and loadRankList push their results straight to the view.
 * refresh and loadMore return Observables for a paging component and share the pageNumber counter.
 * Every ranking response, whether from loadRankList or from paging, also updates the three invite
 * counts on the view. The refresh mapping also passes the response's invite URL to the view. Each
 * ranking request passes 10 as its second argument.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.entity.InviteRankBean;
import com.syrabex.appuser.server.request.InviteRankRequest;
import com.syrabex.appuser.server.request.InviteScrollRequest;
import com.syrabex.appuser.server.result.InviteRankListResult;
import com.syrabex.appuser.server.result.InviteRankResult;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.impl.bean.ListResult;

import paging.PageRequester;

import io.reactivex.Observable;

import java.util.List;

import app.contract.InviteScrollContract;

import model.InviteScrollModel;

/**
 * @desc 邀请排行 Presenter
 */
public class InviteRankPresenter extends BasePresenter<InviteScrollContract.InviteScrollView, InviteScrollContract.InviteScrollPresenter> implements PageRequester<InviteRankBean> {

    /**
     * The page last requested by the paging methods: refresh sets it to 1, loadMore advances it
     * before requesting and steps it back on error.
     */
    private int pageNumber;

    public InviteRankPresenter(InviteScrollContract.InviteScrollView view) {
        this(view, new InviteScrollModel());
    }

    public InviteRankPresenter(InviteScrollContract.InviteScrollView view, InviteScrollContract.InviteScrollPresenter inviteScrollPresenter) {
        super(view, inviteScrollPresenter);
    }

    /**
     * 获取邀请滚动列表
     */
    public void loadInviteScroll() {
        getModel().loadInviteScroll(new InviteScrollRequest())
                .compose(bindToLifecycle())
                .subscribe(this::onScrollLoaded, this::onScrollError);
    }

    /**
     * Raw List: the elements are whatever the model emits, and they go to the view unchanged.
     */
    private void onScrollLoaded(List list) throws Exception {
        ((InviteScrollContract.InviteScrollView) getView()).showInviteScroll(list);
    }

    private void onScrollError(Throwable throwable) throws Exception {
        ((InviteScrollContract.InviteScrollView) getView()).showToast(throwable.getMessage());
    }

    /**
     * 获取邀请统计
     */
    public void loadRankList() {
        // Uses the three-argument request, unlike the paging methods; only the counts are read
        // from the response, and its ranking list is not used.
        getModel().loadInviteRank(new InviteRankRequest(1, 10, 0))
                .compose(bindToLifecycle())
                .subscribe(this::onRankLoaded, this::onRankError);
    }

    private void onRankLoaded(InviteRankResult result) throws Exception {
        int invitees = result.getInvitees();
        int inviteRechargeCoin = result.getInviteRechargeCoin();
        int inviteSendRechargeCoin = result.getInviteSendRechargeCoin();

        ((InviteScrollContract.InviteScrollView) getView()).showInviteCounts(invitees, inviteRechargeCoin, inviteSendRechargeCoin);
    }

    private void onRankError(Throwable throwable) throws Exception {
        ((InviteScrollContract.InviteScrollView) getView()).showToast(throwable.getMessage());
    }

    @Override
    public Observable<ListResult<InviteRankBean>> loadMore() {
        // Pre-increment: after refresh the counter is 1, so this stores 2 and asks for page 2
        // before any response arrives.
        InviteRankRequest request = new InviteRankRequest(++pageNumber, 10);
        // doOnError undoes the increment, so a failed page-2 request leaves the counter at 1 and a
        // retry asks for page 2 again.
        return getModel().loadInviteRank(request)
                .compose(bindToLifecycle())
                .doOnError(e -> pageNumber--)
                .map(result -> buildRankListResult(result));
    }

    @Override
    public Observable<ListResult<InviteRankBean>> refresh() {
        // The reset happens before the request and is not undone if it fails.
        pageNumber = 1;
        return getModel().loadInviteRank(new InviteRankRequest(1, 10))
                .compose(bindToLifecycle())
                .map(result -> buildRankListWithUrl(result));
    }

    /**
     * Copies hasMore, entries, page, total and total pages from the nested invite list. A null
     * getInviteList would throw inside map, and the error would reach the paging subscriber.
     */
    private ListResult buildRankListResult(InviteRankResult result) throws Exception {
        int invitees = result.getInvitees();
        int inviteRechargeCoin = result.getInviteRechargeCoin();
        int inviteSendRechargeCoin = result.getInviteSendRechargeCoin();

        ((InviteScrollContract.InviteScrollView) getView()).showInviteCounts(invitees, inviteRechargeCoin, inviteSendRechargeCoin);

        //邀请排行列表
        InviteRankListResult<InviteRankBean> inviteList = result.getInviteList();
        ListResult<InviteRankBean> listResult = new ListResult<>();
        listResult.setHasMore(inviteList.isHasMore());
        listResult.setList(inviteList.getDtoList());
        listResult.setPageNumber(inviteList.getPage());
        listResult.setTotal(inviteList.getTotalDto());
        listResult.setTotalPage(inviteList.getTotalPage());

        return listResult;
    }

    /**
     * Same mapping as buildRankListResult, used by refresh; after building the list it also passes
     * getInviteUrl to the view through showLoadError.
     */
    private ListResult buildRankListWithUrl(InviteRankResult result) throws Exception {
        int invitees = result.getInvitees();
        int inviteRechargeCoin = result.getInviteRechargeCoin();
        int inviteSendRechargeCoin = result.getInviteSendRechargeCoin();

        ((InviteScrollContract.InviteScrollView) getView()).showInviteCounts(invitees, inviteRechargeCoin, inviteSendRechargeCoin);

        //邀请排行列表
        InviteRankListResult<InviteRankBean> inviteList = result.getInviteList();
        ListResult<InviteRankBean> listResult = new ListResult<>();
        listResult.setHasMore(inviteList.isHasMore());
        listResult.setList(inviteList.getDtoList());
        listResult.setPageNumber(inviteList.getPage());
        listResult.setTotal(inviteList.getTotalDto());
        listResult.setTotalPage(inviteList.getTotalPage());

        //网页链接
        String inviteUrl = result.getInviteUrl();
        ((InviteScrollContract.InviteScrollView) getView()).showLoadError(inviteUrl);
        return listResult;
    }
}
