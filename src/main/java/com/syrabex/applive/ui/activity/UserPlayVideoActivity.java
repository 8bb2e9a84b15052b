/*
 * Shows short videos by hosting one ShortVideoFragment in the container view. On a fresh start,
 * the ARouter extras (video list JSON, position, other user id, page number) go into the
 * fragment's arguments and the fragment is added. After recreation, the fragment restored by the
 * FragmentManager is reused. Every touch reaches the fragment before normal dispatch, and a bus
 * event finishes the activity.
 */
package com.syrabex.applive.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityPlayVideoBinding;
import com.syrabex.applive.ui.fragments.ShortVideoFragment;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.BarUtil;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

@Route(path = "/live/user/playVideo")
public class UserPlayVideoActivity extends BaseActivity<LiveActivityPlayVideoBinding> {

    @Autowired(name = "videoList")
    String videoListJson;
    @Autowired(name = "position")
    String position;
    @Autowired(name = "otherUserId")
    long otherUserId;
    @Autowired(name = "pageNumber")
    int pageNumber;//页数

    ShortVideoFragment videoFragment;

    Bundle fragmentArgs;

    @Override
    protected void initView() {
        BarUtil.execStatusBarTranslucent(this);

        // Reusing the restored fragment avoids adding a second one after recreation; its arguments
        // are kept as they were.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShortVideoFragment) {
            videoFragment = (ShortVideoFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            fragmentArgs = videoFragment.getArguments();
            return;
        }
        videoFragment = new ShortVideoFragment();
        fragmentArgs = new Bundle();
        // The extras are passed under the same keys, except the video list, which goes under
        // "data".
        fragmentArgs.putString("data", videoListJson);
        fragmentArgs.putString("position", position);
        fragmentArgs.putLong("otherUserId", otherUserId);
        fragmentArgs.putInt("pageNumber", pageNumber);
        videoFragment.setArguments(fragmentArgs);
        getSupportFragmentManager().beginTransaction().add(R.id.container, videoFragment).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (videoFragment != null)
            videoFragment.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(tag = "tagPlayVideoFinish", mode = ThreadMode.MAIN)
    public void onPlayVideoFinish(String result) {
        // References are dropped before the activity finishes.
        fragmentArgs = null;
        videoFragment = null;
        finish();
    }

}
