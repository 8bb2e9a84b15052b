package listener;

import com.syrabex.libservice.server.result.CallMatchBean;

/**
 * The prepare screen's events: loaded, timed out, recommend offer, hang up and pick up.
 */
public interface CallPrepareListener {
    void onLoadComplete();

    void onTimeout();

    void onRecommendUser();

    void onCallRecommend(CallMatchBean callMatchBean);

    void onClose();

    void onPickUp();
}
