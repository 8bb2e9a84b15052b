/*
 * Drives a user profile screen: following, blocking, photos, gifts, language labels and visitor
 * records, each through its own model request passed through the shared transformer. The profile
 * shown is the view's getProfileUserId, compared with UserUtil's current user id to choose the
 * request form. Follow and block share the relation request and differ only in option codes.
 * Follow, block and photo upload show and hide a loading indicator, while the loaders only report
 * results or toasts. Failures of gift-list loading and visitor recording are dropped without
 * notice.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.R;
import com.syrabex.appuser.server.request.GiftListDetailRequest;
import com.syrabex.appuser.server.request.VisitorRecordRequest;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.manager.language.LanguageManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadResult;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.PhotoUploadRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.request.UserLabelsRequest;
import com.syrabex.libservice.server.request.UserPhotoDeleteRequest;
import com.syrabex.libservice.server.request.UserPhotoQueryRequest;
import com.syrabex.libservice.server.result.UserLabelsResult;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import app.contract.UserProfileContract;

import java.util.ArrayList;
import java.util.List;

import model.UserProfileModel;

public class UserHomePresenter extends BasePresenter<UserProfileContract.UserProfileView, UserProfileContract.UserProfileApi> {

    public UserHomePresenter(UserProfileContract.UserProfileView view) {
        super(view, new UserProfileModel());
    }

    @SuppressLint("CheckResult")
    public void setFollowState(long userId, boolean state) {
        getView().iBaseViewShowLoading();
        UpdateRelationRequest request = new UpdateRelationRequest();
        request.setUserId(UserUtil.getUserId());
        request.setOtherId(userId);
        // state true sends option 0 and false sends 1; the same success toast appears for both.
        request.setRelationOption(state ? 0 : 1);
        getModel().updateRelation(request)
                .compose(getTransformer())
                .doFinally(this::onRequestFinish)
                .subscribe(result -> onFollowSuccess(state, userId, result), this::onFollowError);
    }

    @SuppressLint("CheckResult")
    public void setBlockState(long userId, boolean isBlock) {
        getView().iBaseViewShowLoading();
        UpdateRelationRequest request = new UpdateRelationRequest();
        request.setUserId(UserUtil.getUserId());
        request.setOtherId(userId);
        // Blocking sends option 3 and unblocking sends 2. fromType 16 is added only when blocking
        // while PartyManager reports being in a party, so an unblock never carries it.
        request.setRelationOption(isBlock ? 3 : 2);
        if (PartyManager.getInstance().isInParty() && isBlock) {
            request.setFromType(16);
        }
        getModel().updateRelation(request)
                .compose(getTransformer())
                .doFinally(this::onBlockFinish)
                .subscribe(result -> onBlockSuccess(isBlock, result), this::onBlockError);
    }

    @SuppressLint("CheckResult")
    public void deletePhoto(UserPhotoBean bean) {
        // No loading indicator here; on success the bean that was passed in, not a server copy,
        // goes back to showPhotoDeleted.
        getModel().deletePhoto(new UserPhotoDeleteRequest(bean.getPhotoId()))
                .compose(getTransformer())
                .subscribe(result -> onPhotoDeleted(bean, result), this::onDeleteError);
    }

    @SuppressLint("CheckResult")
    public void loadUserHome() {
        // The target id is read from the view each time this runs.
        long userId = getView().getProfileUserId();
        UserHomeRequest request;
        // Viewing one's own profile sends the three-argument request; anyone else's profile sends
        // both ids.
        if (userId == UserUtil.getUserId()) {
            request = new UserHomeRequest(userId, 1, UserUtil.getToken());
        } else {
            request = new UserHomeRequest(UserUtil.getUserId(), userId, 1, UserUtil.getToken());
            // A stored call source of 3 maps to sourceType 1 and 4 maps to 2. Any other value,
            // including the default 0 when nothing is stored, leaves sourceType unset.
            int sourceType = KVUtil.get("baseTagCallSource", 0);
            if (sourceType == 3) {
                request.setSourceType(1);
            } else if (sourceType == 4) {
                request.setSourceType(2);
            }
        }

        getModel().fetchUserHome(request)
                .compose(getTransformer())
                .subscribe(this::onHomeLoaded, this::onHomeError);
    }

    @SuppressLint("CheckResult")
    public void loadGiftList(long userId) {
        getModel().fetchGiftList(new GiftListDetailRequest(userId))
                .compose(getTransformer())
                .subscribe(this::onGiftsLoaded, UserHomePresenter::ignoreGiftError);
    }

    @SuppressLint("CheckResult")
    public void loadUserLabels(long userId) {
        getModel().fetchUserLabels(new UserLabelsRequest(userId))
                .compose(getTransformer())
                .subscribe(this::onLabelsLoaded, this::onLabelsError);
    }

    @SuppressLint("CheckResult")
    public void loadUserPhotos(long userId) {
        getModel().fetchPhotos(new UserPhotoQueryRequest(userId))
                .compose(getTransformer())
                .subscribe(this::onPhotosLoaded, this::onPhotosError);
    }

    @SuppressLint("CheckResult")
    public void uploadPhoto(String url) {
        UploadFileInfo info = new UploadFileInfo(url, "/user/photo");
        VideoNameGenerator.getInstance()
                .upload(info)
                .filter(UploadResult::isComplete)
                .map(r -> extractPhotoPath(info, r))
                .flatMap(this::requestPhotoUpload)
                .doFinally(this::onUploadFinish)
                .doOnSubscribe(this::onUploadStart)
                .compose(getTransformer())
                .subscribe(this::onPhotoUploaded, this::onUploadError);
    }

    @SuppressLint("CheckResult")
    public void recordVisitor(long otherId) {
        VisitorRecordRequest request = new VisitorRecordRequest(otherId);
        getModel().recordVisitor(request)
                .compose(getTransformer())
                .subscribe(UserHomePresenter::ignoreVisitorResult, UserHomePresenter::ignoreVisitorError);
    }

    private void onRequestFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onFollowSuccess(boolean isFollow, long userId, NullResult r) throws Exception {
        getView().iBaseViewShowToast(R.string.live_call_follow_success);
        getView().showRelationChanged(isFollow);
        if (!isFollow) {
            // The RxBus post under tagPartyFollowSuccess goes out only when isFollow is false,
            // that is, after the option-1 request from setFollowState.
            RxBus.get().post(userId, "tagPartyFollowSuccess");
        }
    }

    private void onFollowError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }

    private void onBlockSuccess(boolean isBlock, NullResult r) throws Exception {
        getView().showRelationState(isBlock);
    }

    private void onBlockError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }

    /**
     * The block flow hides loading through this hook rather than through onRequestFinish.
     */
    private void onBlockFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onPhotoDeleted(UserPhotoBean bean, NullResult r) throws Exception {
        getView().showPhotoDeleted(bean);
    }

    private void onDeleteError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }

    private void onHomeLoaded(UserOtherBean bean) throws Exception {
        getView().showUserHome(bean);
    }

    private void onHomeError(Throwable e) throws Exception {
        if (e instanceof ServerException) {
            int code = ((ServerException) e).getCode();
            // For these two server codes the view only hides its loading state
            if (code == 1000102 || code == 1000110) {
                getView().hideLoading();
            } else {
                getView().iBaseViewShowToast(e.getMessage());
                getView().showError(e);
            }
        } else {
            // Any non-server error gets the same toast and showError as an unlisted server code.
            getView().iBaseViewShowToast(e.getMessage());
            getView().showError(e);
        }
    }

    private void onGiftsLoaded(List list) throws Exception {
        getView().showGiftList(list);
    }

    private static void ignoreGiftError(Throwable e) throws Exception {
    }

    private void onLabelsLoaded(List list) throws Exception {
        // An empty list returns early and leaves the view's languages as they were.
        if (ListUtil.isEmpty(list)) {
            return;
        }

        List<LanguageBean> languages = new ArrayList<>();
        List<Long> scores = new ArrayList<>();
        // The raw list is cast to UserLabelsResult. Each label is looked up as a type-6 language,
        // and a label with no match is skipped along with its score, so the two lists stay
        // index-aligned.
        for (UserLabelsResult r : (List<UserLabelsResult>) list) {
            LanguageBean bean = LanguageManager.getInstance().getLanguageBean(6, (int) r.getLabel());
            if (bean != null) {
                languages.add(bean);
                scores.add(r.getScore());
            }
        }

        // This guard returns when no label matched. For three labels with one unknown, two
        // languages and two scores reach the view; if all are unknown, nothing does.
        if (ListUtil.isEmpty(languages) || ListUtil.isEmpty(scores) || languages.size() != scores.size()) {
            return;
        }

        getView().showLanguages(languages, scores);
    }

    private void onLabelsError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }

    private void onPhotosLoaded(List list) throws Exception {
        getView().showPhotos(list);
    }

    private void onPhotosError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }

    private static String extractPhotoPath(UploadFileInfo info, UploadResult result) throws Exception {
        // The result argument is not read; the path is the one given to uploadPhoto.
        return info.getFilePath();
    }

    private ObservableSource<UserPhotoBean> requestPhotoUpload(String path) throws Exception {
        return getModel().uploadPhoto(new PhotoUploadRequest(path));
    }

    private void onUploadFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onUploadStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onPhotoUploaded(UserPhotoBean bean) throws Exception {
        getView().showPhoto(bean);
    }

    private void onUploadError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }

    private static void ignoreVisitorResult(NullResult r) throws Exception {
    }

    private static void ignoreVisitorError(Throwable e) throws Exception {
    }
}
