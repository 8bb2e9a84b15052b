/*
 * Completes a user profile. It can upload a cover image on its own, or collect profile fields from
 * the view, optionally upload an avatar, and submit everything in one chain. submitUserInfo checks
 * the nickname first and returns without a request when it is empty. Otherwise it adds only the
 * fields the view filled, then runs the avatar upload and the submit in sequence, so the uploaded
 * URL joins the same builder before build. On success the returned user is stored through the
 * model. Any failure, including a failed upload, ends as a toast with the exception message.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syrabex.appuser.R;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CompleteInfoRequest;
import com.syrabex.libservice.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import app.contract.CompleteInfoContract;

import model.CompleteInfoModel;

public class UserInfoCompletePresenter extends BasePresenter<CompleteInfoContract.CompleteInfoView, CompleteInfoContract.CompleteInfoApi> {

    public UserInfoCompletePresenter(CompleteInfoContract.CompleteInfoView view) {
        this(view, new CompleteInfoModel());
    }

    @SuppressLint("CheckResult")
    public void uploadCoverImage(String coverURL) {
        // The file is uploaded under /cover. The URL shown later is read from this same
        // UploadFileInfo, not from the UploadResult.
        UploadFileInfo uploadFileInfo = new UploadFileInfo(coverURL, "/cover");
        VideoNameGenerator.getInstance()
                .upload(uploadFileInfo)
                .compose(this.bindToLifecycle())
                .map(result -> {
                    // An unsuccessful result becomes an error, so it reaches onUploadError instead
                    // of the success handler.
                    if (!result.isSuccess()) {
                        throw new IllegalStateException("Upload failed");
                    }
                    return result;
                })
                .subscribe(((fileInfo) -> {
                    onCoverUploaded(uploadFileInfo, fileInfo);
                }), this::onUploadError);
    }

    /**
     * 保存用户信息
     */
    @SuppressLint("CheckResult")
    public void submitUserInfo(String avatar) {
        // userId and token come from the stored session, not from the view.
        CompleteInfoRequest.Builder builder = new CompleteInfoRequest.Builder()
                .userId(UserUtil.getUserId())
                .token(UserUtil.getToken());

        //昵称
        String nickname = ((CompleteInfoContract.CompleteInfoView) getView()).getNickName();
        // An empty nickname stops here: the hint string goes to the view through showGender, and
        // no loading or request starts.
        if (TUtils.isEmpty(nickname)) {
            ((CompleteInfoContract.CompleteInfoView) getView()).showGender(R.string.service_hint_fill_nickname);
            return;
        }
        builder.nickname(nickname);

        //生日时间戳
        if (((CompleteInfoContract.CompleteInfoView) getView()).getBirthTimestamp() != 0) {
            // A timestamp of 0 counts as unset, so birth is left out of the request.
            builder.birth(((CompleteInfoContract.CompleteInfoView) getView()).getBirthTimestamp());
        }

        //国家
        String country = ((CompleteInfoContract.CompleteInfoView) getView()).getBirthday();
        // Null and empty both leave country unset.
        if (country != null && !country.isEmpty()) {
            builder.country(country);
        }

        //性别
        if (((CompleteInfoContract.CompleteInfoView) getView()).getGender() != 0) {
            // A gender of 0 counts as unset.
            builder.sex(((CompleteInfoContract.CompleteInfoView) getView()).getGender());
        }

        //签名
        String userLocation = ((CompleteInfoContract.CompleteInfoView) getView()).getLocation();
        if (userLocation != null && !userLocation.isEmpty()) {
            builder.sign(userLocation);
        }

        //职业
        Integer optionalAge = ((CompleteInfoContract.CompleteInfoView) getView()).getOptionalAge();
        if (optionalAge != null) {
            // The Integer is sent as its decimal string, so 3 becomes "3"; null leaves profession
            // unset.
            builder.profession(String.valueOf(optionalAge));
        }

        //第二语言
        String signature = ((CompleteInfoContract.CompleteInfoView) getView()).getSignature();
        // Only null is skipped here, so an empty string is still sent as secondLanguage.
        if (signature != null) {
            builder.secondLanguage(signature);
        }

        ((CompleteInfoContract.CompleteInfoView) getView()).iBaseViewShowLoading();
        // The empty seed string only starts the chain, so the avatar step runs on subscription
        // inside the stream; the value itself is never used.
        Observable.just("")
                .doOnSubscribe(this::onSubmitStart)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        // No avatar yields an empty string, which the next step reads as no new
                        // head URL.
                        if (TextUtils.isEmpty(avatar)) {
                            return Observable.just("");
                        } else {
                            UploadFileInfo uploadFileInfo = new UploadFileInfo(avatar, "/cover");
                            return VideoNameGenerator.getInstance()
                                    .upload(uploadFileInfo)
                                    .compose(bindToLifecycle())
                                    .map(new Function<UploadResult, String>() {
                                        @Override
                                        public String apply(@NonNull UploadResult fileInfo) throws Exception {
                                            if (!fileInfo.isSuccess()) {
                                                throw new IllegalStateException("Upload failed");
                                            }
                                            // Emits the URL from UploadFileInfo only after the
                                            // upload reports success; a failed upload throws, and
                                            // submitInfo is never called.
                                            return uploadFileInfo.getUrl();
                                        }
                                    });
                        }
                    }
                })
                .flatMap(new Function<String, ObservableSource<UserBean>>() {
                    @Override
                    public ObservableSource<UserBean> apply(@NonNull String photoUrl) throws Exception {
                        // The builder is built only here, after the upload step, so headUrl is set
                        // before build; an empty URL leaves headUrl out.
                        if (!TextUtils.isEmpty(photoUrl)) {
                            builder.headUrl(photoUrl);
                        }
                        return getModel().submitInfo(builder.build());
                    }
                })
                .doFinally(this::onSubmitFinish)
                .compose(RxUtil.applyScheduler())
                .compose(bindToLifecycle())
                .subscribe(this::onInfoSaved, this::onSubmitError);
    }

    /**
     * Shows loading when the chain is subscribed. submitUserInfo also shows it just before
     * subscribing, and doFinally hides it after success or error.
     */
    private void onSubmitStart(Disposable disposable) throws Exception {
        ((CompleteInfoContract.CompleteInfoView) getView()).iBaseViewShowLoading();
    }

    private void onSubmitFinish() throws Exception {
        ((CompleteInfoContract.CompleteInfoView) getView()).iBaseViewHideLoading();
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        ((CompleteInfoContract.CompleteInfoView) getView()).iBaseViewShowToast(throwable.getMessage());
    }

    /**
     * The returned user is saved through the model first, then the view's showAge is called with
     * 0.
     */
    private void onInfoSaved(UserBean userBean) throws Exception {
        UserBean user = userBean;
        getModel().saveUser(user);

        ((CompleteInfoContract.CompleteInfoView) getView()).showAge(0);
    }

    /**
     * Passes the URL held by the UploadFileInfo to the view's showNickName; the UploadResult is
     * only used to check success.
     */
    private void onCoverUploaded(UploadFileInfo uploadFileInfo, UploadResult fileInfo) throws Exception {
        ((CompleteInfoContract.CompleteInfoView) getView()).showNickName(uploadFileInfo.getUrl());
    }

    private void onUploadError(Throwable throwable) throws Exception {
        ((CompleteInfoContract.CompleteInfoView) getView()).iBaseViewShowToast(throwable.getMessage());
    }

    /**
     * Lets a different CompleteInfoApi be supplied; the one-argument constructor delegates here
     * with CompleteInfoModel.
     */
    public UserInfoCompletePresenter(CompleteInfoContract.CompleteInfoView view, CompleteInfoContract.CompleteInfoApi presenter) {
        super(view, presenter);
    }
}
