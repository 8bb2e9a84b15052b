/*
 * Fetches a guild's info and its detail by id through UserApiRepo. Both return GuildInfoBean from
 * separate repository calls and are passed back unchanged.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.GuildInfoBean;

import app.contract.GuildInfoContract;

import io.reactivex.Observable;

public class GuildRepoModel implements GuildInfoContract.GuildInfoApi {

    @Override
    public Observable<GuildInfoBean> fetchGuildInfo(Long guildId) {
        return UserApiRepo.get().fetchGuildInfo(guildId);
    }

    @Override
    public Observable<GuildInfoBean> fetchGuildDetail(Long guildId) {
        return UserApiRepo.get().fetchGuildDetail(guildId);
    }
}
