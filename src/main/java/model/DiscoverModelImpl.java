package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.server.entity.UserCommonBean;

import java.util.List;

import app.mvp.contract.DiscoverContract;
import io.reactivex.b0_2;

/**
 * Loads the discover feed and the user a fake call would ring with, from the server.
 */
public class DiscoverModelImpl implements DiscoverContract.DiscoverModel {

    @Override
    public b0_2<List<DiscoverBean>> queryDiscover() {
        return LiveApiRepo.get().queryDiscover();
    }

    @Override
    public b0_2<UserCommonBean> queryFakeCall() {
        return LiveApiRepo.get().queryFakeCall();
    }
}
