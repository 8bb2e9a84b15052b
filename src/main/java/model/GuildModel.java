package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.WeekDayBean;
import com.syrabex.appuser.server.request.GuildUserRequest;
import com.syrabex.appuser.server.result.GuildResult;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.GuildContract2;

import io.reactivex.b0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GuildModel implements GuildContract2.GuildPresenter {

    @Override
    public b0_2<GuildUserResult> loadGuildUser(GuildUserRequest request) {
        return UserApiRepo.get().loadGuildUser(request);
    }

    @Override
    public b0_2<GuildResult> loadGuild() {
        return UserApiRepo.get().loadGuild();
    }

    /**
     * The last seven days, oldest first, each labelled "MM.dd".
     */
    @Override
    public List<WeekDayBean> getWeekDays() {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        List<WeekDayBean> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(new WeekDayBean(format.format(calendar.getTime()), calendar.getTime()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }

    @Override
    public b0_2<ListResult<GuildUserResult>> loadGuildUserList(GuildUserRequest request) {
        return UserApiRepo.get().loadGuildUserList(request);
    }
}
