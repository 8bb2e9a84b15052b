package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.server.entity.UserCommonBean;

import java.util.List;

import app.mvp.contract.DiscoverContract;
import io.reactivex.Observable;

/**
 * Loads the discover feed and the user a fake call would ring with, from the server.
 */
public class DiscoverModelImpl implements DiscoverContract.DiscoverModel {

    @Override
    public Observable<List<DiscoverBean>> queryDiscover() {
        return LiveApiRepo.get().queryDiscover();
    }

    @Override
    public Observable<UserCommonBean> queryFakeCall() {
        return LiveApiRepo.get().queryFakeCall();
    }
}
