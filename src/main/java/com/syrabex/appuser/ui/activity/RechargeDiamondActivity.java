/*
 * Shows the user's diamond balance and a two-column grid of recharge packages, and starts a
 * purchase when a package is tapped while the agreement box is ticked. initData fires the
 * presenter loads, and the presenter reports back through the RechargeView methods here, each
 * filling its own part of the layout. Event-bus handlers refresh the balance, show payment results
 * and show VIP notices. googlePaySuccess and showExitDialog decide whether finish() first shows a
 * back-hint dialog, and banner impressions are de-duplicated in shownBannerIds for the life of the
 * screen.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.component.RechargeTipDialog;
import com.syrabex.appuser.databinding.UserActivityRechargeDiamondBinding;
import com.syrabex.appuser.ui.adapter.ProxyUserAdapter;
import com.syrabex.appuser.ui.dialog.RechargeRuleDialog;
import com.syrabex.appuser.ui.dialog.VipNoticeDialog;
import com.syrabex.appuser.ui.presenter.RechargePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.system.SystemUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.dialog.RechargeChannelDialog;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.BannerBehaviorManager;
import com.syrabex.libservice.manager.recharge.GooglePayManager;
import com.syrabex.libservice.manager.recharge.RechargeManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.MockPicRechargeItemBean;
import com.syrabex.libservice.server.entity.ProxyUserBean;
import com.syrabex.libservice.server.entity.RechargeActionBean;
import com.syrabex.libservice.server.entity.RechargeItemBean;
import com.syrabex.libservice.server.entity.RechargePayMethodBean;
import com.syrabex.libservice.server.entity.RechargePriceBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.VerifyGooglePayBean;
import com.syrabex.libservice.server.entity.VipRechargeNoticeBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.ui.adapter.RechargeAdapter;
import com.syrabex.libservice.ui.dialog.RechargeSuccessDialog;
import com.syrabex.libservice.ui.dialog.RechargeBackHintDialog;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import banner.BannerListener;

import app.contract.RechargeContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 充值钻石
 */
@Route(path = "/user/rechargeDiamond")
public class RechargeDiamondActivity extends BasePresenterActivity<UserActivityRechargeDiamondBinding, RechargePresenter> implements RechargeContract.RechargeView {

