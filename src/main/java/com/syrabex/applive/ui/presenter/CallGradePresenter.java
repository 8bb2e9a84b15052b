package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.R;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libservice.manager.language.LanguageManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.request.CallGradeRequest;

import java.util.List;

import app.mvp.contract.CallGradeContract;
import model.CallGradeModelImpl;

/**
 * The call result page: the finished call from the server, the call labels (server texts of
 * type 6) and sending the user's grade.
 */
@SuppressLint("CheckResult")
public class CallGradePresenter extends BasePresenter<CallGradeContract.CallGradeView, CallGradeContract.CallGradeModel> {

    /** The text type of the call labels. */
    private static final int LABEL_TYPE = 6;

    public CallGradePresenter(CallGradeContract.CallGradeView view) {
        super(view, new CallGradeModelImpl());
    }

    public void queryCallResult(long callId) {
        getModel().queryGradeResult(callId)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().showGradeResult(result), e -> getView().iBaseViewShowToast(e.getMessage()));
    }

    /**
     * The labels stored on the device; when none are stored yet, the server's text pack is
     * stored first.
     */
    public void loadLabels() {
        List<LanguageBean> labels = LanguageManager.getInstance().getLanguageList(LABEL_TYPE);
        if (!labels.isEmpty()) {
            getView().showLanguages(labels);
            return;
        }
        ServiceApiRepo.get().languagePag(null)
                .compose(bindToLifecycle())
                .subscribe(pack -> {
                    LanguageManager.getInstance().syncFromPagResult(pack);
                    getView().showLanguages(LanguageManager.getInstance().getLanguageList(LABEL_TYPE));
                }, e -> getView().iBaseViewShowToast(e.getMessage()));
    }

    /**
     * Sends the grade (1 to 5) with the chosen label codes; without a grade the user is asked for one.
     */
    public void sendGrade(long callId, long otherId, int grade, List<Integer> labels) {
        if (grade < 1) {
            getView().showGradeTip(BaseApplication.getInstance().getString(R.string.live_call_grade_choose));
            return;
        }
        getView().iBaseViewShowLoading();
        getModel().sendGrade(new CallGradeRequest(callId, otherId, grade, labels))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    getView().iBaseViewHideLoading();
                    getView().onGradeSuccess();
                }, e -> {
                    getView().iBaseViewHideLoading();
                    getView().showGradeTip(e.getMessage());
                });
    }

    /** The user leaves the page without grading the call. */
    public void closeGrade() {
        getView().onGradeClosed();
    }
}
