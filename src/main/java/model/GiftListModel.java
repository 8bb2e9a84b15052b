/*
 * Fetches gift list details for a request through UserApiRepo and returns the repository's
 * Observable directly, with no mapping, caching or state in this class.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.request.GiftListDetailRequest;

import app.contract.GiftListContract;

import io.reactivex.Observable;

import java.util.List;

public class GiftListModel implements GiftListContract.GiftListApi {

    @Override
    public Observable<List<GiftListDetailBean>> fetchGiftList(GiftListDetailRequest request) {
        return UserApiRepo.get().fetchGiftList(request);
    }
}
