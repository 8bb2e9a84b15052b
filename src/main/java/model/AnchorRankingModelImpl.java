/*
 * Passes the ranking query straight to the live API. The request carries the period, and nothing
 * is cached or changed.
 */
package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.applive.server.request.AnchorRankingRequest;

import java.util.List;

import app.mvp.contract.AnchorRankingContract;
import io.reactivex.Observable;

/**
 * Loads the anchors' charm ranking of a period from the server.
 */
public class AnchorRankingModelImpl implements AnchorRankingContract.AnchorRankingModel {

    @Override
    public Observable<List<AnchorRankingBean>> queryAnchorRanking(AnchorRankingRequest request) {
        // Returns the repository's observable unchanged, so threading and error handling are left
        // to the subscriber.
        return LiveApiRepo.get().requestAnchorRanking(request);
    }
}
