/*
 * Pairs a view that receives a list of CallActivityBean items with a model whose no-argument
 * queryActiveList emits that same list type.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.CallActivityBean;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Describe : 活动列表
 */
public interface ActiveListContract {

    interface ActiveListView extends BaseView2 {

        void iViewActiveList(List<CallActivityBean> data);

    }

    interface ActiveListModel extends BaseModel {

        Observable<List<CallActivityBean>> queryActiveList();
    }
}
