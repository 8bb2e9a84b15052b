/*
 * Feeds a paged list of users to the view: refresh and loadMore build one request from the stored
 * tab, country, language and keyword, with the current page, and send it with the session id. The
 * setters must run before refresh so that the first page is filtered. Separate calls fetch the
 * states of the users on screen and the hot-list guide.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.server.request.LiveListRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.UserStateRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.mvp.contract.MainListContract;
import io.reactivex.Observable;
import model.MainListModelImpl;
import recycler.PageRequester;

/**
 * The home user lists (LiveCommonFragment): pages of one tab (type), narrowed to a country or a
 * language, the visible users' current states and the hot-list guide. Each refresh starts a new
 * list session, so the server pages one consistent list.
 */
public class LiveListPresenter extends BasePresenter<MainListContract.MainListView, MainListContract.MainListModel>
        implements PageRequester<MainListBean> {

    private String type;
    /**
     * Filters start as empty strings rather than null, so the request always carries a value.
     */
    private String country = "";
    private String languageCode = "";
    private String keyword = "";
    private String sessionId;
    private int page;

    public LiveListPresenter(MainListContract.MainListView view) {
        super(view, new MainListModelImpl());
    }

    /**
     * Lets a caller supply its own model instead of MainListModelImpl.
     */
    public LiveListPresenter(MainListContract.MainListView view, MainListContract.MainListModel model) {
        super(view, model);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public Observable<ListResult<MainListBean>> refresh() {
        // A refresh goes back to page 1 and draws a new random session id, which each later
        // loadMore reuses.
        page = 1;
        sessionId = UUID.randomUUID().toString();
        return getModel().queryMainList(createRequest(), sessionId).compose(bindToLifecycle());
    }

    @Override
    public Observable<ListResult<MainListBean>> loadMore() {
        // The page goes up before createRequest reads it. If the request fails it goes back down,
        // so a retry asks for the same page: page 2 failing leaves page at 1, and the next
        // loadMore asks for 2 again.
        page++;
        return getModel().queryMainList(createRequest(), sessionId).compose(bindToLifecycle()).doOnError(e -> page--);
    }

    private LiveListRequest createRequest() {
        LiveListRequest request = new LiveListRequest(page);
        request.setType(type);
        request.setCountry(country);
        request.setLanguageCode(languageCode);
        request.setKeyword(keyword);
        return request;
    }

    /**
     * Asks for the current state of the given users and hands the view a map by user id (users
     * with id 0 left out).
     */
    @SuppressLint("CheckResult")
    public void requestUserStateList(List<Long> userIds) {
        // A failure here is swallowed and the view is not told.
        getModel().queryUserStateList(new UserStateRequest(userIds))
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    Map<Long, MainListBean> map = new HashMap<>();
                    // If a user appears twice, the later entry replaces the earlier one in the
                    // map.
                    for (MainListBean bean : list) {
                        if (bean.getUserId() != 0) {
                            map.put(bean.getUserId(), bean);
                        }
                    }
                    getView().iViewRequestUserStateListSuccess(map);
                }, e -> {
                });
    }

    @SuppressLint("CheckResult")
    public void requestHotGuide() {
        // Failures show the error message as a toast.
        getModel().queryHotGuide()
                .compose(bindToLifecycle())
                .subscribe(bean -> getView().iViewOnRequestHotGuide(bean),
                        e -> getView().iBaseViewShowToast(e.getMessage()));
    }
}
