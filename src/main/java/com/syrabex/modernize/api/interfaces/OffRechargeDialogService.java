package com.syrabex.modernize.api.interfaces;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The first-recharge offer dialog, served at "/app/matchcard/OffRechargeDialog". offerJson is the
 * JSON list of the offers; the listener, when given, hears whether the user recharged.
 */
public interface OffRechargeDialogService extends IProvider {

    void showOffRechargeDialog(Activity activity, String offerJson, int tab, int remainToken, long otherUserId,
                               OnResultListener listener);

    void dismissOffRechargeDialog(Activity activity);

    interface OnResultListener {
        void onResult(boolean recharged);
    }
}
