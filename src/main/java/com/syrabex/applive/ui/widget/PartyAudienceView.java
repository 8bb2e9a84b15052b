/*
 * Shows a horizontal strip of the top three audience members by richs, beside a member count
 * capped at "999+". update() sets the count, then sorts the caller's list and copies its head into
 * the list the adapter was built with. Tapping a member opens a user info dialog when roomType is
 * 0; any other room type posts the member on the RxBus instead.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.applive.databinding.LiveViewPartyAudienceBinding;
import com.syrabex.applive.ui.adapter.PartyAudienceAdapter;
import com.syrabex.applive.ui.dialog.PartyUserInfoDialog;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PartyAudienceView extends BaseView<LiveViewPartyAudienceBinding> {

    private PartyAudienceAdapter mAdapter;

    /**
     * Chooses the tap behaviour: 0 opens PartyUserInfoDialog here, while any other value posts the
     * member under "tag_live_room_user_info_dialog".
     */
    public int roomType;
    /**
     * This is the same list instance passed to the adapter, so it is only cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<PartyRoomUserBean> mUserBeanList;

    public PartyAudienceView(Context context) {
        super(context);
    }

    public PartyAudienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartyAudienceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void findView() {
        super.findView();
        mUserBeanList = new ArrayList<>();
        mAdapter = new PartyAudienceAdapter(getContext(), mUserBeanList);
    }

    @Override
    protected void initView() {
        if (isInEditMode()) {
            return;
        }
        mBinding.recyclerRichView.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL));
        mBinding.recyclerRichView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PartyRoomUserBean userBean = mAdapter.getItem(position);
            if (userBean == null) return;
            if (roomType == 0) {
                PartyUserInfoDialog dialog = new PartyUserInfoDialog(mContext);
                dialog.setBasicData(userBean);
                boolean isHost = PartyManager.get().isHost();
                boolean isSelf = userBean.getUserId() == UserUtil.getUserId();
                // The host flag is set only when the viewer is the host and the tapped member is
                // someone else, so a host tapping their own avatar gets the plain dialog.
                if (isHost && !isSelf) {
                    dialog.setPartyHost(true);
                }
                dialog.show();
            } else {
                RxBus.get().post(userBean, "tag_live_room_user_info_dialog");
            }
        });
    }

    public void update(List<PartyRoomUserBean> list) {
        int number = list.size();
        String richNumberText;
        // For example, 1000 members shows "999+", while 999 shows "999".
        if (number > 999) {
            richNumberText = "999+";
        } else {
            richNumberText = String.valueOf(number);
        }
        mBinding.tvRichNum.setText(richNumberText);
        updateUserAvatar(list);
    }

    private void updateUserAvatar(List<PartyRoomUserBean> userList) {
        // Sorts the caller's list in place, highest richs first: members with 50 and 80 end up
        // ordered 80, 50.
        Collections.sort(userList, (o1, o2) -> {
            return (int) (o2.getRichs() - o1.getRichs());
        });
        // Bounding by the list size keeps subList in range: two members give num 2, and an empty
        // list gives 0 and clears the strip.
        int num = Math.min(3, userList.size());
        mUserBeanList.clear();
        mUserBeanList.addAll(userList.subList(0, num));
        mAdapter.notifyDataSetChanged();
    }
}
