package contract;

import com.syrabex.libservice.server.request.PhotoPremiumRequest;
import com.syrabex.libservice.server.result.PhotoPremiumResult;

import io.reactivex.Observable;
import mvp.BaseModel;
import mvp.BaseView2;

/**
 * Unlocking (buying) a premium photo of another user.
 */
public interface PhotoPremiumContract {

    interface View2 extends BaseView2 {

        /** The photo at this index is unlocked. */
        void onPhotoUnlocked(int index);

        /** Free views of premium photos left. */
        void showFreeTimes(int freeTimes);

        void showBalanceNotEnough();
    }

    interface Model extends BaseModel {

        Observable<PhotoPremiumResult> buyPhotoPremium(PhotoPremiumRequest request);
    }
}
