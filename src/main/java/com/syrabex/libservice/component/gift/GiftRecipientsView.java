package com.syrabex.libservice.component.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.ui.adapter.GiftRecipientAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Who a gift in a party room goes to: a row of avatars, tapped to choose or unchoose. The choice
 * made at the last send is remembered and chosen again when those users are offered.
 */
public class GiftRecipientsView extends LinearLayout {

    private static final Set<Long> sRememberedIds = new HashSet<>();

    private final List<PartyBasicUserBean> mRecipients = new ArrayList<>();
    private final Set<Long> mSelectedIds = new LinkedHashSet<>();
    private final GiftRecipientAdapter mAdapter;

    public GiftRecipientsView(Context context) {
        this(context, null);
    }

    public GiftRecipientsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new GiftRecipientAdapter(context, mRecipients, mSelectedIds);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            long userId = mRecipients.get(position).getUserId();
            if (!mSelectedIds.remove(userId)) {
                mSelectedIds.add(userId);
            }
            mAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Offers the user as the recipient (chosen); null (the party's gift bar) offers the users on
     * the party's seats, host first, choosing those of the last send, else the host.
     */
    public void setData(PartyBasicUserBean data) {
        mRecipients.clear();
        mSelectedIds.clear();
        if (data != null) {
            mRecipients.add(data);
            mSelectedIds.add(data.getUserId());
        } else if (PartyManager.getInstance().isInParty()) {
            for (PartyRoomSeatBean seat : PartyManager.getInstance().getSeatList()) {
                if (seat.getMicId() != 0 && seat.getMicId() != UserUtil.getUserId()) {
                    // a seat's user is its micId
                    PartyBasicUserBean user = (PartyBasicUserBean) seat.clone();
                    user.setUserId(seat.getMicId());
                    mRecipients.add(user);
                }
            }
        }
        for (PartyBasicUserBean user : mRecipients) {
            if (sRememberedIds.contains(user.getUserId())) {
                mSelectedIds.add(user.getUserId());
            }
        }
        if (mSelectedIds.isEmpty() && !mRecipients.isEmpty()) {
            mSelectedIds.add(mRecipients.get(0).getUserId());
        }
        mAdapter.notifyDataSetChanged();
    }

    public List<PartyBasicUserBean> getRecipientData() {
        return mRecipients;
    }

    /**
     * The chosen users, in the order offered.
     */
    public List<Long> getUserIds() {
        List<Long> ids = new ArrayList<>();
        for (PartyBasicUserBean user : mRecipients) {
            if (mSelectedIds.contains(user.getUserId())) {
                ids.add(user.getUserId());
            }
        }
        return ids;
    }

    public void rememberRecipient() {
        sRememberedIds.clear();
        sRememberedIds.addAll(getUserIds());
    }
}
