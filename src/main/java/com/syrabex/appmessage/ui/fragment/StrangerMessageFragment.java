package com.syrabex.appmessage.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageFragmentStrangerListBinding;
import com.syrabex.appmessage.server.entity.SetTopUserBean;
import com.syrabex.appmessage.ui.adapter.SessionAdapter;
import com.syrabex.appmessage.ui.presenter.StrangerMessagePresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.entity.MainListBean;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;

import e3.StrangerMessageContract;

import h4.RecyclerDataLoader;
import h4.RecyclerStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import r4.SessionMessageListener;

@Route(path = "/message/strangeFragment")
public class StrangerMessageFragment extends BasePresenterFragment<MessageFragmentStrangerListBinding, StrangerMessagePresenter> implements StrangerMessageContract.IView, SessionMessageListener {

    @Autowired
    boolean isDialogStyle;
    private RecyclerDataHelper<SessionMessage> mDataHelper;
    private SessionAdapter mSessionAdapter;
    private List<SetTopUserBean> topUserBeanList;

    /**
     * 将未读消息置为已读（消息不删除）
     */
    private void cleanUnReadChat() {
        List<SessionMessage> sessions = mSessionAdapter.getData();
        if (sessions.size() == 0) {
            return;
        }
        for (SessionMessage m : sessions) {
            MessageManager.getSessionManager().clearUnreadCount("singleMessage", m.getRecipient());
        }
    }

