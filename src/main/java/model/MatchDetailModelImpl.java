package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.MatchDetailBean;
import com.syrabex.libservice.server.entity.UserCommonBean;

import java.util.List;

import app.mvp.contract.MatchDetailContract;
import io.reactivex.Observable;

/**
 * Loads the match page's data from the server: the match-card state and the users shown while
 * matching.
 */
public class MatchDetailModelImpl implements MatchDetailContract.MatchDetailModel {

    @Override
    public Observable<MatchDetailBean> queryMatchDetail() {
        return LiveApiRepo.get().getMatchDetail();
    }

    @Override
    public Observable<List<UserCommonBean>> queryMatchList() {
        return ServiceApiRepo.get().callMatchList();
    }
}
