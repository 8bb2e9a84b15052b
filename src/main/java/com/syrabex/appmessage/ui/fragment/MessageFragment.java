/*
 * Shows the user's chat session list in a RecyclerView, either full-screen or in a dialog style,
 * with a header view, a banner and a free-match card. The presenter loads sessions, customer ids,
 * banners and online states, and its results come back through the IView callbacks, which fill the
 * adapter data or patch it in place. While the fragment is alive it is registered with
 * MessageManager, so incoming messages move or add sessions in timestamp order and deletions
 * remove rows. RxBus subscriptions refresh the header and the free-match card. The adapter and
 * header created in findView are used by initView, initListener and every callback, so findView
 * has to run before them.
 */
package com.syrabex.appmessage.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.component.MessageTopView;
import com.syrabex.appmessage.databinding.MessageFragmentHomeBinding;
import com.syrabex.appmessage.ui.adapter.SessionAdapter;
import com.syrabex.libservice.ui.dialog.FreeMatchHintDialog;
import com.syrabex.appmessage.ui.presenter.MessagePresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libbase.widget.recyclerview.RecyclerViewUtil;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.result.ServerInfoBean;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import app.user.UserManager;

import refresh.AutoRefreshListener;

import contract.MessageContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import r4.SessionMessageListener;

@Route(path = "/message/messageHome")
public class MessageFragment extends BasePresenterFragment<MessageFragmentHomeBinding, MessagePresenter> implements MessageContract.IView, AutoRefreshListener, SessionMessageListener {

    /**
     * ARouter injects this flag from the route extras. It picks the background, hides the
     * free-match card, is passed on to the chat routes, and makes item clicks close the host
     * activity.
     */
    @Autowired
    boolean isDialogStyle = false;
    private MessageTopView mMessageTopView;
    private SessionAdapter mAdapter;

