/*
 * Lays out PartySeatItemView cells in code, three per row in three rows, and keeps the third row
 * hidden until setNineSeatView. update fills the shown seats by position from PartyManager's seat
 * list, the index methods hand out single seats or their video containers, and the RTC callbacks
 * are passed on to each shown seat. Taps go through onSeatClick, which reads the same seat list
 * and either opens a user dialog or calls the PartySeatListener.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrabex.applive.component.live.SurfaceViewHolder;
import com.syrabex.applive.ui.dialog.PartyUserInfoDialog;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc2.IRtcEngineEventHandler;
import partymenu.PartySeatListener;

/**
 * 派对房 麦位网格: three seats a row, two rows (six seats) or three rows in the nine-seat party.
 * Seat i shows the room's mic seat i of {@link PartyManager#getSeatList()}.
 */
public class PartySeatView extends RelativeLayout {

    private static final int COLUMNS = 3;
    private static final int MAX_ROWS = 3;

    /**
     * All nine seat views in row-major order, so list position equals seat index; they exist from
     * construction even while the third row is hidden.
     */
    private final List<PartySeatItemView> seatViews = new ArrayList<>();
    private final List<LinearLayout> rows = new ArrayList<>();
    /**
     * Decides how many seats count as shown: six by default, nine after setNineSeatView.
     */
    private boolean isNineSeat = false;
    private PartySeatListener partySeatListener;

    public PartySeatView(Context context) {
        this(context, null);
    }

    public PartySeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartySeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < MAX_ROWS; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < COLUMNS; column++) {
                PartySeatItemView seatView = new PartySeatItemView(context);
                // Copied to a final local so each click lambda keeps its own seat: row 1, column 2
                // gives index 5.
                final int index = row * COLUMNS + column;
                seatView.setOnClickListener(v -> onSeatClick(index));
                rowLayout.addView(seatView, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                seatViews.add(seatView);
            }
            grid.addView(rowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            rows.add(rowLayout);
        }
        // Six seats by default: the third row stays out of the layout until setNineSeatView.
        rows.get(MAX_ROWS - 1).setVisibility(GONE);
    }

    public void setPartySeatListener(PartySeatListener listener) {
        this.partySeatListener = listener;
    }

    /**
     * The nine-seat party shows the third row too.
     */
    public void setNineSeatView() {
        isNineSeat = true;
        rows.get(MAX_ROWS - 1).setVisibility(VISIBLE);
        // Refills the seats right away so the three new ones show data at once.
        update();
    }

    private int getSeatCount() {
        return isNineSeat ? COLUMNS * MAX_ROWS : COLUMNS * (MAX_ROWS - 1);
    }

    /**
     * Shows every seat from the room's current seat list.
     */
    public void update() {
        List<PartyRoomSeatBean> seats = PartyManager.getInstance().getSeatList();
        // Stops at the shorter of the shown count and the list; a null bean leaves that seat view
        // as it was.
        for (int i = 0; i < getSeatCount() && i < seats.size(); i++) {
            PartyRoomSeatBean bean = seats.get(i);
            if (bean != null) {
                seatViews.get(i).setData(bean);
            }
        }
    }

    /**
     * Redraws one seat from its bean.
     */
    public void update(int index) {
        PartySeatItemView seatView = getSeatViewIndex(index);
        if (seatView != null) {
            seatView.update();
        }
    }

    public void reset() {
        for (PartySeatItemView seatView : seatViews) {
            seatView.reset();
        }
    }

    /**
     * The seat view at index, or null outside the seats shown.
     */
    public PartySeatItemView getSeatViewIndex(int index) {
        // Indexes of the hidden third row are refused while the party is not nine-seat, e.g. index
        // 7 returns null with six seats.
        if (index < 0 || index >= getSeatCount()) {
            return null;
        }
        return seatViews.get(index);
    }

    public SurfaceViewHolder getContainerByIndex(int index) {
        PartySeatItemView seatView = getSeatViewIndex(index);
        return seatView == null ? null : seatView.getContainer();
    }

    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        for (int i = 0; i < getSeatCount(); i++) {
            seatViews.get(i).onAudioVolumeIndication(speakers);
        }
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason) {
        for (int i = 0; i < getSeatCount(); i++) {
            seatViews.get(i).updateAudioState(uid, state, reason);
        }
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason) {
        for (int i = 0; i < getSeatCount(); i++) {
            seatViews.get(i).updateVideoState(uid, state, reason);
        }
    }

    /**
     * A taken seat shows its user. On an empty seat the host locks or unlocks it, and a user who
     * has no seat yet takes an unlocked one.
     */
    private void onSeatClick(int index) {
        List<PartyRoomSeatBean> seats = PartyManager.getInstance().getSeatList();
        // The list is read again at tap time, so a tap on a seat the list does not have, or holds
        // as null, does nothing.
        if (index >= seats.size() || seats.get(index) == null) {
            return;
        }
        PartyRoomSeatBean bean = seats.get(index);
        // A non-zero mic id means the seat is taken; seat 0 is marked as the host's in the dialog.
        if (bean.getMicId() != 0) {
            PartyUserInfoDialog dialog = new PartyUserInfoDialog(getContext());
            dialog.setBasicData(bean);
            dialog.setPartyHost(index == 0);
            dialog.show();
            return;
        }
        if (partySeatListener == null) {
            return;
        }
        if (PartyManager.getInstance().isHost()) {
            // For the host, the second argument is the opposite of the seat's current ban state,
            // so each tap toggles the lock.
            partySeatListener.onMicLock(index, !bean.isBanMic());
        } else if (!bean.isBanMic() && !PartyManager.getInstance().isOnSeat()) {
            partySeatListener.onMicStart();
        }
    }
}
