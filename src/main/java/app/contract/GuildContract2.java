/*
 * Declares the guild contract: the model loads guild info, one guild user or a list of them from a
 * GuildUserRequest, and returns week-day entries, while the view shows income data or an error
 * toast.
 */
package app.contract;

import com.syrabex.appuser.server.entity.WeekDayBean;
import com.syrabex.appuser.server.request.GuildUserRequest;
import com.syrabex.appuser.server.result.GuildResult;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.libservice.server.impl.bean.ListResult;

import java.util.List;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

public interface GuildContract2 {

    interface GuildView extends BaseView2 {
        /**
         * Marked deprecated, so new view code should not rely on this callback.
         */
        @Deprecated
        void IViewRequestGuildInfoSuccess(GuildResult guildInfoResult);

        void IViewShowErrorToast(String message);

        void iViewIncomeDataSuccess(GuildUserResult result);
    }

    interface GuildPresenter extends BaseModel {
        io.reactivex.Observable<GuildUserResult> loadGuildUser(GuildUserRequest request);

        io.reactivex.Observable<GuildResult> loadGuild();

        /**
         * Returns a plain List, not an Observable, so the result comes back directly on the
         * calling thread.
         */
        List<WeekDayBean> getWeekDays();

        io.reactivex.Observable<ListResult<GuildUserResult>> loadGuildUserList(GuildUserRequest request);
    }
}
