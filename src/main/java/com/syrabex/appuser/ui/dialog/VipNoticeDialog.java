/*
 * An AlertDialog with a fixed title and a single button that dismisses it; its message is supplied
 * afterwards through setNoticeBean.
 */
package com.syrabex.appuser.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.syrabex.appuser.R;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;

/**
 * Shows the VIP recharge discount notice.
 */
public class VipNoticeDialog extends AlertDialog {

    public VipNoticeDialog(Context context) {
        super(context);
        setTitle(R.string.user_vip_notice_title);
        setButton(BUTTON_POSITIVE, context.getString(R.string.i_know), (dialog, which) -> dismiss());
    }

    public void setNoticeBean(VipRechargeNoticeBean noticeBean) {
        // noticeBean must not be null; its description becomes the dialog's whole message.
        setMessage(noticeBean.getDesc());
    }
}
