/*
 * Keeps at most one offer dialog per screen: showing first closes that screen's current dialog,
 * then parses the offers and records the new dialog so a later dismiss can find it.
 */
package com.syrabex.mobile.ui.offrechargedialog;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.modernize.api.interfaces.OffRechargeDialogService;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows and closes the limited-time recharge offer dialog of a screen; one dialog per screen.
 */
@Route(path = "/app/matchcard/OffRechargeDialog")
public class OffRechargeDialogServiceImpl implements OffRechargeDialogService {

    /**
     * Weak keys let a destroyed screen's entry be dropped, and the weak value lets the dialog
     * itself be collected, so a lookup may find nothing.
     */
    private final Map<Activity, WeakReference<OffRechargeDialog>> dialogs = new WeakHashMap<>();

    /**
     * index is the position of the offer to show in the list (the first when out of range).
     */
    @Override
    public void showOffRechargeDialog(Activity activity, String offerJson, int tab, int index, long otherUserId,
                                      Function1<Integer, Unit> listener) {
        dismissOffRechargeDialog(activity);
        List<OffRechargeBean> offers = GsonUtil.fromJsonArray(offerJson, OffRechargeBean.class);
        // On an empty or unparsable list, or a finishing screen, nothing new is shown, though the
        // old dialog has already been closed.
        if (offers == null || offers.isEmpty() || activity.isFinishing()) {
            return;
        }
        // The dialog clamps index into the list: with three offers, -1 shows the first and 5 shows
        // the third.
        OffRechargeDialog dialog = new OffRechargeDialog(activity, offers, index, listener);
        dialogs.put(activity, new WeakReference<>(dialog));
        dialog.show();
    }

    @Override
    public void dismissOffRechargeDialog(Activity activity) {
        WeakReference<OffRechargeDialog> ref = dialogs.remove(activity);
        OffRechargeDialog dialog = ref != null ? ref.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void init(Context context) {
    }
}
