package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.GuildInfoBean;

import app.contract.GuildInfoContract;

import io.reactivex.b0_2;

public class GuildRepoModel implements GuildInfoContract.GuildInfoApi {

    @Override
    public b0_2<GuildInfoBean> fetchGuildInfo(Long guildId) {
        return UserApiRepo.get().fetchGuildInfo(guildId);
    }

    @Override
    public b0_2<GuildInfoBean> fetchGuildDetail(Long guildId) {
        return UserApiRepo.get().fetchGuildDetail(guildId);
    }
}
