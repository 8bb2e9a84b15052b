/*
 * Declares the invite-interaction contract: the model loads the scrolling invite list and an
 * invite rank result from their requests, and the view shows the list, three counts, toasts or a
 * load error.
 */
package app.contract;

import com.syrabex.appuser.server.entity.InviteScrollBean;
import com.syrabex.appuser.server.request.InviteRankRequest;
import com.syrabex.appuser.server.request.InviteScrollRequest;
import com.syrabex.appuser.server.result.InviteRankResult;

import java.util.List;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

/**
 * 描述：邀请互动
 */
public interface InviteScrollContract {

    interface InviteScrollView extends BaseView2 {
        void showInviteScroll(List<InviteScrollBean> list);

        /**
         * Takes the total, invite and task counts as separate ints in that order.
         */
        void showInviteCounts(int total, int invite, int task);

        void showToast(String message);

        void showLoadError(String message);
    }

    interface InviteScrollPresenter extends BaseModel {
        io.reactivex.Observable<List<InviteScrollBean>> loadInviteScroll(InviteScrollRequest request);

        io.reactivex.Observable<InviteRankResult> loadInviteRank(InviteRankRequest request);
    }

}
