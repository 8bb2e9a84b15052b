/*
 * Prepares and starts a party room, loads its backgrounds, config and entry games, and uploads a
 * cover picture. Starting first prepares the party manager, then sends a start command to the
 * model for each call-state emission and shows a loading view around the request. Success enters
 * the party and notifies listeners. Failure clears the party, and it also resets the call state
 * unless the error is a CallException. The cover upload chains a file upload, the photo
 * registration API and the view, with its own loading view. The loaders for backgrounds, config
 * and games pass their results to the view.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.exceptions.CallException;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.UploadState;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.entity.PartyConfigBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.request.GameListRequest;
import com.syrabex.libservice.server.request.PartyCmdRequest;
import com.syrabex.libservice.server.request.PhotoUploadRequest;
import com.syrabex.libservice.server.result.PartyStartResult;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import listener.PartyListener;

import app.mvp.contract.PartyRoomContract;

import model.PartyRoomModelImpl;

public class PartyStartPresenter extends BasePresenter<PartyRoomContract.PartyRoomView, PartyRoomContract.PartyRoomModel> {

    public PartyStartPresenter(PartyRoomContract.PartyRoomView view) {
        super(view, new PartyRoomModelImpl());
    }

    public PartyStartPresenter(PartyRoomContract.PartyRoomView view, PartyRoomContract.PartyRoomModel model) {
        super(view, model);
    }

    @SuppressLint("CheckResult")
    public void startParty(int partyType, long ownerId, long partyId, int car) {
        // Runs before the state request is even subscribed, so the manager is prepared whether or
        // not the start succeeds. onPartyStartError clears it again on failure.
        PartyManager.getInstance().prepareParty();
        // acceptStart lets every state value through, so each value from requestState produces one
        // start command through flatMap. doFinally hides the loading view on success, error or
        // disposal.
        CallStateManager.getInstance()
                .requestState()
                .compose(bindToLifecycle())
                .filter(PartyStartPresenter::acceptStart)
                .doOnSubscribe(this::showStartLoading)
                .flatMap(success -> createPartyStart(partyType, ownerId, partyId, car, success))
                .doFinally(this::hideStartLoading)
                .subscribe(this::onPartyStarted, this::onPartyStartError);
    }

    @SuppressLint("CheckResult")
    public void loadParties() {
        getModel().queryBackgrounds()
                .compose(bindToLifecycle())
                .subscribe(this::onPartyMembersLoaded, this::onPartyListError);
    }

    /**
     * 加载派对配置
     */
    @SuppressLint("CheckResult")
    public void loadPartyConfig() {
        getModel().queryPartyConfig()
                .compose(bindToLifecycle())
                .subscribe(this::showPartyConfig, this::onPartyConfigError);
    }

    @SuppressLint("CheckResult")
    public void loadEnterGames() {
        // A failed game query shows an empty list instead of a message, so the view always
        // receives a list.
        getModel().queryGames(GameListRequest.PARTY_ENTER)
                .compose(bindToLifecycle())
                .subscribe(this::showEnterGames, this::showEmptyGames);
    }

    @SuppressLint("CheckResult")
    public void uploadCover(String filePath) {
        // The remote path is read from this file info after the upload finishes, not from the
        // upload state, so this object must be the one passed to upload.
        final UploadFileInfo fileInfo = new UploadFileInfo(filePath, "/cover/party");
        // Only finished upload states pass the filter, so progress states are dropped and the
        // photo request follows a completed upload.
        VideoNameGenerator.getInstance()
                .upload(fileInfo)
                .filter(UploadState::isFinished)
                .map(op -> PartyStartPresenter.getCoverUrl(fileInfo, op))
                .flatMap(PartyStartPresenter::uploadUserPhoto2)
                .doOnSubscribe(this::showUploadLoading)
                .doFinally(this::hideUploadLoading)
                .compose(bindToLifecycle())
                .subscribe(this::showUserPhoto, this::onCoverUploadError);
    }

    private void onCoverUploadError(Throwable e) throws Exception {
        e.printStackTrace();
        getView().iBaseViewShowToast(e.getMessage());
    }

    /**
     * The op argument is not read. The path comes from fileInfo.
     */
    private static String getCoverUrl(UploadFileInfo fileInfo, UploadState op) throws Exception {
        return fileInfo.getRemotePath();
    }

    private static ObservableSource<UserPhotoBean> uploadUserPhoto2(String filePath) throws Exception {
        return InfoApiRepo.get().uploadUserPhoto(new PhotoUploadRequest(filePath, 4));
    }

    private void showUploadLoading(Disposable d) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void hideUploadLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void showUserPhoto(UserPhotoBean bean) throws Exception {
        getView().showCoverPhoto(bean);
    }

    private static boolean acceptStart(Boolean b) throws Exception {
        return true;
    }

    private void showStartLoading(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    /**
     * The boolean from the call state is not read. The owner and party ids are sent as decimal
     * strings.
     */
    private ObservableSource<PartyStartResult> createPartyStart(int partyType, long ownerId, long partyId, int car, Boolean b) throws Exception {
        PartyCmdRequest request = PartyCmdRequest.createPartyStartRequest(partyType, String.valueOf(ownerId),
                String.valueOf(partyId), car);
        return getModel().sendPartyCmd(request, PartyStartResult.class);
    }

    private void hideStartLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }

    /**
     * The party manager enters the room with the server's party id, token, channel, car and party
     * type. After that, the view's onRoomEnd runs and each registered listener gets onJoinSuccess.
     */
    private void onPartyStarted(PartyStartResult result) throws Exception {
        PartyManager.getInstance().enterParty(result.getPartyId(), result.getAgoraToken(), result.getChannelId(), result.getCar(),
                result.getPartyType());
        getView().onRoomEnd();
        for (PartyListener callback : PartyManager.getInstance().getListeners()) {
            callback.onJoinSuccess();
        }
    }

    /**
     * The view gets the error message and onRoomLeft. A CallException keeps the call state as it
     * is, any other error resets it, and the party prepared in startParty is cleared in every
     * case.
     */
    private void onPartyStartError(Throwable e) throws Exception {
        e.printStackTrace();
        getView().iBaseViewShowToast(e.getMessage());
        getView().onRoomLeft();
        //CallException 时不重置通话状态
        if (!(e instanceof CallException)) {
            CallStateManager.getInstance()
                    .reset();
        }
        PartyManager.getInstance()
                .clearParty();
    }

    private void onPartyMembersLoaded(List partySources) throws Exception {
        // An empty result returns without calling the view. Load errors are ignored by
        // onPartyListError.
        if (ListUtil.isEmpty(partySources)) return;
        getView().showBackgrounds(partySources);
    }

    private void onPartyListError(Throwable e) throws Exception {

    }

    private void onPartyConfigError(Throwable e) throws Exception {
        e.printStackTrace();
        getView().iBaseViewShowToast(e.getMessage());
    }

    private void showPartyConfig(PartyConfigBean bean) throws Exception {
        getView().showPartyConfig(bean);
    }

    private void showEnterGames(List gameConfigBeans) throws Exception {
        getView().showGames(gameConfigBeans);
    }

    private void showEmptyGames(Throwable e) throws Exception {
        getView().showGames(new ArrayList<>());
    }
}
