/*
 * Fetches the weekly tasks from UserApiRepo, passing the WeeklyTasksRequest through and returning
 * the repository's Observable of WeeklyTasksResult unchanged.
 */
package model;

import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.server.request.WeeklyTasksRequest;
import com.syrabex.appuser.server.result.WeeklyTasksResult;

import app.contract.WeeklyTasksContract;

import io.reactivex.Observable;

public class WeeklyTasksRepoModel implements WeeklyTasksContract.WeeklyTasksModel {

    @Override
    public Observable<WeeklyTasksResult> fetchWeeklyTasks(WeeklyTasksRequest request) {
        return UserApiRepo.get().fetchWeeklyTasks(request);
    }
}
