/*
 * Fetches weekly tasks of the type the caller gives, binds the request to the view lifecycle, and
 * passes the result to the view or shows the error message as a toast.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.request.WeeklyTasksRequest;
import com.syrabex.appuser.server.result.WeeklyTasksResult;
import com.syrabex.libbase.base.presenter.BasePresenter;

import app.contract.WeeklyTasksContract.WeeklyTasksModel;
import app.contract.WeeklyTasksContract.WeeklyTasksView;

import model.WeeklyTasksRepoModel;

public class WeeklyTasksPresenter extends BasePresenter<WeeklyTasksView, WeeklyTasksModel> {



    public WeeklyTasksPresenter(WeeklyTasksView view) {
        super(view, new WeeklyTasksRepoModel());
    }

    public WeeklyTasksPresenter(WeeklyTasksView view, WeeklyTasksModel model) {
        super(view, model);
    }

    @SuppressLint("CheckResult")
    public void loadWeeklyTasks(int type){
        // The type value is placed unchanged into the request; no range check happens here.
        getModel()
                .fetchWeeklyTasks(new WeeklyTasksRequest(type))
                .compose(bindLifecycle())
                .subscribe(this::showWeeklyTasks,this::onWeeklyTasksError);
    }

    private void showWeeklyTasks(WeeklyTasksResult result) throws Exception{
        getView().requestWeeklyTasksSuccess(result);
    }

    private void onWeeklyTasksError(Throwable throwable) throws Exception{
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