    /**
     * 查找本地会话，返回会话所在位置
     */
    private int searchMessage(SessionMessage message) {
        List<SessionMessage> sessions = mSessionAdapter.getData();
        int size = sessions.size();
        for (int i = 0; i < size; i++) {
            SessionMessage session = sessions.get(i);
            if (session.getId() == message.getId()) {
                return i;
            }
            if (session.getRecipient() == message.getRecipient()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected int getCallSource() {
        return 32;
    }

    @Override
    protected void findView() {
        super.findView();
        MessageManager.get().registerListener(this);
        mSessionAdapter = new SessionAdapter(mContext);
        if (isDialogStyle) {
            mBinding.getRoot().setBackgroundResource(R.drawable.round_top_white_16);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.barView);
            mBinding.getRoot().setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void iViewRemoveSessionSuccess(int position) {
        mDataHelper.removeItem(position);
    }

    @Override
    public void iViewRequestUserStateListSuccess(Map<Long, MainListBean> resultList) {
        List<SessionMessage> list = mSessionAdapter.getData();
        if (list.isEmpty()) {
            return;
        }
        MainListBean result;
        int len = list.size();
        for (int i = 0; i < len; i++) {
            SessionMessage user = list.get(i);
            result = resultList.get(user.getRecipient());
            if (result != null) {
                user.setState(result.getState());
            }
        }
        mSessionAdapter.notifyDataSetChanged();
    }

    @Override
    public void iViewSuccessListSort(List<SetTopUserBean> list) {
        this.topUserBeanList = list;
        mSessionAdapter = (SessionAdapter) mDataHelper.getAdapter();
        List<SessionMessage> data = mSessionAdapter.getData();
        int i = 0;
        while (i < list.size()) {
            int j = 0;
            while (j < data.size()) {
                SessionMessage sessionMessage = data.get(j);
                if (data.get(j).getSender() != list.get(i).getUserId()) {
                    j++;
                    continue;
                }
                sessionMessage.setTopUserLabel(list.get(i).getSubscript());
                data.remove(sessionMessage);
                mSessionAdapter.notifyItemRemoved(j);
                data.add(i, sessionMessage);
                mSessionAdapter.notifyItemInserted(i);
                break;
            }
            i++;
        }
        if (data.size() == 0) {
            return;
        }
        mBinding.strangerChatRecyclerView.getRecyclerView().smoothScrollToPosition(0);
    }


    @Override
    protected void initListener() {
        //清除未读消息
        mBinding.barView.setRightImage(R.drawable.message_clean_stranger_chat);
        mBinding.barView.setRightListener(v -> {
            MyDialog.Builder.create(mContext).setCancelable(false).setContent(getString(R.string.message_ignore_chat))
                    .setPositiveListener(getString(R.string.confirm), (dialog, which) -> {
                        cleanUnReadChat();
                        dialog.dismiss();

                    }).setNegativeListener((dialog, which) -> dialog.dismiss()).build().show();
            HcTracker.get().trackClick(this, "have_read");
        });

        mSessionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SessionMessage session = mSessionAdapter.getItem(position);
            if (session == null) {
                return;
            }
            if (view.getId() == R.id.tvDelete) {
                getPresenter().removeSession(position, session);
                return;
            }
            switch (session.getAction()) {
                case "singleMessage":
                    ARouter.getInstance().build("/message/chat")
                            .withLong("userId", session.getRecipient())
                            .withParcelable("friendBean", new BaseUserMessage(session))
                            .withBoolean("otherChatToll", session.isChatToll())
                            .withInt("unreadNumber", session.getNewCount())
                            .withString("draft", session.getDraft())
                            .withBoolean("isDialogStyle", isDialogStyle)
                            .navigation();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initView() {
        mDataHelper = new RecyclerDataHelper.Builder<SessionMessage>()
                .setRecyclerView(mBinding.strangerChatRecyclerView)
                .setLayoutManager(new MyLinearLayoutManager(mContext))
                .setAdapter(mSessionAdapter)
                .setDataLoader((RecyclerDataLoader) getPresenter())
                .setStateListener(new RecyclerStateListener() {
                    @Override
                    public void onSuccess() {
                        List<SessionMessage> list = (List<SessionMessage>) mDataHelper.getAdapter().getData();
                        List<Long> userIds = new ArrayList<>();
                        for (SessionMessage sessionMessage :
                                list) {
                            userIds.add(sessionMessage.getSender());
                        }
                        getPresenter().loadTopUserSort(userIds);
                    }
                })
                .enableRefresh()
                .enableLoadMore()
                .build();
        mDataHelper.refresh();
        getPresenter().loadCustomerIdList();
    }

    @Override
    public void onCustomerList(List<Long> otherIds) {
        mSessionAdapter.setOtherIds(otherIds);
        mSessionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(SessionMessage entity) {
        List<SessionMessage> data = mSessionAdapter.getData();
        int len = data.size();
        for (int i = 0; i < len; i++) {
            if (data.get(i).getId() == entity.getId()) {
                mDataHelper.removeItem(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.get().unregisterListener(this);
    }

    @Override
    public void onFragmentAppear() {
        if (mSessionAdapter != null) {
            List<SessionMessage> mData = mSessionAdapter.getData();
            if (ListUtil.isEmpty(mData)) {
                return;
            }
            List<Long> ids = new ArrayList<>();
            int length = Math.min(50, mData.size());
            for (int i = 0; i < length; i++) {
                SessionMessage baseUserMessageBean = mData.get(i);
                if (baseUserMessageBean.isOfficialSession() || baseUserMessageBean.isShowStrangerSession()) {
                    continue;
                }
                ids.add(mData.get(i).getRecipient());
            }
            getPresenter().loadUserStates(ids);
        }
    }

    @Override
    public void onMessage(SessionMessage message) {
        if (!message.isStranger()) {
            int indexOf = searchMessage(message);
            if (indexOf != -1) {
                mDataHelper.removeItem(indexOf);
                List<SessionMessage> data = mDataHelper.getAdapter().getData();
                SessionMessage strangerMessage;
                if (data == null || data.size() <= 0) {
                    strangerMessage = MessageManager.getSessionManager().createStrangerSession(null);
                } else {
                    strangerMessage = MessageManager.getSessionManager().createStrangerSession(data.get(0));
                }
                RxBus.get().post(strangerMessage, "tag_message_stranger_update");
            }
            return;
        }

        int indexOf = searchMessage(message);

        List<SessionMessage> sessionList = mSessionAdapter.getData();
        if (indexOf != -1) {
            SessionMessage sessionBean = sessionList.get(indexOf);
            sessionBean.form(message);
            if (indexOf > topUserBeanList.size()) {
                if (sessionList.size() <= 1) {
                    mSessionAdapter.notifyItemChanged(indexOf + mSessionAdapter.getHeaderLayoutCount());
                } else {
                    sessionList.remove(indexOf);
                    sessionList.add(topUserBeanList.size(), sessionBean);
                    mSessionAdapter.notifyDataSetChanged();
                }
            } else {
                mSessionAdapter.notifyItemChanged(indexOf);
            }
        } else {
            mSessionAdapter.addData(topUserBeanList.size(), message);
        }
    }

}
