/*
 * Loads guild data and guild members through UserApiRepo, and builds the week's day picker locally
 * without any server call.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.WeekDayBean;
import com.syrabex.appuser.server.request.GuildUserRequest;
import com.syrabex.appuser.server.result.GuildResult;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.libbase.utils.text.UTCTimeUtil;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.GuildContract2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GuildModel implements GuildContract2.GuildPresenter {

    @Override
    public Observable<GuildUserResult> loadGuildUser(GuildUserRequest request) {
        return UserApiRepo.get().loadGuildUser(request);
    }

    @Override
    public Observable<GuildResult> loadGuild() {
        return UserApiRepo.get().loadGuild();
    }

    /**
     * The days of this week (UTC, from Monday) up to today, each labelled "MM.dd", after a first
     * entry for the whole week (labelled "Week", dated its first day).
     */
    @Override
    public List<WeekDayBean> getWeekDays() {
        // The calendar is a UTC one set to the week start, so the day steps below are counted in
        // UTC and not in the device's zone.
        Calendar calendar = UTCTimeUtil.getUTCCalendar();
        calendar.setTime(UTCTimeUtil.getWeekStart());
        List<WeekDayBean> days = new ArrayList<>();
        // The whole-week entry is added before the loop moves the calendar, so it carries the week
        // start's time.
        days.add(new WeekDayBean("Week", calendar.getTime()));
        Date now = new Date();
        // A day is kept while its start is not after now. With a Monday start and now on Wednesday
        // afternoon, Monday, Tuesday and Wednesday are added and Thursday ends the loop, which
        // gives four entries.
        while (!calendar.getTime().after(now)) {
            days.add(new WeekDayBean(UTCTimeUtil.getUTCFormat(calendar.getTime(), "MM.dd"), calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    @Override
    public Observable<ListResult<GuildUserResult>> loadGuildUserList(GuildUserRequest request) {
        return UserApiRepo.get().loadGuildUserList(request);
    }
}
