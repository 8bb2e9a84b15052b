/*
 * Binds MainListBean entries into the main list as banner rows, female profile cards or online
 * male rows. getItemType returns banner for any bean with a non-null banner list. Otherwise it
 * returns the online male row only when UserUtil.getSex() is 1 and tabType is "online" or
 * "handsomeBoy". createMultiViewHolder builds the matching holder, and convertItem casts it,
 * stamps a type into the bean and calls that type's bind method. tabType and pageSource come in
 * through setters and are read during holder creation and binding, so setTabType needs to be
 * called before the list is shown.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemHomeFemaleBinding;
import com.syrabex.applive.databinding.LiveItemHomeMaleBinding;
import com.syrabex.applive.databinding.LiveItemOnlineMaleBinding;
import com.syrabex.applive.ui.widget.CallLiveButton;
import com.syrabex.libbase.base.adapter.BaseMultiAdapter;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.component.banner.BannerView;
import com.syrabex.libservice.component.image.CountryFlagManager;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.app.BannerBehaviorManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.utils.CallChargeText;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.ServerEnvChecker;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;

import timeutil.AgeCalculator;
import banner.BannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainListAdapter extends BaseMultiAdapter<MainListBean, BaseViewHolder> {

    /**
     * Value that convertItem stores into the bean for online male rows; it differs from the view
     * type TYPE_ONLINE_MALE.
     */
    public final static int TYPE_ONLINE_MALE_LIST = -1;

    /**
     * View types returned by getItemType and checked by createMultiViewHolder and convertItem.
     */
    public final static int TYPE_FEMALE = 0;
    public final static int TYPE_HOME_MALE = 1;
    public final static int TYPE_ONLINE_MALE = 2;
    public final static int TYPE_BANNER = 3;

    /**
     * Passed as the page name to HcTracker when a call is started from a female card.
     */
    private String pageSource;
    /**
     * Tab key compared against "online", "recommend" and "handsomeBoy". It is null until
     * setTabType is called, and calling equals on the literal keeps a null from throwing.
     */
    private String tabType;
    /**
     * Banner ids already reported as shown. The list lives as long as the adapter, so each id is
     * reported once even across rebinds and recycled holders.
     */
    private final List<Long> exposedBannerIds = new ArrayList<>();

    public MainListAdapter(Context context) {
        super(context);
    }

    /**
     * Used by the online male call icon: tracks the event and starts a voice call to the item's
     * user.
     */
    private void requestCall(MainListBean item, View view) {
        TrackingManager.getInstance().trackEvent(10002);
        CallManager.getInstance().startVoiceCall(context, item.getUserId());
    }

    /**
     * Used by the female card call button. Besides tracking and starting the voice call, it marks
     * the bean as called and reports a click under pageSource.
     */
    private void requestCallAndTrack(MainListBean item, View view) {
        TrackingManager.getInstance().trackEvent(10003);
        CallManager.getInstance().startVoiceCall(context, item.getUserId());
        item.setCallUser(true);
        HcTracker.get().trackAllFinalClick(pageSource, "call_user");
    }

    private void bindBanner(BannerViewHolder holder, MainListBean item) {
        holder.bannerView.setData(item.getBannerBeans());
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // item.
        holder.bannerView.setListener(new BannerListener() {
            @Override
            public void onBannerShow(BannerBean banner) {
                // An exposure is recorded only when the default tab equals the home tab and
                // isTrackedC() holds.
                if (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().homeTab) && HawkManager.getInstance().isTrackedC()) {
                    // While an upload is in progress, this returns before the id is stored, so the
                    // same banner can still be recorded when it is shown again.
                    if (BannerBehaviorManager.Companion.isUploading()) {
                        return;
                    }
                    // Each banner exposure is recorded only once per adapter
                    if (!exposedBannerIds.contains(banner.getBannerId())) {
                        exposedBannerIds.add(banner.getBannerId());
                        BannerBehaviorManager.Companion.recordBehavior(100000, String.valueOf(banner.getBannerId()));
                    }
                }
            }

            @Override
            public void onBannerClick(BannerBean banner) {
                // Clicks pass the same tab and tracking check but are not deduplicated, so every
                // click is recorded.
                if (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().homeTab) && HawkManager.getInstance().isTrackedC()) {
                    BannerBehaviorManager.Companion.recordBehavior(100001, String.valueOf(banner.getBannerId()));
                }
            }
        });
    }

    /**
     * Fills a female card: name, gender and age, state, price area, at most one rank or quality
     * badge, country, poster and call button.
     */
    private void bindFemale(FemaleViewHolder holder, MainListBean item) {
        String age = AgeCalculator.formatAge(NumberUtil.parseLong(String.valueOf(item.getBirthday())));
        holder.binding.tvName.setText(item.getNickname());
        holder.binding.genderSexView.setData(item.getSex(), age);
        holder.binding.liveStateView.setState(item.getState());
        // Example: a converted price of 60 at 50 percent shows 60 struck through next to 30. The
        // int cast drops any fraction.
        if (item.getCallVideoDiscountPercent() < 100 && item.getCallVideoPrice() > 0) {
            holder.binding.tvDiamond.setVisibility(View.GONE);
            holder.binding.clOffDiamond.setVisibility(View.VISIBLE);
            int originalPrice = AppPriceHelper.convertPrice(item.getCallVideoPrice());
            int discountPrice = (int) (originalPrice * item.getCallVideoDiscountPercent() / 100.0);
            holder.binding.tvOldPrice.getPaint().setFlags(holder.binding.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.tvOldPrice.setText(originalPrice + "");
            holder.binding.tvNewPrice.setText(discountPrice + "");
        } else {
            holder.binding.clOffDiamond.setVisibility(View.GONE);
            holder.binding.tvDiamond.setVisibility(View.VISIBLE);
            holder.binding.tvDiamond.setText(CallChargeText.formatPrice(item.getCallVideoPrice(), context));
        }

        // Every badge view is hidden first because holders are recycled; the branches below turn
        // on only the one that applies.
        holder.binding.flTop.setVisibility(View.GONE);
        holder.binding.ivTop.setVisibility(View.GONE);
        holder.binding.tvTop.setVisibility(View.GONE);
        holder.binding.imgExcellent.setVisibility(View.GONE);
        holder.binding.llNewUser.setVisibility(View.GONE);


        // A positive recommend rank takes precedence over the excellent and new user badges. Male
        // viewers see the same top badge image for any rank. Other viewers get a rank image for
        // ranks 1 to 3 and "No." text otherwise, such as "No.7".
        if (item.getExtension().getRecommendRank() > 0) {
            holder.binding.flTop.setVisibility(View.VISIBLE);
            if (UserUtil.isMale()) {
                holder.binding.ivTop.setVisibility(View.VISIBLE);
                holder.binding.ivTop.setImageResource(R.drawable.hot_top10);
            } else {
                if (item.getExtension().getRecommendRank() <= 3) {
                        holder.binding.ivTop.setVisibility(View.VISIBLE);
                        switch (item.getExtension().getRecommendRank()) {
                            case 1:
                                holder.binding.ivTop.setImageResource(R.drawable.hot_top1);
                                break;
                            case 2:
                                holder.binding.ivTop.setImageResource(R.drawable.hot_top2);
                                break;
                            case 3:
                                holder.binding.ivTop.setImageResource(R.drawable.hot_top3);
                                break;
                        }
                } else {
                        holder.binding.tvTop.setVisibility(View.VISIBLE);
                        holder.binding.tvTop.setText("No." + item.getExtension().getRecommendRank());
                }
            }
        } else {
            // Without a rank, rate 1 shows the excellent badge. Otherwise a new user gets the new
            // user label, but only on the "online" tab.
            if (item.getRate() == 1) {
                holder.binding.imgExcellent.setVisibility(View.VISIBLE);
            } else {
                if ("online".equals(tabType) && item.isNewUser()) {
                    holder.binding.llNewUser.setVisibility(View.VISIBLE);
                    holder.binding.tvNewUser.getPaint().setFakeBoldText(true);
                }
            }
        }

        if (TextUtils.isEmpty(item.getCountry())) {
            holder.binding.imgFlag.setVisibility(View.GONE);
        } else {
            holder.binding.imgFlag.setVisibility(View.VISIBLE);
            holder.binding.imgFlag.setFlag(item.getCountry());
        }
        // Set on every bind, even when the country is null or empty, so a recycled row does not
        // keep an older code.
        holder.binding.tvCountryCode.setText(item.getCountry());

        ImageLoader.loadRoundImage(holder.binding.imgPoster, item.getCallShowUrl(), 8);
        bindCallButton(holder.binding.callLiveButton, item);

        // The rating debug text appears only when the app is not on the production server.
        if (!ServerEnvChecker.isProdServer()) {
            holder.binding.tvTest.setVisibility(View.VISIBLE);
            holder.binding.tvTest.setText(String.format(Locale.getDefault(), "%s", item.getRating()));
        }
        holder.addOnClickListener(R.id.layoutItemView);
    }

    /**
     * Binds the home male layout. The rich attribute is shown only for a level above 0, and the
     * chat icon opens a chat with the item's user.
     */
    private void bindHomeMale(HomeMaleViewHolder holder, MainListBean item) {
        String age = DateUtils.computeAge(item.getBirthday());
        holder.binding.tvName.setText(item.getNickname());
        holder.binding.liveStateView.setState(item.getState());
        holder.binding.genderSexView.setData(item.getSex(), age);


        int richLevel = AppPriceHelper.getInstance().getRichLevel(item.getRichs());
        if (richLevel > 0) {
            holder.binding.attrView.setVisibility(View.VISIBLE);
            holder.binding.attrView.setValue(richLevel);
        } else {
            holder.binding.attrView.setVisibility(View.GONE);
        }
        holder.binding.imgAvatar.loadCircleImage(item.getHeadUrl());
        holder.binding.imgAvatar.setFrameData(item.getUserPropInfo());
        holder.binding.imgAvatar.setCircleBorderCountryImage(CountryFlagManager.getInstance().getFlagResId(item.getCountry()));

        holder.addOnClickListener(R.id.layoutItemView);
        holder.binding.imgChat.setOnClickListener(v -> openUserProfile(item, v));
    }

    /**
     * Offline users show their state plus a time-since-last-operation text built from
     * getLastOperateTime; online users show the state alone.
     */
    private void bindOnlineMale(OnlineMaleViewHolder holder, MainListBean item) {
        if (!item.isOffline()) {
            holder.binding.liveStateView.setState(item.getState());
        } else {
            holder.binding.liveStateView.setState(item.getState());
            if (item.isOffline()) {
                String offlineTimeDesc = AgeCalculator.formatOfflineTime(item.getLastOperateTime(), context);
                holder.binding.liveStateView.setText(offlineTimeDesc);
            }
        }

        holder.binding.imgAvatar.loadCircleImage(item.getHeadUrl());
        holder.binding.imgAvatar.setFrameData(item.getUserPropInfo());

        holder.binding.tvName.setText(item.getNickname());
        holder.binding.genderSexView.setData(item.getSex(), AgeCalculator.getAge(item.getBirthday()));

        holder.binding.imgFlag.setFlag(item.getCountry());

        // Whether the call icon is visible is decided by UserUtil for the current user, not by the
        // item.
        UserUtil.updateCallButtonVisibility(holder.binding.imgCall);

        holder.binding.imgCall.setOnClickListener(v -> requestCall(item, v));
        holder.addOnClickListener(R.id.layoutItemView);
    }

    /**
     * States 1, 2 and 3 are callable: a zero price shows the free call icon, any other price shows
     * the regular one, and only state 1 animates. Any other state shows the no-call icon and stops
     * the animation. Its do-nothing listener replaces any earlier listener on a recycled button.
     */
    private void bindCallButton(CallLiveButton callLiveButton, MainListBean item) {
        if (item.getState() == 1 || item.getState() == 2 || item.getState() == 3) {
            if (item.getCallVideoPrice() == 0){
                callLiveButton.setCallRes(R.drawable.live_call_free);
            }else{
                callLiveButton.setCallRes(R.drawable.live_discover_call);
            }
            callLiveButton.setOnClickListener(v -> requestCallAndTrack(item, v));
            if (item.getState() == 1) {
                callLiveButton.startAnim();
            } else {
                callLiveButton.stopAnim();
            }
        } else {
            callLiveButton.setCallRes(R.drawable.not_call_icon);
            callLiveButton.setOnClickListener(MainListAdapter::onEmptyClick);
            callLiveButton.stopAnim();
        }
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than female or banner gets an online male holder.
        if (viewType == TYPE_FEMALE) {
            return new FemaleViewHolder(LiveItemHomeFemaleBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        if (viewType == TYPE_BANNER) {
            BannerView bannerView = new BannerView(context);
            // The banner request is chosen from tabType when the holder is created, so a holder
            // made under one tab keeps its request after setTabType changes.
            if ("recommend".equals(tabType)) {
                bannerView.setBannerRequestEnum(BannerRequestEnum.BannerRecommendPage.INSTANCE);
            }else{
                bannerView.setBannerRequestEnum(BannerRequestEnum.BannerHomePage.INSTANCE);
            }
            return new BannerViewHolder(bannerView);
        }
        return new OnlineMaleViewHolder(LiveItemOnlineMaleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected int getItemType(int position) {
        // Reads the backing list directly, so the position must be within getData().
        MainListBean mainListBean = getData().get(position);
        if (mainListBean.getBannerBeans() != null) {
            return TYPE_BANNER;
        }
        // The online male row is used only when getSex() is 1 and the tab is "online" or
        // "handsomeBoy". Every other case is a female card.
        if (UserUtil.getSex() == 1) {
            if ("online".equals(tabType) || "handsomeBoy".equals(tabType)) {
                return TYPE_ONLINE_MALE;
            }
            return TYPE_FEMALE;
        }
        return TYPE_FEMALE;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MainListBean item) {

        // The view type comes from the holder itself, so each cast below matches what
        // createMultiViewHolder built for that type.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == TYPE_FEMALE) {
            FemaleViewHolder holder = (FemaleViewHolder) helper;
            item.setType(TYPE_FEMALE);
            bindFemale(holder, item);
        } else if (itemViewType == TYPE_BANNER) {
            BannerViewHolder holder = (BannerViewHolder) helper;
            item.setType(TYPE_BANNER);
            bindBanner(holder, item);
        } else if (itemViewType == TYPE_ONLINE_MALE) {
            OnlineMaleViewHolder holder = (OnlineMaleViewHolder) helper;
            item.setType(TYPE_ONLINE_MALE_LIST);
            bindOnlineMale(holder, item);
        }
    }

    /**
     * Banner row holder. The BannerView is the item view and gets 2dp horizontal and 4dp vertical
     * padding once, at creation.
     */
    static class BannerViewHolder extends BaseViewHolder {

        private final BannerView bannerView;

        BannerViewHolder(BannerView bannerView) {
            super(bannerView);
            this.bannerView = bannerView;

            int padding = SizeUtils.dp2px(2);
            int paddingV = SizeUtils.dp2px(4);
            bannerView.setPadding(padding, paddingV, padding, paddingV);
        }
    }

    private static class FemaleViewHolder extends BaseViewHolder {
        private final LiveItemHomeFemaleBinding binding;

        FemaleViewHolder(LiveItemHomeFemaleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class HomeMaleViewHolder extends BaseViewHolder {
        private final LiveItemHomeMaleBinding binding;

        HomeMaleViewHolder(LiveItemHomeMaleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class OnlineMaleViewHolder extends BaseViewHolder {
        private final LiveItemOnlineMaleBinding binding;

        OnlineMaleViewHolder(LiveItemOnlineMaleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Navigation needs only the item's user id to open the chat screen.
     */
    private static void openUserProfile(MainListBean item, View view) {
        RouteNavigator.navigateToChat(item.getUserId());
    }

    /**
     * Listener for non-callable states; it does nothing, so taps on the button have no effect.
     */
    private static void onEmptyClick(View view) {
    }

    /**
     * Page name sent with call click tracking.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Sets the tab key read by getItemType, by banner holder creation and by the female card's new
     * user label. Banner holders that already exist keep their request.
     */
    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

}
