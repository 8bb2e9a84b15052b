/*
 * Builds, in code, a horizontal dark translucent bar with a hidden avatar and a line of text for
 * the overlay window of CallWaitingFloatWindowService. While it is attached to a window it listens
 * on the bus. A tag_live_user_online event shows that user's avatar and nickname. A
 * tagCallWaitingDisconnect event stops the service, whose onDestroy removes this view and so ends
 * the subscription.
 */
package com.syrabex.applive.component.floatwindow.call;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.applive.R;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

/**
 * The small floating window of an anchor waiting for calls outside the call page: it names the
 * last user who came online, and closes its window when the server ends the waiting.
 */
public class CallWaitingSmallView extends LinearLayout {

    private final ImageView imgAvatar;

    private final TextView tvContent;

    public CallWaitingSmallView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = SizeUtils.dp2px(8);
        setPadding(padding, padding, padding, padding);
        // ARGB black with alpha 0xCC, about 80% opaque.
        setBackgroundColor(0xCC000000);
        imgAvatar = new ImageView(context);
        int size = SizeUtils.dp2px(32);
        addView(imgAvatar, new LayoutParams(size, size));
        // Hidden until the first online user arrives, so the bar starts with the text alone.
        imgAvatar.setVisibility(GONE);
        tvContent = new TextView(context);
        tvContent.setTextColor(0xFFFFFFFF);
        tvContent.setPaddingRelative(padding, 0, 0, 0);
        tvContent.setText(R.string.live_call_waiting_small);
        addView(tvContent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach ties the subscription to the window,
        // so a removed view receives no further events.
        RxBus.get().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.get().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_live_user_online")
    public void onLiveUserOnline(UserBean userBean) {
        // A null user leaves the current avatar and text unchanged; each non-null user replaces
        // the one shown before.
        if (userBean == null) {
            return;
        }
        imgAvatar.setVisibility(VISIBLE);
        ImageLoader.loadAvatar(imgAvatar, userBean.getHeadUrl(), userBean.getSex());
        tvContent.setText(getContext().getString(R.string.live_call_waiting_user_online, userBean.getNickname()));
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallWaitingDisconnect")
    public void onCallWaitingDisconnect(String message) {
        // The message is ignored. Stopping the service makes its onDestroy remove this view from
        // the window.
        getContext().stopService(new Intent(getContext(), CallWaitingFloatWindowService.class));
    }
}
