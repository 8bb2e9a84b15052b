/*
 * Declares the gift list: the view adds nothing to BaseView2, and fetchGiftList maps a
 * GiftListDetailRequest to a plain List of GiftListDetailBean.
 */
package app.contract;

import base.BaseModel;
import base.BaseView2;

import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.request.GiftListDetailRequest;

import java.util.List;

/**
 * Describe: 礼物列表
 */
public interface GiftListContract {

    interface GiftListView extends BaseView2 {
    }


    interface GiftListApi extends BaseModel {

        io.reactivex.Observable<List<GiftListDetailBean>> fetchGiftList(GiftListDetailRequest request);
    }
}
