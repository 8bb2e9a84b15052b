/*
 * Pairs the weekly tasks screen's view and model: the model fetches the tasks for a request as an
 * RxJava Observable, and the view receives the successful result.
 */
package app.contract;

import com.syrabex.appuser.server.request.WeeklyTasksRequest;
import com.syrabex.appuser.server.result.WeeklyTasksResult;

import app.mvp.BaseModel;
import app.mvp.BaseView2;

/**
 * Describe: 每周任务
 */
public interface WeeklyTasksContract {

    interface WeeklyTasksView extends BaseView2 {
        void requestWeeklyTasksSuccess(WeeklyTasksResult result);
    }

    interface WeeklyTasksModel extends BaseModel {
        io.reactivex.Observable<WeeklyTasksResult> fetchWeeklyTasks(WeeklyTasksRequest request);
    }
}
