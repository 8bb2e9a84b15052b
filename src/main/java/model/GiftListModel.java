package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.request.GiftListDetailRequest;

import app.contract.GiftListContract;

import io.reactivex.b0_2;

import java.util.List;

public class GiftListModel implements GiftListContract.GiftListApi {

    @Override
    public b0_2<List<GiftListDetailBean>> fetchGiftList(GiftListDetailRequest request) {
        return UserApiRepo.get().fetchGiftList(request);
    }
}
