/*
 * Links call rating to the server. The model sends a grade either as a CallGradeRequest or as a
 * user id plus an integer grade, and fetches a call's CallResult by id for showGradeResult.
 */
package app.mvp.contract;

import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CallGradeRequest;
import com.syrabex.libservice.server.result.CallResult;

import io.reactivex.Observable;

import java.util.List;

import mvp.BaseModel;
import mvp.BaseView2;

public interface CallGradeContract {

    interface CallGradeView extends BaseView2 {

        void showLanguages(List<LanguageBean> data);

        void onGradeSuccess();

        void onGradeClosed();


        void showGradeTip(String tip);

        void showGradeResult(CallResult result);

    }

    interface CallGradeModel extends BaseModel {


        Observable<NullResult> sendGrade(CallGradeRequest request);
        /**
         * Offers an alternative to sendGrade that takes the raw user id and grade instead of a
         * request object.
         */
        Observable<NullResult> submitGrade(long userId, int grade);

        Observable<CallResult> queryGradeResult(long callId);



    }
}
