/*
 * Loads invitation scroll entries and the invitation ranking through UserApiRepo, each from its
 * own request object. Both methods forward the request and return the repository's Observable
 * unchanged, keeping no state between calls.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.InviteScrollBean;
import com.syrabex.appuser.server.request.InviteRankRequest;
import com.syrabex.appuser.server.request.InviteScrollRequest;
import com.syrabex.appuser.server.result.InviteRankResult;

import app.contract.InviteScrollContract;

import io.reactivex.Observable;

import java.util.List;

public class InviteScrollModel implements InviteScrollContract.InviteScrollPresenter {

    @Override
    public Observable<List<InviteScrollBean>> loadInviteScroll(InviteScrollRequest request) {
        return UserApiRepo.get().loadInviteScroll(request);
    }

    @Override
    public Observable<InviteRankResult> loadInviteRank(InviteRankRequest request) {
        return UserApiRepo.get().loadInviteRank(request);
    }
}
