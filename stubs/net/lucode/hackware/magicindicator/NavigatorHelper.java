// Stands in for MagicIndicator's NavigatorHelper (net.lucode.hackware.magicindicator), which no
// registry serves: it turns ViewPager page callbacks into per-index enter/leave (with the scroll
// fraction) and select/deselect events.
package net.lucode.hackware.magicindicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.viewpager.widget.ViewPager;

/**
 * Unlike MagicIndicator's NavigatorHelper, this stub has no skim-over mode (setSkimOver) and no
 * getScrollState.
 */
public class NavigatorHelper {

    private final SparseBooleanArray mDeselectedItems = new SparseBooleanArray();
    private final SparseArray<Float> mLeavedPercents = new SparseArray<>();

    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPositionOffsetSum;
    private OnNavigatorScrollListener mNavigatorScrollListener;

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        mDeselectedItems.clear();
        mLeavedPercents.clear();
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mNavigatorScrollListener = listener;
    }

    /**
     * While the pager is being dragged or settles, the page being left and the page coming in get
     * onLeave and onEnter with the fraction scrolled; every other page counts as fully left.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sum = position + positionOffset;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE || sum == mLastPositionOffsetSum) {
            mLastPositionOffsetSum = sum;
            return;
        }
        boolean leftToRight = sum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = sum;

        int leaving;
        int entering;
        float percent;
        if (positionOffset == 0f) {
            entering = position;
            leaving = -1;
            percent = 1f;
        } else if (leftToRight) {
            leaving = position;
            entering = position + 1;
            percent = positionOffset;
        } else {
            leaving = position + 1;
            entering = position;
            percent = 1f - positionOffset;
        }
        for (int i = 0; i < mTotalCount; i++) {
            if (i != leaving && i != entering && mLeavedPercents.get(i, 0f) != 1f) {
                dispatchOnLeave(i, 1f, leftToRight);
            }
        }
        if (leaving >= 0) {
            dispatchOnLeave(leaving, percent, leftToRight);
        }
        dispatchOnEnter(entering, percent, leftToRight);
    }

    /**
     * The new page is selected and every other one deselected (each told once). Without a scroll
     * (a jump), the new page is fully entered and the others fully left.
     */
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        dispatchOnSelected(position);
        for (int i = 0; i < mTotalCount; i++) {
            if (i == position) {
                continue;
            }
            if (!mDeselectedItems.get(i)) {
                dispatchOnDeselected(i);
            }
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            for (int i = 0; i < mTotalCount; i++) {
                if (i != position && mLeavedPercents.get(i, 0f) != 1f) {
                    dispatchOnLeave(i, 1f, position > i);
                }
            }
            dispatchOnEnter(position, 1f, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    private void dispatchOnEnter(int index, float enterPercent, boolean leftToRight) {
        if (index < 0 || index >= mTotalCount) {
            return;
        }
        mLeavedPercents.put(index, 1f - enterPercent);
        if (mNavigatorScrollListener != null) {
            mNavigatorScrollListener.onEnter(index, mTotalCount, enterPercent, leftToRight);
        }
    }

    private void dispatchOnLeave(int index, float leavePercent, boolean leftToRight) {
        if (index < 0 || index >= mTotalCount) {
            return;
        }
        mLeavedPercents.put(index, leavePercent);
        if (mNavigatorScrollListener != null) {
            mNavigatorScrollListener.onLeave(index, mTotalCount, leavePercent, leftToRight);
        }
    }

    private void dispatchOnSelected(int index) {
        if (index < 0 || index >= mTotalCount) {
            return;
        }
        mDeselectedItems.put(index, false);
        if (mNavigatorScrollListener != null) {
            mNavigatorScrollListener.onSelected(index, mTotalCount);
        }
    }

    private void dispatchOnDeselected(int index) {
        mDeselectedItems.put(index, true);
        if (mNavigatorScrollListener != null) {
            mNavigatorScrollListener.onDeselected(index, mTotalCount);
        }
    }

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
