/*
 * Declares guild-info display: both Api calls take a boxed Long guild id and emit a GuildInfoBean.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.GuildInfoBean;

/**
 * Describe: 公会信息
 */
public interface GuildInfoContract {

    interface GuildInfoView extends BaseView2 {

        void showGuildName(String guildName);

        void showGuildInfo(GuildInfoBean guildInfoBean);

        /**
         * Takes the same bean as showGuildInfo plus an int role.
         */
        void showGuildInfoWithRole(GuildInfoBean guildInfoBean, int role);
    }


    interface GuildInfoApi extends BaseModel {

        io.reactivex.Observable<GuildInfoBean> fetchGuildInfo(Long guildId);

        io.reactivex.Observable<GuildInfoBean> fetchGuildDetail(Long guildId);
    }
}
