/*
 * Builds a row of tabs from a list of titles and keeps one of them highlighted. setTabs rebuilds
 * every child as a FrameLayout holding a TextView, and in party mode may add a small red point to
 * the last tab depending on a stored flag. A tap goes to setTabSelect, which recolours the titles
 * and reports to TabSelectCallBack. onCleanPoint hides the point, clears the stored flag and
 * reports to CleanPointCallBack. setShowType must come before setTabs, because the party check
 * reads mShowType only while the tabs are being built.
 */
package com.syrabex.libservice.component.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.server.entity.TableTitleBean;

import java.util.List;

/**
 * The tabs of the gift panel. The last tab is the backpack; in a party room it carries a "new"
 * point while tagShowPartyNewGift is set, cleared once the backpack is opened.
 */
public class GiftTabLayout extends LinearLayout {

    /**
     * The show type in which the last tab may carry the point; setTabs compares it with mShowType.
     */
    private static final int TYPE_PARTY = 3;

    private int mShowType;
    /**
     * A value of -1 means no tab is selected yet; every setTabs call resets it.
     */
    private int mSelected = -1;
    /**
     * The point on the last tab, or null when the latest setTabs added none; onCleanPoint does
     * nothing while it is null.
     */
    private View mPointView;
    private TabSelectCallBack mTabSelectCallBack;
    private CleanPointCallBack mCleanPointCallBack;

    public GiftTabLayout(Context context) {
        this(context, null);
    }

    public GiftTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public void setTabs(List<TableTitleBean> titles) {
        // Old tabs, the selection and the point are dropped first, so a second call neither stacks
        // tabs nor keeps a reference to a point that is no longer shown.
        removeAllViews();
        mSelected = -1;
        mPointView = null;
        for (int i = 0; i < titles.size(); i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles.get(i).getTitle());
            title.setTextColor(Color.GRAY);
            title.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(8f), SizeUtils.dp2px(12f), SizeUtils.dp2px(8f));
            tab.addView(title);
            // Only the last index qualifies, and only in party mode while tagShowPartyNewGift is
            // stored as true; with four titles, only i == 3 can get the point.
            if (i == titles.size() - 1 && mShowType == TYPE_PARTY && KVUtil.get("tagShowPartyNewGift", false)) {
                mPointView = new View(getContext());
                mPointView.setBackgroundColor(Color.RED);
                int size = SizeUtils.dp2px(6f);
                tab.addView(mPointView, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
            }
            // A final copy of the loop index, because the click lambda can only capture an
            // effectively final value.
            final int position = i;
            tab.setOnClickListener(v -> setTabSelect(position, true));
            addView(tab);
        }
    }

    /**
     * Marks the tab as selected and tells the callback, which also learns whether the user tapped
     * it (isClick) or the pager moved into it.
     */
    public void setTabSelect(int position, boolean isClick) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is expected to be a FrameLayout from setTabs with its title TextView at
            // index 0, since the cast relies on that layout.
            TextView title = (TextView) ((FrameLayout) getChildAt(i)).getChildAt(0);
            // A position outside 0 to childCount-1 leaves every title grey, but it is still stored
            // and still reported to the callback.
            title.setTextColor(i == position ? getResources().getColor(R.color.white) : Color.GRAY);
            title.setSelected(i == position);
        }
        if (mTabSelectCallBack != null) {
            mTabSelectCallBack.onTabSelect(position, isClick);
        }
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    /**
     * The backpack was opened: its "new" point goes away for good.
     */
    public void onCleanPoint() {
        // When there is no point, or it is already hidden, the method returns here, so the flag
        // write and the callback happen once for each point shown.
        if (mPointView == null || mPointView.getVisibility() != VISIBLE) {
            return;
        }
        mPointView.setVisibility(GONE);
        // Storing false means later setTabs calls stop adding the point, even after the tabs are
        // rebuilt.
        KVUtil.put("tagShowPartyNewGift", false);
        if (mCleanPointCallBack != null) {
            mCleanPointCallBack.onCleanPoint();
        }
    }

    public void setTabSelectCallBack(TabSelectCallBack callBack) {
        mTabSelectCallBack = callBack;
    }

    public void setCleanPointCallBack(CleanPointCallBack callBack) {
        mCleanPointCallBack = callBack;
    }

    public interface TabSelectCallBack {
        void onTabSelect(int position, boolean isClick);
    }

    public interface CleanPointCallBack {
        void onCleanPoint();
    }
}
