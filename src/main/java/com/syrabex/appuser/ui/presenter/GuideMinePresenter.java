/*
 * Loads guide data for a level and builds the week ranges shown beside it. loadGuideMine shows
 * loading, fetches by level and hides loading in doFinally. On success it passes the whole result,
 * and then its statement with the caller's index, to the view; errors become a toast. getWeekBeans
 * and formatWeekRange are helpers that need no request.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.entity.WeekBean;
import com.syrabex.appuser.server.request.GuideMineRequest;
import com.syrabex.appuser.server.result.GuideMineResult;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libbase.utils.text.UTCTimeUtil;

import app.contract.UserGuideContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.GuideMineModel;

public class GuideMinePresenter extends BasePresenter<UserGuideContract.UserGuideView, UserGuideContract.UserGuideApi> {

    public GuideMinePresenter(UserGuideContract.UserGuideView view) {
        super(view, new GuideMineModel());
    }

    public void loadGuideMine(int level, int index) {
        getView().iBaseViewShowLoading();
        getModel().fetchGuideMine(new GuideMineRequest(level))
                .compose(getTransformer())
                .doFinally(this::onRequestFinish)
                .subscribe(result -> onGuideMineLoaded(index, result), this::onGuideMineError);
    }

    private void onRequestFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    /**
     * index plays no part in the request; it is handed from loadGuideMine to showGuides unchanged.
     */
    private void onGuideMineLoaded(int index, GuideMineResult r) throws Exception {
        getView().showGuideMine(r);
        getView().showGuides(r.getStatement(), index);
    }

    private void onGuideMineError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }

    /**
     * 获取前3周日期范围
     */
    public List<WeekBean> getWeekBeans() {
        List<WeekBean> weeks = new ArrayList<>();

        Date date = UTCTimeUtil.getWeekStart();
        Calendar calendar = UTCTimeUtil.getUTCCalendar();
        calendar.setTime(date);
        // week1 runs from the week start through the six days after it. Each later week steps back
        // 13 days from the previous end to reach its start, then forward 6 to its end. With a
        // start on the 15th, the list holds 15–21, 8–14 and 1–7, newest first.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        WeekBean week1 = new WeekBean(date, calendar.getTime());

        calendar.add(Calendar.DAY_OF_MONTH, -13);
        Date start = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        WeekBean week2 = new WeekBean(start, calendar.getTime());

        calendar.add(Calendar.DAY_OF_MONTH, -13);
        Date start2 = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        WeekBean week3 = new WeekBean(start2, calendar.getTime());

        weeks.add(week1);
        weeks.add(week2);
        weeks.add(week3);

        return weeks;
    }

    /**
     * 格式化时间为开始结束格式
     */
    public String formatWeekRange(WeekBean week) {
        // Both ends use the MM.dd pattern joined by a hyphen, so the year is dropped and only
        // month and day show.
        return String.format(Locale.getDefault(), "%s-%s",
                DateUtils.getFormatDate(week.getFirstDay(), "MM.dd"),
                DateUtils.getFormatDate(week.getLastDay(), "MM.dd"));
    }
}
