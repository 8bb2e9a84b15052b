/*
 * Wraps three guild calls on UserApiRepo: finding a guild, checking one and joining one. Each
 * method forwards its request and returns the repository's Observable directly, so no state is
 * shared and the methods can be called in any order.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.CheckGuildBean;
import com.syrabex.appuser.server.entity.FindGuildBean;
import com.syrabex.appuser.server.request.CheckGuildRequest;
import com.syrabex.appuser.server.request.FindGuildRequest;
import com.syrabex.appuser.server.request.GuildRequest;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.GuildContract;

import io.reactivex.Observable;

public class GuildJoinModel implements GuildContract.GuildApi {

    @Override
    public Observable<FindGuildBean> findGuild(FindGuildRequest findGuildRequest) {
        return UserApiRepo.get().findGuild(findGuildRequest);
    }

    @Override
    public Observable<NullResult> joinGuild(GuildRequest guildRequest) {
        return UserApiRepo.get().joinGuild(guildRequest);
    }

    @Override
    public Observable<CheckGuildBean> checkGuild(CheckGuildRequest request) {
        return UserApiRepo.get().checkGuild(request);
    }
}