    /**
     * Created in initBaseComponents and attached to the grid in initView; when a mock picture item
     * exists it is kept at position 0 of this adapter's data.
     */
    private RechargeAdapter rechargeAdapter;

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        // Inherited field, set to this screen's route path.
        statusMessage = "/user/rechargeDiamond";
        // Built here, before initView attaches it to rvRecharge; its tab name comes from
        // getTrackTabName.
        rechargeAdapter = new RechargeAdapter(this, 1, false, getTrackTabName());
    }

    @Override
    protected void initData() {
        // Records the page entry before any data is requested.
        HcTracker.get().trackClick(this, "enter_page");
        // The presenter answers these loads through the RechargeView methods this class
        // implements, such as showCoin, showRechargePrices and showMockPicRecharge.
        getPresenter().loadCoins();
        getPresenter().checkPhoneBinding();
        getPresenter().loadMockPicRecharge();
        getPresenter().loadRechargePrices();
        getPresenter().loadVipNotice();
        // showRechargeAction's default branch calls loadBanners, so banners are only requested
        // when no recharge action type 1, 2 or 3 is shown.
        getPresenter().loadRechargeAction();
        getPresenter().loadProxyUser();
        // The same marker call is made in purchaseItem with "recharge_action" and the tapped
        // item's price id; here no price id applies, so it is empty.
        RechargeManager.getInstance().markRecharge("click_recharge_page", "");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        binding.bannerView.setListener(new BannerListener() {
            @Override
            public void onBannerShow(BannerBean bean) {
                // 显示次数上传
                BannerBehaviorManager.Companion manager = BannerBehaviorManager.Companion;
                // While the manager is uploading, the impression is dropped before it reaches
                // shownBannerIds, so a later show of the same banner can still be recorded.
                if (manager.isUploading()) {
                    return;
                }
                // Each banner id is recorded at most once per screen instance; the set is cleared
                // in onDestroy.
                if (shownBannerIds.contains(bean.getBannerId())) {
                    return;
                }
                shownBannerIds.add(bean.getBannerId());
                // onBannerShow sends 100000 and onBannerClick sends 100001, each with the banner
                // id as a string.
                manager.recordBehavior(100000, String.valueOf(bean.getBannerId()));
            }

            @Override
            public void onBannerClick(BannerBean bean) {
                HcTracker.get().trackFinalClick(this, "click_banner", new TrackExtBean("bannerId", bean.getBannerId()));
                // Clicks are recorded on every tap, without the uploading check or de-duplication
                // used for shows.
                BannerBehaviorManager.Companion.recordBehavior(100001, String.valueOf(bean.getBannerId()));
            }
        });
        binding.barView.setRightListener(this::openDiamondDetail);
        binding.ivTip.setOnClickListener(this::onTipClick);
        binding.ivAgree.setOnClickListener(this::toggleAgree);
        binding.clServerMessage.setOnClickListener(this::onServerMessageClick);
        binding.clServerMessage.setMoveHorizontal(false);
    }

    @Override
    protected void initView() {
        BarUtils.transparentStatusBar(this);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.barView);
        // Two packages per row.
        binding.rvRecharge.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvRecharge.setAdapter(rechargeAdapter);
        rechargeAdapter.setItemClickListener(this::onRechargeItemClick);
        // The agreement box starts ticked; toggleAgree flips it, and onRechargeItemClick refuses
        // purchases while it is unticked.
        binding.ivAgree.setSelected(true);

        initContactText();
        initAgreement();
    }

    private void initContactText() {
        String text = getString(R.string.if_you_have_any_questions_please_consult_support_honeycamweb_com);
        SpannableString string = new SpannableString(text);
        String target = "support@mail.example";
        // The colour span runs from the start of this address to the end of the text, so any
        // characters after the address are coloured too.
        int index = text.indexOf(target);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appMainColor)), index, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.tvContact.setText(string);
    }

    private void initAgreement() {
        String pre = getString(R.string.read_and_agree);
        String terms = getString(R.string.app_terms_of_service);
        String privacy = getString(R.string.app_privacy_policy);

        // pre is a format string that takes the terms name first and the privacy name second.
        String text = String.format(Locale.getDefault(), pre, terms, privacy);
        SpannableString string = new SpannableString(text);

        // indexOf finds the first occurrence of each name, and each span covers [index, index +
        // length); for example a terms name of 16 characters found at 20 gets spans over 20 to 36.
        int tIndex = text.indexOf(terms);
        int pIndex = text.indexOf(privacy);

        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the in-app web route with the terms page and uses the localized terms name
                // as the page title.
                ARouter.getInstance()
                        .build("/service/web")
                        .withString("url", "https://static.app.example/app/term.html")
                        .withInt("type", 0)
                        .withString("title", terms)
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline so only the colour span marks the link.
                ds.setUnderlineText(false);
            }
        }, tIndex, tIndex + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 颜色
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appMainColor)), tIndex, tIndex + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same web route as the terms link, but with the privacy page and the privacy name
                // as title.
                ARouter.getInstance()
                        .build("/service/web")
                        .withString("url", "https://static.app.example/app/privicys.html")
                        .withInt("type", 0)
                        .withString("title", privacy)
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, pIndex, pIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appMainColor)), pIndex, pIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick; the
        // transparent highlight hides the pressed-link background.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreement.setText(string);
    }

    // 点击展示服务端超链接消息
    String linkUrl;

    private void onServerMessageClick(View v) {
        // linkUrl is filled by showVipNotice or onVipNotice, which are also what make the message
        // area visible.
        RouteNavigator.navigateToWebDefault(linkUrl);
    }

    // 点击提示
    private void onTipClick(View view) {
        new RechargeTipDialog(this, 1).show();
    }

    // 点击充值回调
    private void onRechargeItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeItemBean bean = (RechargeItemBean) rechargeAdapter.getData().get(position);
        // A tap only reaches purchaseItem when the agreement box is selected; otherwise a toast is
        // shown and nothing is bought.
        if (!binding.ivAgree.isSelected()) {
            ToastUtils.showShort(getString(R.string.agree_protocal_first));
            return;
        }
        purchaseItem(position);
    }

    // 整理充值项
    private void purchaseItem(int position) {
        // Runs before the item checks, so the call source is saved on every purchase attempt, even
        // one that returns early.
        saveCallSource();
        RechargeItemBean item = (RechargeItemBean) rechargeAdapter.getData().get(position);
        if (item == null) return;

        // The branch depends on how many pay methods the item has: none sends it to the presenter,
        // exactly one recharges straight away with that method, and two or more open
        // RechargeChannelDialog so the user picks; for example a list of 3 methods shows the
        // dialog.
        if (item.getPayMethodList() == null || item.getPayMethodList().size() == 0) {
            RechargeManager.getInstance().markRecharge("recharge_action", item.getPriceId());
            getPresenter().handleRechargeItem(1, item);
            GooglePayManager.getInstance().setRechargeType(0);
            return;
        }
        if (item.getPayMethodList() == null || item.getPayMethodList().size() == 1) {
            RechargeManager.getInstance().markRecharge("recharge_action", item.getPriceId());
            RechargePayMethodBean payMethodBean = item.getPayMethodList().get(0);
            // The method's own price id and price are used, not the item's; the price is turned
            // into a string by concatenation.
            RechargeManager.getInstance().rechargeByType(1, payMethodBean.getPriceId(), payMethodBean.getPrice() + "");
            GooglePayManager.getInstance().setRechargeType(0);

        } else {
            // Gets this screen's track name so the dialog's events are attributed to it.
            new RechargeChannelDialog(this, item, getTrackName(), 0).show();
        }
    }

    // 是否同意协议
    private void toggleAgree(View view) {
        boolean isSelected = binding.ivAgree.isSelected();
        binding.ivAgree.setSelected(!isSelected);
    }

    // 打开钻石明细
    private void openDiamondDetail(View view) {
        // Type 1 is passed to the detail screen, and the click is tracked after navigation starts.
        ARouter.getInstance().build("/user/goldDiamondDetail")
                .withInt("type", 1)
                .navigation();
        HcTracker.get().trackClick(this, "token_details");
    }

    @Override
    protected int getCallSource() {
        // Fixed call source value this screen reports to the base activity.
        return 17;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the impressions and detaches the listener so the banner view no longer calls back
        // into this destroyed activity.
        shownBannerIds.clear();
        binding.bannerView.setListener(null);
    }

    @Override
    public String getTrackName() {
        // Also passed to RechargeChannelDialog in purchaseItem.
        return "Wallet_page";
    }

    @Override
    public void showRechargePrices(@NonNull RechargePriceBean bean) {
        List<RechargeItemBean> list = bean.getRechargePriceList();

        // Rebuilds the whole list: the mock item first if showMockPicRecharge has already run,
        // then the server prices, replacing whatever the adapter held.
        List<RechargeItemBean> data = new ArrayList<>();
        if (mockItem != null) {
            data.add(mockItem);
        }
        data.addAll(list);
        rechargeAdapter.setNewData(data);
    }

    @Override
    public void hideRechargeLoading() {
        // Contract callback that, on this screen, opens the recharge rule dialog.
        new RechargeRuleDialog(this).show();
    }

    private RechargeItemBean mockItem;

    @Override
    public void showMockPicRecharge(@NonNull MockPicRechargeItemBean mockPicRecharge) {
        // Only the first mock payload is used; later calls return here, so the item is never
        // inserted twice.
        if (mockItem != null) {
            return;
        }
        mockItem = new RechargeItemBean();
        mockItem.setMockPicRechargeItemBean(mockPicRecharge);
        // Inserted at the head of the current data; if showRechargePrices runs afterwards it puts
        // the same object back at the head of the new list.
        rechargeAdapter.addData(0, mockItem);
    }

    @Override
    public void showRechargeAction(RechargeActionBean bean) {
        // Type 1 shows the dated action strip, types 2 and 3 show the reward-rate strip, and both
        // of those hide the banner; any other type hides both strips and requests banners instead.
        switch (bean.getRechargeActType()) {
            case 1:
                binding.bannerView.setVisibility(View.GONE);
                binding.llRechargeAction.setVisibility(View.VISIBLE);
                binding.llRechargeGive.setVisibility(View.GONE);
                // The font is loaded from assets on every call.
                binding.tvRechargeAction.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DIN-BoldItalic.otf"));
                binding.tvRechargeAction.setText(bean.getDesc());
                // Start and end times are joined with a dash exactly as the bean returns them.
                binding.tvDate.setText(bean.getStartTime() + "—" + bean.getEndTime());
                binding.llRechargeAction.setOnClickListener(v -> {
                    openActionLink(bean, v);
                });
                break;
            case 2:
            case 3:
                binding.bannerView.setVisibility(View.GONE);
                binding.llRechargeAction.setVisibility(View.GONE);
                binding.llRechargeGive.setVisibility(View.VISIBLE);
                binding.tvRechargeOff.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DIN-BoldItalic.otf"));
                binding.tvRechargeGive.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DIN-BoldItalic.otf"));
                binding.tvRechargeOff.setText(bean.getRewardRate());
                binding.tvRechargeGive.setText(bean.getDesc());
                binding.llRechargeGive.setOnClickListener(v -> {
                    openGiveLink(bean, v);
                });
                break;

            default:
                binding.llRechargeAction.setVisibility(View.GONE);
                binding.llRechargeGive.setVisibility(View.GONE);
                getPresenter().loadBanners();
                break;
        }
    }

    private static void openGiveLink(RechargeActionBean bean, View view) {
        // Opens the action's link through RouteNavigator; openActionLink does the same for the
        // type 1 strip.
        RouteNavigator.navigateByUrlDefault(bean.getLinkUrl());
    }

    private static void openActionLink(RechargeActionBean bean, View view) {
        RouteNavigator.navigateByUrlDefault(bean.getLinkUrl());
    }

    @Override
    public void showCoin(CoinBean bean) {
        // The %s format prints the recharge coin value as its string form.
        binding.tvAllDiamond.setText(String.format("%s", bean.getRechargeCoin()));
        // The frozen line is shown only for a positive amount; zero or less hides it.
        if (bean.getFrozenRechargeCoin() > 0) {
            binding.tvFreezeCoin.setVisibility(View.VISIBLE);
            binding.tvFreezeCoin.setText("frozen capital:" + bean.getFrozenRechargeCoin());
        } else {
            binding.tvFreezeCoin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProxyUsers(List<ProxyUserBean> beans) {
        // A null or empty list hides the whole proxy section.
        if (beans == null || beans.size() <= 0) {
            binding.llProxy.setVisibility(View.GONE);
        } else {
            HcTracker.get().trackClick(this, "RechargeAgentView");
            binding.llProxy.setVisibility(View.VISIBLE);
            // The hint is filled with the fixed value "25".
            binding.tvProxyDes.setText(getString(R.string.recharge_proxy_off_hint, "25"));
            // The toggle, layout manager and a new adapter are set on each call, replacing those
            // from any earlier call.
            binding.llShowProxyUser.setOnClickListener(this::toggleProxyList);
            binding.rvProxy.setLayoutManager(new MyLinearLayoutManager(selfActivity));
            ProxyUserAdapter adapter = new ProxyUserAdapter(selfActivity);
            adapter.setNewData(beans);
            binding.rvProxy.setAdapter(adapter);
            // The typed adapter is captured so onProxyChildClick can read ProxyUserBean items
            // without casting the generic one.
            adapter.setOnItemChildClickListener((adapter1, view, position) ->
                    onProxyChildClick(adapter, adapter1, view, position));
        }
    }

    private void toggleProxyList(View v) {
        // Each tap swaps the list between visible and gone, with the arrow icon pointing up while
        // the list is shown.
        if (binding.rvProxy.getVisibility() == View.VISIBLE) {
            binding.rvProxy.setVisibility(View.GONE);
            binding.ivProxyIcon.setImageResource(R.drawable.arrow_black_down_icon);
        } else {
            binding.rvProxy.setVisibility(View.VISIBLE);
            binding.ivProxyIcon.setImageResource(R.drawable.arrow_black_up_icon);
        }
    }

    private void onProxyChildClick(ProxyUserAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        ProxyUserBean item = adapter.getData().get(position);
        int id = view.getId();
        // The WhatsApp icon copies that user's number to the clipboard and the message icon opens
        // a chat with the user's id; taps on any other child view do nothing.
        if (id == R.id.ivWhatsApp) {
            HcTracker.get().trackClick(this, "customer_service_user");
            ToastUtils.showShort(selfActivity.getString(R.string.success_copy));
            SystemUtil.copy(selfActivity, item.getWhatsApp());
        } else if (id == R.id.ivMessage) {
            HcTracker.get().trackClick(this, "customer_service_user");
            ARouter.getInstance().build("/message/chat")
                    .withLong("userId", item.getUserId())
                    .navigation();
        }
    }

    @Override
    public void finish() {
        // The back hint appears at most once per screen instance, only for male users and only if
        // no Google payment success event has arrived; the flag is cleared first, so the next
        // finish closes the screen.
        if (!googlePaySuccess && showExitDialog && UserUtil.isMale()) {
            showExitDialog = false;
            new RechargeBackHintDialog(selfActivity).show();
            return;
        }
        super.finish();
    }

    private List<Long> shownBannerIds = new ArrayList<>();
    private boolean showExitDialog = true;

    @Override
    public void iViewRequestBannersSuccess(List<BannerBean> data) {
        // The request type is set before the data is handed to the view.
        binding.bannerView.setBannerRequestEnum(BannerRequestEnum.BannerMyWallet.INSTANCE);
        binding.bannerView.setData(data);
    }

    private boolean googlePaySuccess = false;

    @Subscribe(tag = "tagPaySuccessOfGoogle", mode = ThreadMode.MAIN)
    public void onGooglePaySuccess(Integer num) {
        // Read by finish() to skip the back-hint dialog after a successful payment.
        googlePaySuccess = true;
        getPresenter().checkPhoneBinding();
    }

    @Subscribe(tag = "tag_pay_success_info", mode = ThreadMode.MAIN)
    public void onPaySuccessInfo(VerifyGooglePayBean bean) {
        if (bean == null || bean.getRechargeResult() == null) return;
        // Match cards with zero coins only get a toast showing the card count; for example 2 cards
        // and 0 coins toast, while 2 cards and 100 coins open the success dialog.
        if (bean.getRechargeResult().getMatchCardNum() > 0 && bean.getRechargeResult().getRechargeCoin() == 0) {
            ToastUtils.showShort(selfActivity.getString(R.string.live_get_match_cards, bean.getRechargeResult().getMatchCardNum() + ""));
        } else {
            new RechargeSuccessDialog(selfActivity, bean).show();
        }
    }

    @Subscribe(tag = "tagUpdateUserMoney", mode = ThreadMode.MAIN)
    public void onUserMoneyUpdated(Object obj) {
        UserBean user = UserUtil.getUser();
        // Shows the cached user balance at once, then asks the presenter to reload coins, phone
        // binding and proxies.
        binding.tvAllDiamond.setText(String.format("%s", user.getRechargeCoin()));
        getPresenter().checkPhoneBinding();
        getPresenter().loadCoins();
        getPresenter().loadProxyUser();
    }

    /**
     * 展示充值通知
     */
    @Subscribe(tag = "tagPopupVipNotice", mode = ThreadMode.MAIN)
    public void onVipNotice(VipRechargeNoticeBean vipRechargeNoticeBean) {
        // Unlike showVipNotice, this path does not check isShow before revealing the message area.
        binding.imgServerMessage.setVisibility(View.VISIBLE);
        binding.layoutRecharge.setVisibility(View.VISIBLE);
        this.linkUrl = vipRechargeNoticeBean.getLinkUrl();
        binding.tvRechargeDiscount.setText(vipRechargeNoticeBean.getDesc());
        // 自动弹出
        if (HawkManager.getInstance().isTrackedD()) {
            return;
        }
        VipNoticeDialog dialog = new VipNoticeDialog(this);
        dialog.setNoticeBean(vipRechargeNoticeBean);
        dialog.show();
        HawkManager.getInstance().setTrackedD(true);
    }

    @Override
    public void showVipNotice(VipRechargeNoticeBean vipRechargeNoticeBean) {
        // When isShow is 0 this returns without touching the message area, so it keeps whatever
        // state it had before.
        if (vipRechargeNoticeBean.isShow() == 0) {
            return;
        }
        linkUrl = vipRechargeNoticeBean.getLinkUrl();
        binding.imgServerMessage.setVisibility(View.VISIBLE);
        binding.layoutRecharge.setVisibility(View.VISIBLE);
        binding.tvRechargeDiscount.setText(vipRechargeNoticeBean.getDesc());
    }
}
