/*
 * Buys access to a locked photo and reports the outcome. The presence of a message id selects the
 * request type and whether a chat event is posted afterwards. The caller's index is carried
 * through to the success callback so the view can unlock the right item. A BalanceException is
 * treated as its own case, separate from other failures.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syrabex.libbase.base.exceptions.BalanceException;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.PhotoPremiumEvent;
import com.syrabex.libservice.server.request.PhotoPremiumRequest;
import com.syrabex.libservice.server.result.PhotoPremiumResult;
import com.dalrivel.rxbus.RxBus;

import contract.PhotoPremiumContract;

import model.PhotoPremiumModel;

public class PhotoPremiumPresenter extends BasePresenter<PhotoPremiumContract.View2, PhotoPremiumContract.Model> {

    public PhotoPremiumPresenter(PhotoPremiumContract.View2 view) {
        this(view, new PhotoPremiumModel());
    }

    public PhotoPremiumPresenter(PhotoPremiumContract.View2 view, PhotoPremiumContract.Model model) {
        super(view, model);
    }

    @SuppressLint("CheckResult")
    public void buyPhotoPremium(int index, long photoId, String msgId) {

        // TextUtils.isEmpty treats null and "" alike, so the request uses type 3 without a message
        // id and 4 with one.
        PhotoPremiumRequest request = TextUtils.isEmpty(msgId) ? new PhotoPremiumRequest(photoId, 3) : new PhotoPremiumRequest(photoId, 4);

        getModel().buyPhotoPremium(request)
                .compose(bindLifecycle())
                .subscribe(result -> onPremiumSuccess(index, msgId, result), this::onPremiumError);
    }

    /**
     * 解锁照片成功
     */
    private void onPremiumSuccess(int index, String msgId, PhotoPremiumResult result) throws Exception {
        // Free times are shown only when payType is 1. A chat event carrying bonus, point and the
        // message id is posted only when msgId is present.
        getView().onPhotoUnlocked(index);
        if (result.getPayType() == 1) {
            getView().showFreeTimes(result.getViewPhotoFreeTimes());
        }
        if (!TextUtils.isEmpty(msgId)) {
            PhotoPremiumEvent photoPremiumEvent = new PhotoPremiumEvent();
            photoPremiumEvent.setBonus(result.getBonus());
            photoPremiumEvent.setPoint(result.getPoint());
            photoPremiumEvent.setMsgId(msgId);
            RxBus.get().post(photoPremiumEvent, "tagUserPhotoPremiumPayChat");
        }
    }

    private void onPremiumError(Throwable throwable) throws Exception {
        // A BalanceException shows the balance prompt and skips the toast; any other error is
        // toasted with its message.
        if (throwable instanceof BalanceException) {
            getView().showBalanceNotEnough();
            return;
        }
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
