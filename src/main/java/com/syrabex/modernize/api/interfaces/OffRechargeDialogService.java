package com.syrabex.modernize.api.interfaces;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The first-recharge offer dialog, served at "/app/matchcard/OffRechargeDialog". offerJson is the
 * JSON list of the offers; the listener, when given, hears the position of the offer the user
 * chose to buy.
 */
public interface OffRechargeDialogService extends IProvider {

    void showOffRechargeDialog(Activity activity, String offerJson, int tab, int remainToken, long otherUserId,
                               Function1<Integer, Unit> listener);

    void dismissOffRechargeDialog(Activity activity);
}
