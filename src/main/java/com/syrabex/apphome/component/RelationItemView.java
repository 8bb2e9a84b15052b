/*
 * Binds one RelationBean into a list row: setData fills the shared fields and, when showExtra is
 * true, a type code picks one builder that inflates a type-specific layout into the holder
 * container. The holder is emptied before each new layout is added, so a rebound row shows only
 * the latest extra part. Click handlers read mBean and mPosition when the click happens, not when
 * they are set, so they always act on the latest bound item. Button actions go to the listener set
 * with setRelationListener. Row clicks log a tracker event under trackName and then open the
 * user's home page.
 */
package com.syrabex.apphome.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.syrabex.apphome.R;
import com.syrabex.apphome.databinding.HomeItemRelationBinding;
import com.syrabex.apphome.databinding.HomeItemRelationBlacklistBinding;
import com.syrabex.apphome.databinding.HomeItemRelationFansBinding;
import com.syrabex.apphome.databinding.HomeItemRelationFollowBinding;
import com.syrabex.apphome.databinding.HomeItemRelationVisitorBinding;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.RelationBean;
import com.psd.tracker.HcTracker;

import listener.IRelationListener;
import timeutil.AgeCalculator;

public class RelationItemView extends BaseView<HomeItemRelationBinding> {

    /**
     * Set by each non-null setData call and read by every click lambda, so no handler keeps an
     * earlier bean.
     */
    private RelationBean mBean;

    private int mPosition;
    private IRelationListener iRelationListener;
    private String trackName;

    public RelationItemView(Context context) {
        super(context);
    }

    public void setData(int position, int type, RelationBean bean, boolean showExtra) {
        // A null bean returns before anything changes, so the row keeps the previous item's
        // content, position and handlers.
        if (bean == null) {
            return;
        }

        this.mPosition = position;
        this.mBean = bean;

        mBinding.tvName.setText(bean.getNickname());
        mBinding.flagView.setFlag(bean.getCountry());
        mBinding.genderAgeView.setData(bean.getSex(), this.mBean.getBirthday());
        // Only an audit value of 1 shows the badge; any other value hides it.
        mBinding.imgAudited.setVisibility(bean.getAudit() == 1 ? View.VISIBLE : View.GONE);
        mBinding.imgAvatar.loadCircleImage(bean.getHeadUrl());
        mBinding.imgAvatar.setFrameData(bean.getUserPropInfo());

        setOnClickListener(v -> navigationToUserHome(mBean.getUserId()));

        // With showExtra false, or a type other than 1, 2, 11 or 4, the holder is not touched and
        // keeps whatever extra layout an earlier call added.
        if (showExtra) {
            switch (type) {
                case 1://关注列表
                    initLive();
                    break;
                case 2://粉丝列表
                    initFans();
                    break;
                case 11://访客列表
                    initVisitor();
                    break;
                case 4://黑名单
                    initBlacklist();
                    break;
            }
        }

    }

    @Override
    protected void initView() {

    }

    /**
     * 初始化粉丝部分
     */
    private void initFans() {
        HomeItemRelationFansBinding viewBinding = HomeItemRelationFansBinding.inflate(LayoutInflater.from(getContext()), this, false);

        // A relation type of 3 counts as mutual and shows the unfollow image; any other value
        // shows the follow image.
        if (isMutual()) {
            viewBinding.imgState.setImageResource(R.drawable.home_relation_fans_unfollow);
        } else {
            viewBinding.imgState.setImageResource(R.drawable.home_relation_fans_follow);
        }

        // isMutual is checked again at click time, so the listener gets onUnfollow or onFollow
        // according to the bean's current relation type. If no listener is set, the click does
        // nothing.
        viewBinding.imgState.setOnClickListener(v -> {
            if (iRelationListener != null) {
                if (isMutual()) {
                    iRelationListener.onUnfollow(mBean.getUserId(), mPosition);
                } else {
                    iRelationListener.onFollow(mBean.getUserId(), mPosition);
                }
            }
        });

        // Clearing the holder first keeps recycled rows from stacking one extra layout on top of
        // another.
        mBinding.holder.removeAllViews();
        mBinding.holder.addView(viewBinding.getRoot());

        setOnClickListener(v -> navigationToUserHome(mBean.getUserId()));
    }

    private boolean isMutual() {
        return mBean.getRelationType() == 3;
    }

    /**
     * 黑名单列表
     */
    private void initBlacklist() {
        HomeItemRelationBlacklistBinding viewBinding = HomeItemRelationBlacklistBinding.inflate(LayoutInflater.from(getContext()), this, false);

        viewBinding.tvCancel.setOnClickListener(v -> {
            if (iRelationListener != null) {
                iRelationListener.onRemoveBlacklist(mBean.getUserId(), mPosition);
            }
        });

        mBinding.holder.removeAllViews();
        mBinding.holder.addView(viewBinding.getRoot());

        setOnClickListener(v -> navigationToUserHome(mBean.getUserId()));
    }

    /**
     * 初始化关注列表信息
     */
    private void initLive() {
        HomeItemRelationFollowBinding viewBinding = HomeItemRelationFollowBinding.inflate(LayoutInflater.from(getContext()), this, false);

        viewBinding.imgRemove.setOnClickListener(v -> {
            if (iRelationListener != null) {
                iRelationListener.onRemoveFollow(mBean.getUserId(), mPosition);
            }
        });

        // The binding is inflated fresh on every call, so only the inCall value 9 needs handling;
        // for any other value the state group keeps its state from the layout.
        if (mBean.getInCall() == 9) {
            viewBinding.stateGroup.setVisibility(View.VISIBLE);
            viewBinding.stateView.setState(1);
        }

        mBinding.holder.removeAllViews();
        mBinding.holder.addView(viewBinding.getRoot());


        setOnClickListener(v -> navigationToUserHome(mBean.getUserId()));
    }

    /**
     * 显示访客的访问时间
     */
    private void initVisitor() {
        HomeItemRelationVisitorBinding viewBinding = HomeItemRelationVisitorBinding.inflate(LayoutInflater.from(getContext()), this, false);

        // The access time is formatted with the context, so the text follows the current locale
        // resources.
        String time = AgeCalculator.formatTime(mBean.getAccessTime(), getContext());
        viewBinding.tvTime.setText(time);

        mBinding.holder.removeAllViews();
        mBinding.holder.addView(viewBinding.getRoot());


        setOnClickListener(v -> navigationToUserHome(mBean.getUserId()));
    }


    private void navigationToUserHome(long userId) {
        // The event is logged before navigating. trackName stays null unless setTrackName has been
        // called.
        HcTracker.get().trackAllFinalClick(trackName, "item_enter_user");
        RouteNavigator.navigateToUserHome(userId);
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public void setRelationListener(IRelationListener relationListener) {
        iRelationListener = relationListener;
    }


}
