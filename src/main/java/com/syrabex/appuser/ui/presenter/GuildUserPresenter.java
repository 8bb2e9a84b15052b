/*
 * Feeds a guild member list to a paging component and supplies week ranges for picking a period.
 * refresh and loadMore both build a GuildUserRequest from a page number plus the guildType and
 * guildUserId stored by setQueryParams. Until setQueryParams is called, requests carry a type of 0
 * and a null user id. refresh also hands the whole response to the view through
 * iViewIncomeDataSuccess before wrapping the statement list, while loadMore only wraps the list.
 * getRecentWeeks and formatWeekRange build the three most recent weeks and their labels through
 * UTCTimeUtil.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.entity.WeekBean;
import com.syrabex.appuser.server.entity.WeekDayBean;
import com.syrabex.appuser.server.request.GuildUserRequest;
import com.syrabex.appuser.server.result.GuildResult;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.text.UTCTimeUtil;
import com.syrabex.libservice.server.impl.bean.ListResult;

import paging.PageRequester;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.contract.GuildContract2;

import model.GuildModel;

/**
 * @desc 公会用户 Presenter
 */
public class GuildUserPresenter extends BasePresenter<GuildContract2.GuildView, GuildContract2.GuildPresenter> implements PageRequester<GuildUserResult.GuildUserData> {

    /**
     * Both query fields are written only by setQueryParams and are read by every list request.
     */
    private int guildType;
    private Long guildUserId;
    /**
     * refresh resets this to 1 and loadMore asks for the next page and advances it on success,
     * so the first loadMore after a refresh asks for page 2.
     */
    private int pageIndex;

    public GuildUserPresenter(GuildContract2.GuildView view) {
        super(view, new GuildModel());
    }

    public GuildUserPresenter(GuildContract2.GuildView view, GuildContract2.GuildPresenter model) {
        super(view, model);
    }

    /**
     * 获取周信息
     */
    public List<WeekBean> getRecentWeeks() {
        // Always returns exactly three weeks, newest first.
        List<WeekBean> weekBeans = new ArrayList<>();

        Date week0Start = UTCTimeUtil.getWeekStart();
        // 第 0 周
        Calendar calendar = UTCTimeUtil.getUTCCalendar();
        // All three ranges are derived from this one calendar by adding days, so each week's dates
        // follow from week0Start.
        calendar.setTime(week0Start);
        // Each week ends six days after it starts, and the next start is 13 days back from that
        // end. If week 0 starts on day D, it runs D to D+6; week -1 runs D-7 to D-1; week -2 runs
        // D-14 to D-8.
        calendar.add(Calendar.DATE, 6);
        weekBeans.add(new WeekBean(week0Start, calendar.getTime()));
        // 第 -1 周
        calendar.add(Calendar.DATE, -13);
        Date week1Start = calendar.getTime();
        calendar.add(Calendar.DATE, 6);
        weekBeans.add(new WeekBean(week1Start, calendar.getTime()));
        // 第 -2 周
        calendar.add(Calendar.DATE, -13);
        Date week2Start = calendar.getTime();
        calendar.add(Calendar.DATE, 6);
        weekBeans.add(new WeekBean(week2Start, calendar.getTime()));

        return weekBeans;
    }

    /**
     * 获取星期的天
     */
    public List<WeekDayBean> getWeekDays() {
        return getModel().getWeekDays();
    }

    /**
     * 格式化一周的日期范围
     */
    public String formatWeekRange(WeekBean weekDays) {
        // Both ends are formatted as MM.dd through UTCTimeUtil and joined by a hyphen, giving a
        // label of the form MM.dd-MM.dd.
        return String.format(Locale.getDefault(), "%s-%s",
                UTCTimeUtil.getUTCFormat(weekDays.getFirstDay(), "MM.dd"),
                UTCTimeUtil.getUTCFormat(weekDays.getLastDay(), "MM.dd"));
    }


    /**
     * The result and the error go straight to the view; this call does not touch pageIndex or the
     * paging component.
     */
    @Deprecated
    public void loadGuildInfo() {
        getModel().loadGuild()
                .compose(bindToLifecycle())
                .subscribe(this::onGuildInfoSuccess, this::onGuildInfoError);
    }

    private void onGuildInfoSuccess(GuildResult result) throws Exception {
        getView().IViewRequestGuildInfoSuccess(result);
    }

    private void onGuildInfoError(Throwable throwable) throws Exception {
        getView().IViewShowErrorToast(throwable.getMessage());
    }


    @Override
    public Observable<ListResult<GuildUserResult.GuildUserData>> loadMore() {
        // The counter moves forward only once the request succeeds, so a retry asks for the
        // same page again.
        final int nextPage = pageIndex + 1;
        GuildUserRequest request = new GuildUserRequest(guildType, guildUserId, nextPage);
        return getModel().loadGuildUser(request)
                .compose(bindToLifecycle())
                .map(new Function<GuildUserResult, ListResult<GuildUserResult.GuildUserData>>() {
                    @Override
                    public ListResult<GuildUserResult.GuildUserData> apply(GuildUserResult guildUserResult) throws Exception {
                        // Runs only when a response arrives. After refresh sets 1, a successful
                        // loadMore moves the counter to 2 and the next loadMore asks for page 3.
                        pageIndex = nextPage;
                        ListResult<GuildUserResult.GuildUserData> listResult = new ListResult<>();
                        // Only the statement list is copied; hasMore, totals and page number are
                        // not set on this ListResult.
                        listResult.setList(guildUserResult.getStatement());
                        return listResult;
                    }
                });
    }

    @Override
    public Observable<ListResult<GuildUserResult.GuildUserData>> refresh() {
        // The counter is reset before the request, so it reads 1 even if this refresh fails.
        pageIndex = 1;
        GuildUserRequest request = new GuildUserRequest(guildType, guildUserId, pageIndex);
        return getModel().loadGuildUser(request)
                .compose(bindToLifecycle())
                .map(new Function<GuildUserResult, ListResult<GuildUserResult.GuildUserData>>() {
                    @Override
                    public ListResult<GuildUserResult.GuildUserData> apply(GuildUserResult result) throws Exception {
                        // The view gets the full response inside map, before the paging subscriber
                        // receives the wrapped list.
                        getView().iViewIncomeDataSuccess(result);
                        ListResult<GuildUserResult.GuildUserData> listResult = new ListResult<>();
                        listResult.setList(result.getStatement());
                        return listResult;
                    }
                });
    }

    public void setQueryParams(int guildType, Long guildUserId) {
        this.guildType = guildType;
        this.guildUserId = guildUserId;
    }
}
