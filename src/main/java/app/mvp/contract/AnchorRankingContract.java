/*
 * Declares a model that emits AnchorRankingBean lists for an AnchorRankingRequest, and a view that
 * adds no callbacks of its own beyond BaseView2.
 */
package app.mvp.contract;

import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.applive.server.request.AnchorRankingRequest;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface AnchorRankingContract {

    interface AnchorRankingView extends BaseView2 {


    }

    interface AnchorRankingModel extends BaseModel {

        Observable<List<AnchorRankingBean>> queryAnchorRanking(AnchorRankingRequest request);
    }
}
