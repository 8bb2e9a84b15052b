/*
 * Reports back presses and view clicks to HcTracker and gives defaults for the ITrack hooks, which
 * subclasses override to name the screen or turn click tracking off.
 */
package com.syrabex.libbase.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import com.psd.tracker.HcTracker;
import com.psd.tracker.interfaces.ITrack;

public abstract class TrackBaseActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements ITrack {

    @Override
    public void onBackPressed() {
        // Recorded before super runs, since the default back handling may finish the screen.
        HcTracker.get().trackClick(this, "back_page");
        super.onBackPressed();
    }

    @CallSuper
    protected void onViewClick(View view) {
        if (!isTrack()) {
            return;
        }

        // The label is the resource entry name of the view's id, so only views with an id resource
        // can be passed; subclasses call this from their own click handlers.
        HcTracker.get().trackClick(this,
                getResources().getResourceEntryName(view.getId()), getTrackExt());
    }

    @Override
    public String getTrackExt() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public String getTrackTabName() {
        return null;
    }

    @Override
    public String getTrackTitle() {
        return null;
    }

    @Override
    public boolean isNeedTrackHead() {
        return false;
    }

    @Override
    public boolean isTrack() {
        return true;
    }
}
