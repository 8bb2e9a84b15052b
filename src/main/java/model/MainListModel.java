package model;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BasePagerRequest;

import contract.MainListContract;
import io.reactivex.Observable;

/**
 * The main list of users, page by page, as the live list shows it.
 */
public class MainListModel implements MainListContract.IModel {

    @Override
    public Observable<ListResult<MainListBean>> requestMainList(BasePagerRequest request) {
        return LiveApiRepo.get().requestLiveRoomList(request);
    }
}
