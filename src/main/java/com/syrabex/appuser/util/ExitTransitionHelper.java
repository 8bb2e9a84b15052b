/*
 * Registers itself with the given activity's re-enter listeners when constructed, so the activity
 * calls onActivityReenter when it returns to the foreground. On a result of RESULT_OK with data,
 * it stores how far the returned "exitPosition" extra moved away from startIndex in exitOffset. A
 * private helper assigns transition positions to a list of views so that each view's position is
 * offset from the selected view's position.
 */
package com.syrabex.appuser.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.TransitionUtil;

import java.util.List;

import listener.ActivityReenterListener;

/**
 * <pre>
 * Description: 活动退出动画处理工具
 * </pre>
 */
public class ExitTransitionHelper implements ActivityReenterListener {

    private BaseActivity activity;
    private int startIndex;
    private int selectedIndex;
    private int exitOffset;

    public ExitTransitionHelper(BaseActivity activity) {
        this.activity = activity;
        activity.getReenterListeners().add(this);
    }

    private void applyViewTransition(int selectedIndex, View selectedView, List<View> simpleViews) {
        this.selectedIndex = 0;
        int size = simpleViews.size();
        for (int i = 0; i < size; i++) {
            // Views are matched by identity, not equals; if none matches, this.selectedIndex stays
            // 0.
            if (selectedView == simpleViews.get(i)) {
                this.selectedIndex = i;
                TransitionUtil.setViewTransition(simpleViews.get(i), selectedIndex);
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            // Example: selectedIndex 10 with the selected view at list index 2 gives positions 8,
            // 9, 10, 11 for list indices 0 to 3.
            int position = selectedIndex - this.selectedIndex + i;
            TransitionUtil.setViewTransition(simpleViews.get(i), position);
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent resultData) {
        if (resultCode != Activity.RESULT_OK || resultData == null) {
            return;
        }
        // A missing extra falls back to startIndex, giving an offset of 0; startIndex 3 and
        // exitPosition 5 give 2.
        int index = resultData.getIntExtra("exitPosition", startIndex);
        this.exitOffset = index - startIndex;
    }
}
