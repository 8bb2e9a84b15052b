package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.libservice.manager.database.entity.FollowFriendBean;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.FollowFriendContract;

import io.reactivex.Observable;

/**
 * The friends the user follows, as the video publish screen lists them.
 */
public class VideoCoverModel implements FollowFriendContract.FollowFriendPresenter {

    @Override
    public Observable<ListResult<FollowFriendBean>> loadFollowFriends() {
        return UserApiRepo.get().loadFollowFriends();
    }
}
