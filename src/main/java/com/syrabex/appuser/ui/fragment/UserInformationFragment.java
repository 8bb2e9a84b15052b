/*
 * Each of the three setters stores its value and calls show, and initView calls show as well. Data
 * that arrives before the view exists is therefore kept and drawn once the binding is set. show
 * fills the user number, the gift grid and a comma-separated list of language names, skipping any
 * part whose data is still null. An empty gift list replaces the gift title with the no-gifts
 * text.
 */
package com.syrabex.appuser.ui.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserFragmentInformationBinding;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.ui.adapter.UserHomeGiftAdapter;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libservice.manager.language.LanguageManager;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.entity.UserOtherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile page of a user's page: the user's number, languages and the gifts received (the
 * gift wall opens from its title). The user's page hands the data in as it arrives.
 */
@Route(path = "/user/info/information")
public class UserInformationFragment extends BaseRxFragment<UserFragmentInformationBinding> {

    private UserHomeGiftAdapter giftAdapter;
    /**
     * This field and the two lists below stay null until their setters run; show leaves the
     * matching views untouched while a value is null.
     */
    private UserOtherBean user;
    private List<GiftListDetailBean> gifts;
    private List<LanguageBean> languages;

    @Override
    protected void initView() {
        giftAdapter = new UserHomeGiftAdapter(mContext, UserHomeGiftAdapter.MODE_COMPACT);
        // The gift grid has five columns.
        mBinding.rvGift.setLayoutManager(new GridLayoutManager(mContext, 5));
        mBinding.rvGift.setAdapter(giftAdapter);
        // The gift wall gets the userId from the fragment arguments, or 0 when there are none, not
        // from the user bean.
        mBinding.tvGiftTitle.setOnClickListener(v -> ARouter.getInstance().build("/user/giftList")
                .withLong("userId", getArguments() == null ? 0 : getArguments().getLong("userId"))
                .navigation());
        show();
    }

    public void setUser(UserOtherBean user) {
        this.user = user;
        show();
    }

    public void setGifts(List<GiftListDetailBean> gifts) {
        this.gifts = gifts;
        show();
    }

    public void setLanguages(List<LanguageBean> languages) {
        this.languages = languages;
        show();
    }

    private void show() {
        // Returns while the binding does not exist yet. initView calls show again later, so no
        // stored data is lost.
        if (mBinding == null) {
            return;
        }
        if (user != null) {
            mBinding.tvUserId.setText(getString(R.string.user_home_id, user.getUserNumber()));
        }
        if (gifts != null) {
            // A copy is passed to the adapter, so the caller's list and the adapter's data are
            // separate objects.
            giftAdapter.setNewData(new ArrayList<>(gifts));
            // Only the empty case changes the title text; a non-empty list leaves the title as it
            // is.
            if (gifts.isEmpty()) {
                mBinding.tvGiftTitle.setText(R.string.user_home_no_gifts);
            }
        }
        if (languages != null) {
            List<String> names = new ArrayList<>();
            for (LanguageBean language : languages) {
                // Each language's display text comes from LanguageManager; for two languages the
                // view shows both texts joined by ", ".
                names.add(LanguageManager.getInstance().getText(language));
            }
            mBinding.tvLanguages.setText(TextUtils.join(", ", names));
        }
    }
}
