/*
 * Shows the top block of the message screen: system, official and stranger entries, each a child
 * view in the binding that this class only feeds. Each update method passes a SessionMessage or a
 * count straight to the matching child, and setServerInfo hands server data to the official entry.
 * initView gives the system entry its icon and label. Clicking it opens the system message route,
 * and in dialog style it first finishes the host Activity.
 */
package com.syrabex.appmessage.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageViewTopBinding;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.server.result.ServerInfoBean;

/**
 * <pre>
 *     desc  : 消息界面更多功能的
 * </pre>
 */
public class MessageTopView extends BaseView<MessageViewTopBinding> {

    /**
     * 官方的数据
     */
    private ServerInfoBean mServerInfoBean;
    /**
     * 这个控件是否是以弹框的样式显示
     */
    private boolean isDialogStyle = false;

    public MessageTopView(Context context) {
        super(context);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // isDialogStyle is read when the tap happens, not when the listener is set, so
        // setDialogStyle may be called at any time before the click.
        mBinding.systemItem.setOnClickListener(v -> {
            if (isDialogStyle) {
                Context context = getContext();
                // Only an Activity context can be finished; with any other context nothing is
                // closed, but the route below is still opened.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
            // The same flag travels with the route as an extra, so the opened page receives the
            // style choice made here.
            ARouter.getInstance().build("/message/systemMsg").withBoolean("isDialogStyle", isDialogStyle).navigation();
        });
    }

    public void setServerInfo(ServerInfoBean serverInfoBean) {
        this.mServerInfoBean = serverInfoBean;
        mBinding.officialItem.setServerData(serverInfoBean);
    }

    public MessageTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mBinding.systemItem.setData(R.drawable.message_icon_system, R.string.message_system_information, true);
    }

    public void setDialogStyle(boolean dialogStyle) {
        isDialogStyle = dialogStyle;
    }

    /**
     * 更新官方消息
     */
    public void updateOfficialMessage(SessionMessage message) {
        mBinding.officialItem.updateOfficialMessage(message);
    }

    /**
     * 更新生人的消息
     */
    public void updateStrangerMessage(SessionMessage message) {
        mBinding.strangerItem.updateStrangerMessage(message);
    }

    public void updateStrangerMessageCount(long userCount) {
        mBinding.strangerItem.setUnReadCount(userCount);
    }

    /**
     * 更新系统的数据
     */
    public void updateSystemMessage(SessionMessage message) {
        mBinding.systemItem.updateSystemMessage(message);
    }
}