    /**
     * 刪除对某一句话
     */
    private void deleteSessionMessage(SessionMessage entity) {
        // Rows are matched by session id only, and only the first match is removed.
        if (mAdapter == null) {
            return;
        }
        List<SessionMessage> data = mAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getId() == entity.getId()) {
                mAdapter.removeAt(i);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * 获取当前展示的会话信息
     *
     * @param delay 延迟时间
     * @return 会话信息列表
     */
    private List<SessionMessage> getCurrentSessionMessages(int delay) {
        // The window starts 15 rows above the first visible row. If the first visible row is 20,
        // the start is 5; if it is 4, the start would be -11 and is clamped to 0.
        int start = RecyclerViewUtil.findFirstVisibleItemPosition(mBinding.recycler) - 15;
        if (start < 0) {
            start = 0;
        }
        int end = mAdapter.getItemCount();
        List<SessionMessage> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The size check runs before each add, so up to 31 sessions can be collected. Null items
        // are skipped without counting toward that limit.
        while (start <= end && list.size() <= 30) {
            SessionMessage session = mAdapter.getItem(start);
            start++;
            if (session == null) {
                continue;
            }
            // A session is taken only if it has not been stamped within delay seconds, and it is
            // then stamped with now. With delay 15, a session stamped 10 s ago is skipped. A
            // repeat call within 15 s returns nothing for the sessions already taken.
            if (now - session.lastUpdateTime >= delay * 1000) {
                session.lastUpdateTime = now;
                list.add(session);
            }
        }
        return list;
    }


    /**
     * 初始化 免费匹配布局
     */
    private void initFreeMatchLayout() {
        // The card appears only outside the dialog style and only while the user has free calls
        // left today. It shows that count.
        if (!isDialogStyle && UserUtil.getUser().getTodayFreeCallCount() > 0) {
            mBinding.messageHeadFreeMatchLayout.setVisibility(View.VISIBLE);
            mBinding.messageHeadFreeMatchLayout.setFreeCardNum(UserUtil.getUser().getTodayFreeCallCount());
        } else {
            mBinding.messageHeadFreeMatchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查找本地会话，返回会话所在位置
     */
    private int searchMessage(SessionMessage message) {
        // Returns the first row whose id matches or whose recipient matches, or -1 if none does. A
        // message with a new id from a recipient who already has a row therefore maps onto that
        // row.
        List<SessionMessage> sessions = mAdapter.getData();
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
    protected void findView() {
        super.findView();
        // These are created here because initView, initListener and the IView callbacks all use
        // them.
        mAdapter = new SessionAdapter(getContext());
        mMessageTopView = new MessageTopView(getActivity());
        mMessageTopView.setDialogStyle(isDialogStyle);
    }

    @Override
    public void iViewRequestBannersSuccess(List<BannerBean> list) {
        mBinding.bannerView.setBannerRequestEnum(BannerRequestEnum.BannerSingleChatList.INSTANCE);
        mBinding.bannerView.setData(list);
    }

    @Override
    public void iViewRequestUserStateListSuccess(Map<Long, MainListBean> resultList) {
        // Online state is patched in place by looking up each session's recipient in the map.
        // Sessions missing from the map keep their old state. An empty list returns without a
        // redraw.
        List<SessionMessage> list = mAdapter.getData();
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
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initData() {
        // Visitors get no session list, but customer ids and banners are always requested.
        if (!UserManager.getInstance().isVisitor2()) {
            getPresenter().loadSessions();
        }
        getPresenter().loadCustomerIdList();
        getPresenter().loadBanners();
    }

    @Override
    protected void initListener() {
        // Registration here is paired with the unregister in onDestroy. Between the two calls,
        // onMessage and onDelete can arrive.
        MessageManager.get().registerListener(this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SessionMessage session = mAdapter.getItem(position);
            if (session == null) {
                return;
            }
            // The delete button passes the adapter position to the presenter. Any other child
            // click opens the stranger list or, for singleMessage actions, a chat carrying the
            // session's unread count and draft.
            if (view.getId() == R.id.tvDelete) {
                getPresenter().removeSession(position, session);
                return;
            }
            if (session.isShowStrangerSession()) {
                ARouter.getInstance().build("/message/strange").withBoolean("isDialogStyle", isDialogStyle).navigation();
            } else if ("singleMessage".equals(session.getAction())) {
                ARouter.getInstance().build("/message/chat")
                        .withBoolean("isDialogStyle", isDialogStyle)
                        .withLong("userId", session.getRecipient())
                        .withParcelable("friendBean", new BaseUserMessage(session))
                        .withBoolean("otherChatToll", session.isChatToll())
                        .withInt("unreadNumber", session.getNewCount())
                        .withString("draft", session.getDraft())
                        .navigation();
            }
            // In dialog style the host activity closes after any non-delete click, even when the
            // action opened no route.
            if (isDialogStyle && getActivity() != null) {
                getActivity().finish();
            }
        });
    }


    @Override
    public void initSessionList(List<SessionMessage> sessions) throws Exception {
        mAdapter.clear();
        if (sessions.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Inserting at index 0 while walking from last to first keeps the incoming order. For
        // [A,B,C], inserting C, then B, then A gives [A,B,C].
        for (int i = sessions.size() - 1; i >= 0; i--) {
            mAdapter.insertItem(sessions.get(i), 0);
        }
        mAdapter.notifyDataSetChanged();
        List<SessionMessage> list = mAdapter.getData();
        if (list.isEmpty()) {
            return;
        }
        List<SessionMessage> currentSessions = new ArrayList<>();
        int len = list.size();
        // At most the first 30 sessions are passed on.
        for (int i = 0; i < 30 && i < len; i++) {
            currentSessions.add(list.get(i));
        }
        updateSessionMessages(currentSessions);
    }

    @Override
    protected void initView() {
        // Dialog style uses a rounded white top. Otherwise the title is pushed below the status
        // bar.
        if (isDialogStyle) {
            mBinding.getRoot().setBackgroundResource(R.drawable.round_top_white_16);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.title);
            mBinding.getRoot().setBackgroundResource(R.color.white);
        }
        mAdapter.addHeaderView(mMessageTopView);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        mBinding.recycler.setItemAnimator(null);
    }


    /**
     * 插入一条消息
     */
    public void insertMessage(SessionMessage entity) {
        // Keeps the list in descending timestamp order by inserting before the first older entry.
        // For timestamps [50,30,10], a new 30 lands at index 2, after the equal entry. An entry
        // older than all others is appended. The list is changed without a notify, so the caller
        // must redraw.
        List<SessionMessage> data = mAdapter.getData();
        SessionMessage last;
        for (int i = 0, len = data.size(); i < len; i++) {
            last = data.get(i);
            if (entity.getTimestamp() > last.getTimestamp()) {
                data.add(i, entity);
                return;
            }
        }
        data.add(entity);
    }

    @Override
    public void onCustomerList(List<Long> otherIds) {
        mAdapter.setOtherIds(otherIds);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.get().unregisterListener(this);
    }

    @Override
    public void onFragmentAppear() {
        super.onFragmentAppear();
        KVUtil.put("baseTagCallSource", 1);
        // The recommendation view refreshes only for male users outside dialog style who have no
        // free calls left.
        if (!isDialogStyle && UserUtil.getUser().getTodayFreeCallCount() == 0 && UserUtil.isMale()) {
            mBinding.recommendView.refresh();
        }
        if (mAdapter != null) {
            List<SessionMessage> mData = mAdapter.getData();
            if (ListUtil.isEmpty(mData)) {
                return;
            }
            List<Long> ids = new ArrayList<>();
            // States are requested for the recipients of at most the first 50 rows. Official rows
            // and the stranger aggregate row are skipped.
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
        initFreeMatchLayout();
    }

    @Override
    public void onMessage(SessionMessage message) {
        // System messages update the header instead of the list.
        if (MessageFlags.isSystemMessage(message)) {
            iViewShowSystemMessage(message);
            return;
        }
        //非官方消息 且是陌生人的，则不显示
        if (!message.isOfficialSession() && message.isStranger()) {
            return;
        }
        // A known session is removed, merged with the new message and reinserted at its timestamp
        // position. An unknown one goes to the top.
        int indexOf = searchMessage(message);
        if (indexOf >= 0) {
            List<SessionMessage> sessions = mAdapter.getData();
            SessionMessage session = sessions.remove(indexOf);
            session.form(message);
            //不为空，则移除后重新插入
            insertMessage(session);
        } else {
            mAdapter.addData(0, message);
        }
        // After each list change, the state of the message's otherId is requested.
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(message.getOtherId());
        getPresenter().loadUserStates(ids);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        initFreeMatchLayout();
        // The flag is stored before the dialog shows, so the free-match hint appears at most once
        // per user. It appears only for users who have not recharged and still have free calls.
        if (!UserUtil.getUser().isRecharged() && UserUtil.getUser().getTodayFreeCallCount() > 0 && !KVUtil.getUser("message_free_match_hint", false)) {
            KVUtil.putUser("message_free_match_hint", true);
            new FreeMatchHintDialog(mContext).show();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when the fragment becomes visible and the recycler exists are sessions near the
        // visible rows, idle for 15 s, collected.
        if (!isVisibleToUser || mBinding.recycler == null) {
            return;
        }
        updateSessionMessages(getCurrentSessionMessages(15));
    }

    private void updateSessionMessages(List<SessionMessage> sessions) {
        if (sessions.isEmpty()) {
            return;
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdateUserMoney")
    public void busUpdateUserInfo(String user) {
        initFreeMatchLayout();
    }

    @Override
    public void iViewShowSystemMessage(SessionMessage message) {
        mMessageTopView.updateSystemMessage(message);
    }

    @Override
    public void onAutoRefresh() {
        if (!isCreated()) {
            return;
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagServerInfo")
    public void onBusServerInfo(ServerInfoBean serverInfo) {
        mMessageTopView.setServerInfo(serverInfo);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagServerInfo", sticky = true)
    public void onBusStickyServerInfo(ServerInfoBean serverInfo) {
        mMessageTopView.setServerInfo(serverInfo);
    }

    @Override
    public void onDelete(SessionMessage entity) throws Exception {
        deleteSessionMessage(entity);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_message_stranger_update")
    public void updateStrangerSession(SessionMessage bean) {
        onMessage(bean);
    }
}
