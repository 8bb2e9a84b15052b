/*
 * Completes a new user's profile and pre-fills their avatar. loadUnComplete fetches a stored head
 * URL for display. completeInfo takes one of two paths. A built-in default avatar is submitted
 * directly. Any other image is first uploaded, and its resulting URL is written into the same
 * request object before submission. Both paths end in onCompleteSuccess, which logs analytics,
 * saves the user and notifies the view. Because the request is mutated during upload, callers
 * should not reuse it expecting the original head URL.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CompleteInfoRequest;
import com.syrabex.libservice.utils.CallStatsUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

import contract.CompleteInfoContract;

import model.CompleteInfoModel;

public class CompleteInfoPresenter extends BasePresenter<CompleteInfoContract.View2, CompleteInfoContract.Model> {

    /**
     * Tag passed to bindTag() only on the default-avatar path of completeInfo.
     */
    public static final String UN_COMPLETE_TAG = "rxUnComplete";

    public CompleteInfoPresenter(CompleteInfoContract.View2 view) {
        this(view, new CompleteInfoModel());
    }

    public CompleteInfoPresenter(CompleteInfoContract.View2 view, CompleteInfoContract.Model model) {
        super(view, model);
    }

    /**
     * Failures are dropped by ignoreError and empty results by onHeadUrlLoaded, so the view
     * changes only when a non-empty URL arrives.
     */
    @SuppressLint("CheckResult")
    public void loadUnComplete() {
        getModel().loadHeadUrl()
                .compose(bindLifecycle())
                .subscribe(this::onHeadUrlLoaded, CompleteInfoPresenter::ignoreError);
    }

    @SuppressLint("CheckResult")
    public void completeInfo(CompleteInfoRequest request) {
        getView().iBaseViewShowLoading();
        // 默认图不需要上传，只有相册中自己选择的图片需要上传
        if ("/defaultHeadUrl/man.png".equals(request.getHeadUrl()) || "/defaultHeadUrl/women.png".equals(request.getHeadUrl())) {
            // This path has no upload step and no doFinally, so onCompleteSuccess and
            // onUnCompleteError each hide the loading indicator themselves.
            getModel().completeInfo(request)
                            .compose(bindTag(UN_COMPLETE_TAG))
                            .compose(bindLifecycle())
                            .subscribe(
                                    this::onCompleteSuccess,
                                    this::onUnCompleteError);
            return;
        }
        // Observable.just seeds a one-item chain so the steps run in order: upload the local
        // image, turn the complete result into its URL, write that URL into the request, then call
        // completeInfo. doFinally hides loading after success, error or disposal.
        Observable.just("")
                .doOnSubscribe(CompleteInfoPresenter.this::showLoadingOnSubscribe)
                .flatMap((String unused) -> uploadHeadImage(request, unused))
                .flatMap((String headUrl) -> updateHeadUrl(request, headUrl))
                .doFinally(CompleteInfoPresenter.this::hideLoadingDone)
                .compose(RxUtil.applyScheduler())
                .compose(bindLifecycle())
                .subscribe(
                        CompleteInfoPresenter.this::onCompleteSuccess,
                        CompleteInfoPresenter.this::onCompleteError);
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void hideLoadingDone() throws Exception {
        getView().iBaseViewHideLoading();

    }

    /**
     * The image at the request's head URL is uploaded under "/cover". Results whose isComplete()
     * is false are dropped, so if no complete result arrives the chain ends without calling
     * completeInfo.
     */
    private ObservableSource<String> uploadHeadImage(CompleteInfoRequest request, String unUsed) throws Exception {
        UploadFileInfo uploadFileInfo = new UploadFileInfo(request.getHeadUrl(), "/cover");
        return VideoNameGenerator.getInstance().upload(uploadFileInfo)
                .compose(bindLifecycle())
                .filter(UploadResult::isComplete)
                .map(ret -> getUploadUrl(uploadFileInfo, ret));
    }

    /**
     * The upload result is not read; the returned URL is taken from the UploadFileInfo that was
     * uploaded.
     */
    private static String getUploadUrl(UploadFileInfo uploadFileInfo, UploadResult ret) throws Exception {
        return uploadFileInfo.getUrl();
    }

    /**
     * A null or empty URL leaves the request's current head URL unchanged before the profile is
     * submitted.
     */
    private ObservableSource<UserBean> updateHeadUrl(CompleteInfoRequest request, String headUrl) throws Exception {
        if (!TextUtils.isEmpty(headUrl)) {
            request.setHeadUrl(headUrl);
        }
        return getModel().completeInfo(request);
    }

    /**
     * Shared by both completion paths. When getSex() is 1 it logs "register_female" and records it
     * in call stats. It then logs "account_activated" in every case, saves the user and passes it
     * to the view.
     */
    private void onCompleteSuccess(UserBean userBean) {
        getView().iBaseViewHideLoading();
        if (userBean.getSex() == 1) {
            AnalyticsManager.getInstance().logEventName("register_female");
            CallStatsUtils.recordFemaleRegister();
        }
        AnalyticsManager.getInstance().logEventName("account_activated");
        getModel().saveUser(userBean);
        getView().showCompleteSuccess(userBean);
    }

    private void onCompleteError(Throwable throwable) throws Exception {
        getView().showCompleteError(throwable);
    }

    private void onHeadUrlLoaded(String headUrl) throws Exception {
        if (headUrl == null || headUrl.isEmpty()) {
            return;
        }
        getView().showHeadUrl(headUrl);
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Hides loading explicitly because the default-avatar path has no doFinally, unlike the path
     * that ends in onCompleteError.
     */
    private void onUnCompleteError(Throwable throwable) throws Exception {
        getView().iBaseViewHideLoading();
        getView().showCompleteError(throwable);
    }
}
