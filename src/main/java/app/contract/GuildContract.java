/*
 * Declares the guild-joining flow around three Api calls: findGuild emits a FindGuildBean,
 * checkGuild emits a CheckGuildBean, and joinGuild emits only a NullResult. The view has separate
 * error methods for the find and check steps, so each failure can be shown apart, and it also
 * supplies the guild id.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.CheckGuildBean;
import com.syrabex.appuser.server.entity.FindGuildBean;
import com.syrabex.appuser.server.request.CheckGuildRequest;
import com.syrabex.appuser.server.request.FindGuildRequest;
import com.syrabex.appuser.server.request.GuildRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

/**
 * Describe: 加入公会
 */
public interface GuildContract {

    interface GuildView extends BaseView2 {

        void showGuild(FindGuildBean guildBean);

        void hideLoading();

        void showFindError(Throwable e);

        /**
         * Boxed Long, so it may return null.
         */
        Long getGuildId();

        void showCheckError(Throwable e);

        void showGuildCheck(CheckGuildBean checkGuildBean);
    }


    interface GuildApi extends BaseModel {

        io.reactivex.Observable<FindGuildBean> findGuild(FindGuildRequest findGuildRequest);

        io.reactivex.Observable<NullResult> joinGuild(GuildRequest guildRequest);

        io.reactivex.Observable<CheckGuildBean> checkGuild(CheckGuildRequest request);
    }
}
