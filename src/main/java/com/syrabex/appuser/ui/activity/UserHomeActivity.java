/*
 * Shows one user's page, chosen by the injected `userId`. `isMine()` compares that id with the
 * logged-in user and switches the whole page between the owner's view and a visitor's view. The
 * presenter loads the home data, photos, labels and gifts. Its results are split between this
 * activity's views and the kept information fragment. For another user the visit is recorded, and
 * the follow and block states are fetched straight from the presenter's model. The two flags
 * `following` and `blocked` are read by the follow button and the menu, and they are updated from
 * each server answer.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityHomeBinding;
import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.ui.fragment.UserInformationFragment;
import com.syrabex.appuser.ui.presenter.UserHomePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.base.adapter.FragmentPagerAdapter;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.request.RelationDetailRequest;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;

import java.util.List;

import app.contract.UserProfileContract;

/**
 * A user's page ("userId"): the cover, photos, fans, follows and visitors, and the profile and
 * video pages. Another user's page follows or unfollows, blocks or unblocks, opens the chat and
 * starts a call, and records the visit; one's own page opens the edit page and the gift wall.
 */
@Route(path = "/user/home")
public class UserHomeActivity extends BasePresenterActivity<UserActivityHomeBinding, UserHomePresenter>
        implements UserProfileContract.UserProfileView {

    /**
     * Filled from the "userId" extra by ARouter injection, which assigns the field directly. It is
     * 0 when no extra was passed.
     */
    @Autowired(name = "userId")
    long userId;

    /**
     * False until `loadRelation` answers. It is sent to `setFollowState` as the state before the
     * tap.
     */
    private boolean following;
    /**
     * Decides the block or unblock menu label and the value sent to `setBlockState`.
     */
    private boolean blocked;
    /**
     * Kept so that later results (the user, languages and gifts) can be passed into that page.
     */
    private UserInformationFragment informationFragment;

    private boolean isMine() {
        // A page is the user's own only when the injected id equals the logged-in user's id.
        return userId == UserUtil.getUserId();
    }

    @Override
    protected void initView() {
        FragmentPagerAdapter<Fragment> pagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        // Both pages get the same user id as this activity.
        informationFragment = (UserInformationFragment) ARouter.getInstance().build("/user/info/information")
                .withLong("userId", userId).navigation();
        pagerAdapter.addFragment(informationFragment);
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/info/video")
                .withLong("userId", userId).navigation());
        binding.userHomeViewPager.setAdapter(pagerAdapter);
        // Tab i shows page i, 0 for the information page and 1 for the video page. Only
        // tab-to-page is wired, in `initListener`.
        binding.userHomeTabLayout.addTab(binding.userHomeTabLayout.newTab().setText(R.string.user_home_tab_info));
        binding.userHomeTabLayout.addTab(binding.userHomeTabLayout.newTab().setText(R.string.user_home_tab_video));
        // The bottom actions (follow, message, call) are hidden on the user's own page.
        binding.bottomLayout.setVisibility(isMine() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        binding.userHomeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.userHomeViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.barView.setRightTextListener(v -> showMenu());
        // The current flag is passed, so the presenter can flip it. Its answer comes back through
        // `showRelationChanged`.
        binding.llRelation.setOnClickListener(v -> getPresenter().setFollowState(userId, following));
        binding.llMessage.setOnClickListener(v -> RouteNavigator.navigateToChat(userId));
        binding.llSingleMessage.setOnClickListener(v -> RouteNavigator.navigateToChat(userId));
        // Starts a voice call to this user from the bottom call button.
        binding.llCall.setOnClickListener(v -> CallManager.getInstance().startVoiceCall(this, userId));
        if (isMine()) {
            // Only the owner's counts open lists. The number passed selects the list: 2 for fans,
            // 1 for follows, 11 for visitors.
            binding.llFans.setOnClickListener(v -> RouteNavigator.navigateToRelation(2));
            binding.llFollow.setOnClickListener(v -> RouteNavigator.navigateToRelation(1));
            binding.llVisitor.setOnClickListener(v -> RouteNavigator.navigateToRelation(11));
        }
    }

    @Override
    protected void initData() {
        // Unlike the loads below, this one takes no id argument.
        getPresenter().loadUserHome();
        getPresenter().loadUserPhotos(userId);
        getPresenter().loadUserLabels(userId);
        getPresenter().loadGiftList(userId);
        if (!isMine()) {
            // Visits and the follow or block state apply only to another user's page.
            getPresenter().recordVisitor(userId);
            loadRelation();
        }
    }

    /**
     * Whether the user follows or blocks this one, as the server keeps it.
     */
    @SuppressLint("CheckResult")
    private void loadRelation() {
        RelationDetailRequest request = new RelationDetailRequest();
        request.setOtherId(userId);
        // Bound to the activity's lifecycle so the answer is not handled after the page goes away.
        // A failure only shows a toast, and both flags stay false.
        getPresenter().getModel().fetchRelationDetail(request)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    following = result.isFollow();
                    blocked = result.isBlock();
                    // Only the follow button is redrawn. The block flag is read the next time the
                    // menu opens.
                    showFollowing();
                }, e -> iBaseViewShowToast(e.getMessage()));
    }

    private void showMenu() {
        if (isMine()) {
            String[] items = {getString(R.string.user_home_edit), getString(R.string.user_home_gifts),
                    getString(R.string.user_photo_premium_title)};
            // `which` follows the item order: 0 edit, 1 gifts, 2 premium photos.
            new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
                if (which == 0) {
                    ARouter.getInstance().build("/user/edit").navigation();
                } else if (which == 1) {
                    openGiftWall();
                } else {
                    RouteNavigator.navigateToPhotoPremium(userId);
                }
            }).show();
        } else {
            String[] items = {getString(blocked ? R.string.user_home_unblock : R.string.user_home_block),
                    getString(R.string.user_home_gifts), getString(R.string.user_photo_premium_title)};
            new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
                if (which == 0) {
                    // Sends the opposite of the current block state. `showRelationState` then
                    // stores the result.
                    getPresenter().setBlockState(userId, !blocked);
                } else if (which == 1) {
                    openGiftWall();
                } else {
                    RouteNavigator.navigateToPhotoPremium(userId);
                }
            }).show();
        }
    }

    private void openGiftWall() {
        ARouter.getInstance().build("/user/giftList").withLong("userId", userId).navigation();
    }

    private void showFollowing() {
        // The selected state styles the follow button; the label on its first child is changed to
        // match. That child must be a `TextView`.
        binding.llRelation.setSelected(following);
        ((TextView) binding.llRelation.getChildAt(0))
                .setText(following ? R.string.user_home_following : R.string.user_home_follow);
    }

    @Override
    public void showRelationState(boolean hasRelation) {
        // The answer becomes the new block flag, so the next menu shows the opposite action.
        blocked = hasRelation;
        iBaseViewShowToast(hasRelation ? R.string.user_home_blocked : R.string.user_home_unblocked);
    }

    @Override
    public void showLanguages(List<LanguageBean> languages, List<Long> maleLanguageIdList) {
        // Only the languages go to the information fragment; the second list is not passed on.
        binding.llLanguageHint.setVisibility(View.VISIBLE);
        informationFragment.setLanguages(languages);
    }

    @Override
    public void showPhotos(List<UserPhotoBean> photos) {
        // The row is cleared first, so loading it again does not add the photos twice.
        binding.userPhotoListView.removeAllViews();
        for (UserPhotoBean photo : photos) {
            showPhoto(photo);
        }
    }

    @Override
    public void showPhotoDeleted(UserPhotoBean photoBean) {
        // Finds the image by the photo id tag set in `showPhoto`. If no such image is on screen,
        // nothing changes.
        View view = binding.userPhotoListView.findViewWithTag(photoBean.getPhotoId());
        if (view != null) {
            binding.userPhotoListView.removeView(view);
        }
    }

    /**
     * The follow state has changed from hasRelation (following before the tap) to its opposite;
     * the counts are read again.
     */
    @Override
    public void showRelationChanged(boolean hasRelation) {
        // `hasRelation` is the state before the tap, so true means the user no longer follows.
        following = !hasRelation;
        showFollowing();
        // Reloaded so the fan and follow counts reflect the change.
        getPresenter().loadUserHome();
    }

    @Override
    public void showUserHome(UserOtherBean userBean) {
        binding.barView.setTitle(userBean.getNickname());
        binding.tvFansCount.setText(String.valueOf(userBean.getFans()));
        binding.tvFollowCount.setText(String.valueOf(userBean.getFollowers()));
        binding.tvVisitor.setText(String.valueOf(userBean.getAccess()));
        binding.liveView.setVisibility(View.VISIBLE);
        binding.liveView.setData(userBean.getUserId(), userBean.getHeadUrl(), userBean.getPlayUrl());
        // Either call type shows the function bar and hides the lone message button; with neither,
        // only that message button shows.
        boolean callable = userBean.isCallVideo() || userBean.isCallVoice();
        binding.llFunction.setVisibility(callable ? View.VISIBLE : View.GONE);
        binding.llSingleMessage.setVisibility(callable ? View.GONE : View.VISIBLE);
        // the call button places a video call (CallManager.requestCall)
        binding.tvCall.setText(getString(R.string.user_home_call_price, userBean.getCallVideoPrice()));
        // The full user goes to the information page as well.
        informationFragment.setUser(userBean);
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public void hideLoading() {
        iBaseViewHideLoading();
    }

    @Override
    public long getProfileUserId() {
        return userId;
    }

    @Override
    public void showGiftList(List<GiftListDetailBean> giftListDetailBeanList) {
        // The gift list is shown in the information page, not on this activity.
        informationFragment.setGifts(giftListDetailBeanList);
    }

    /**
     * A photo in the row; on one's own page a long press deletes it.
     */
    @Override
    public void showPhoto(UserPhotoBean userPhotoBean) {
        ImageView image = new ImageView(this);
        // The photo id tag is what `showPhotoDeleted` searches for.
        image.setTag(userPhotoBean.getPhotoId());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundResource(R.drawable.user_placeholder);
        ImageLoader.loadImage(image, userPhotoBean.getPhotoUrl());
        if (isMine()) {
            // Only the owner can delete a photo. Returning true consumes the long press so no
            // click follows.
            image.setOnLongClickListener(v -> {
                getPresenter().deletePhoto(userPhotoBean);
                return true;
            });
        }
        // Each photo is a 56dp square with a 4dp end margin, converted to pixels for this screen.
        int size = SizeUtils.dp2px(56f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginEnd(SizeUtils.dp2px(4f));
        binding.userPhotoListView.addView(image, params);
        // Shows how many photos are now in the row; after the third is added it reads "3".
        binding.bannerPosition.setText(String.valueOf(binding.userPhotoListView.getChildCount()));
    }
}
