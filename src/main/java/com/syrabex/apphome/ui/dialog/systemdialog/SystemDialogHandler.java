/*
 * Asks the server for a list of pop-ups at most once per sign-in and shows the first entry
 * returned. setLoggedIn drives it: signing in calls the inherited handle(), and signing out clears
 * requested so the next sign-in can ask again. onHandle does nothing while signed out, after a
 * request has already gone out, or while any of the five public flags is true. Showing a pop-up
 * immediately sends its id back to the server.
 */
package com.syrabex.apphome.ui.dialog.systemdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.syrabex.apphome.R;
import com.syrabex.apphome.server.api.HomeApi;
import com.syrabex.apphome.server.result.HomeSystemDialogItemBean;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.component.dialoghandler.DialogHandler;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.ServiceApiRepo;

import java.util.Collections;
import java.util.List;

/**
 * The server's activity pop-ups of the home screen ("systemTop"): asked for once a signed-in user
 * reaches the screen, and shown only when none of the screen's own pop-ups (first login, lucky
 * draw, offer, sign-in, weekly card) has shown. Each one shown is marked on the server as seen.
 */
public class SystemDialogHandler extends DialogHandler {

    /**
     * These five flags are written from outside; any one set to true stops onHandle from sending a
     * request, and nothing in this class sets them back to false.
     */
    public boolean firstLoginShown;
    public boolean luckDrawShown;
    public boolean offRechargeShown;
    public boolean signDialogShown;
    public boolean weeklyCardShown;

    private boolean loggedIn;
    private boolean requested;
    private HomeApi api;

    public SystemDialogHandler(Activity activity) {
        super(activity);
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        // Only a sign-out clears requested, so a second setLoggedIn(true) without a sign-out in
        // between calls handle() but sends no new request.
        if (!loggedIn) {
            requested = false;
        } else {
            handle();
        }
    }

    @Override
    protected boolean onHandle() {
        if (!loggedIn || requested || firstLoginShown || luckDrawShown || offRechargeShown
                || signDialogShown || weeklyCardShown) {
            return false;
        }
        // Set before the request leaves, so another handle call while the response is pending
        // sends nothing; it stays true even when the request fails.
        requested = true;
        requestDialogs();
        // onHandle returns false on both paths; a request that goes out reports no differently
        // from a refusal.
        return false;
    }

    /**
     * The API object is created on the first request and then reused by the list request and by
     * the mark-as-seen call.
     */
    private HomeApi api() {
        if (api == null) {
            api = ServiceApiRepo.createApi(HomeApi.class);
        }
        return api;
    }

    @SuppressLint("CheckResult")
    private void requestDialogs() {
        ServiceApiRepo.process(api().requestSystemDialogList(null))
                .subscribe(this::onDialogList, this::onError);
    }

    private void onDialogList(List<HomeSystemDialogItemBean> list) {
        // A null or empty list shows nothing, and neither does a closing activity; otherwise only
        // the first entry is shown and any later ones are ignored.
        if (list == null || list.isEmpty() || activity.isFinishing()) {
            return;
        }
        show(list.get(0));
    }

    private void show(HomeSystemDialogItemBean item) {
        MyDialog.Builder builder = MyDialog.Builder.create(activity)
                .setTitle(item.getTitle())
                .setContent(item.getContent())
                .setNegativeListener(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        // Without a link the dialog offers only cancel; with a link, confirm closes it and then
        // opens the link.
        if (!TextUtils.isEmpty(item.getLinkUrl())) {
            builder.setPositiveListener(activity.getString(R.string.confirm), (dialog, which) -> {
                dialog.dismiss();
                RouteNavigator.navigateByUrlDefault(item.getLinkUrl());
            });
        }
        builder.build().show();
        // The item is marked as seen as soon as it is shown, before the user picks either button.
        markShown(item);
    }

    @SuppressLint("CheckResult")
    private void markShown(HomeSystemDialogItemBean item) {
        // The body is a JSON object with the single key id; for example, an item with id 42 is
        // sent as {"id":42}.
        String params = GsonUtil.toJson(Collections.singletonMap("id", item.getId()));
        ServiceApiRepo.processNull(api().signSystemDialogList(params))
                .subscribe(result -> {
                }, this::onError);
    }

    private void onError(Throwable throwable) {
    }
}
