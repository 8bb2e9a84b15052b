/*
 * Loads income entries for one month and hands them to the view. There is no loading indicator:
 * doFinally stops the view's refresh after success, error or disposal. The raw list goes to
 * getIncomes, and errors become a toast.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.request.IncomesRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;

import contract.IncomesContract;

import java.util.List;

import model.IncomesModel;

public class IncomesPresenter extends BasePresenter<IncomesContract.IncomesView, IncomesContract.IncomesApi> {

    public IncomesPresenter(IncomesContract.IncomesView view) {
        super(view, new IncomesModel());
    }

    public void loadIncomes(String month) {
        // month goes into IncomesRequest as given, with no format check here.
        getModel().fetchIncomes(new IncomesRequest(month))
                .compose(getTransformer())
                .doFinally(this::onRefreshFinish)
                .subscribe(this::onIncomesLoaded, this::onIncomesError);
    }

    private void onRefreshFinish() throws Exception {
        getView().stopRefresh();
    }

    private void onIncomesLoaded(List list) throws Exception {
        getView().getIncomes(list);
    }

    private void onIncomesError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }
}
