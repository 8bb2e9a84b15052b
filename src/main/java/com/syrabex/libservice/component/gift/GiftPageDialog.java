/*
 * Shows a bottom sheet of gifts, eight to a ViewPager page, and turns a selection plus a count
 * into a send request. mShowType picks the source: live, party and call gifts come from
 * GiftManager as groups with a tab strip, and message gifts are one flat list with no tabs. The
 * backpack list myGiftList is paged alongside the normal gifts, and its pages use a separate count
 * field and send button. A tap is tracked through mGiftHolder and mGiftBean; onViewClick reads the
 * count and goes through sendGift, which either hands the gift to OnGiftSendListener or validates
 * it through checkSendGift before notifying OnGiftPageListener. Style and show type are read in
 * initView, so their setters must run before it.
 */
package com.syrabex.libservice.component.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.EmojiTextUtils;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.indicator.GiftIndicatorView;
import com.syrabex.libservice.component.tab.GiftTabLayout;
import com.syrabex.libservice.databinding.ViewGiftPage2Binding;
import com.syrabex.libservice.helper.dialog.GiftHelper;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.database.entity.AllGiftBean;
import com.syrabex.libservice.manager.database.entity.BatchNumListBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CoinBean;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.TableTitleBean;
import com.syrabex.libservice.server.request.CoinRequest;
import com.syrabex.libservice.ui.adapter.GiftNumberAdapter;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Page lists in mAdapter are List<List<GiftBean>>, each inner list one page, so page casts below
 * rely on that shape.
 */
public class GiftPageDialog extends BaseDialog2<ViewGiftPage2Binding> {
    @Retention(RetentionPolicy.SOURCE)
    @interface GiftDialogStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface GiftDialogType {
    }

    public static final int STYLE_DARK = 0;
    public static final int STYLE_LIGHT = 1;
    /**
     * Read once in initView; a later setDialogStyle call has no visible effect.
     */
    private int mStyleType = STYLE_LIGHT;

    public static final int TYPE_CALL = 4;
    public static final int TYPE_PARTY = 3;
    public static final int TYPE_MESSAGE = 5;
    public static final int TYPE_LIVE = 6; // 直播
    /**
     * Chooses the gift source, the tab layout, how pages map to tabs and which send route is
     * taken; defaults to party.
     */
    private int mShowType = TYPE_PARTY;

    private GiftAdapter mAdapter;
    private GiftHelper mHelper;
    private GiftNumberAdapter mGiftNumberAdapter;

    private List<AllGiftBean> mAllGifts;
    private List<GiftBean> mNormals;

    /**
     * Backpack gifts; setMyGiftData and updateMyGift put a placeholder GiftBean flagged as my gift
     * here when it would be empty, so the backpack still gets a page.
     */
    private List<GiftBean> myGiftList = new ArrayList<>();
    /**
     * Tab titles filled by mHelper.initTitles; the last index is treated as the backpack tab when
     * choosing send type codes.
     */
    List<TableTitleBean> titles = new ArrayList<>();
    TextView mTvRechargeCoin;
    ImageView mTvSend;
    GiftIndicatorView mGiIndicator;
    /**
     * Maps a GiftBean hashCode to the holder that bound it, filled by the adapter's view-holder
     * callback; used to find a gift's view for animation or programmatic selection.
     */
    SparseArray<GiftHolder.ViewHolder> mGiftMap = new SparseArray<>();

    /**
     * The holder and bean of the current selection; both are null when nothing is selected, and
     * they are set and cleared together.
     */
    private GiftHolder.ViewHolder mGiftHolder;
    private GiftBean mGiftBean;
    private OnGiftPageListener mOnGiftPageListener;
    private OnGiftSendListener mOnGiftSendListener;

    private MyGiftNumberInputDialog myGiftNumberInputDialog;
    private MyGIftNumberPopupWindow myGiftNumberPopupWindow;

    /**
     * Last tab index reported by the tab strip callback; used to size the indicator and to tell
     * backpack sends apart from normal ones.
     */
    private int mTabPosition = 0;
    /**
     * Last page reported by onPageSelected; setViewPager restores it after pages are rebuilt.
     */
    private int mPagerPosition = 0;
    private int mGiIndicatorPosition = 0;
    /**
     * In party or live mode this switches to the live-room type codes, skips the recipient check
     * and hides the recipient bar.
     */
    public boolean isLiveRoom = false; // 是否是直播间

    private RechargeDialog mRechargeDialog;

    /**
     * Set by the call branch of sendGift just before checkSendGift copies it into GiftSendInfo.
     */
    private int mSourceType;

    public GiftPageDialog(@NonNull Context context) {
        super(context, R.style.dialogNotBgStyle);
    }

    @Override
    protected void findView() {
        super.findView();
        // Tapping the area outside the sheet closes the dialog.
        mBinding.outsideView.setOnClickListener(v -> {
            dismiss();
        });
        mGiftNumberAdapter = new GiftNumberAdapter(getContext());
        // The batch-count choices for normal gifts scroll horizontally under the pager.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL);
        mBinding.rvGiftNumber.setLayoutManager(linearLayoutManager);
        mBinding.rvGiftNumber.setAdapter(mGiftNumberAdapter);
        myGiftNumberPopupWindow = new MyGIftNumberPopupWindow(getContext());
        myGiftNumberPopupWindow.setOnNumberClickListener(new MyGIftNumberPopupWindow.OnNumberClickListener() {
            @Override
            public void onNumberClick(@NonNull BatchNumListBean item) {
                myGiftNumberPopupWindow.dismiss();
                // The custom entry opens the numeric input dialog; any other entry writes its
                // batch number into the backpack count field.
                if (item == MyGIftNumberAdapter.ITEM_CUSTOM) {
                    // 弹出输入框界面
                    if (myGiftNumberInputDialog != null && !myGiftNumberInputDialog.isShowing()) {
                        myGiftNumberInputDialog.show();
                    }
                } else {
                    mBinding.tvGiftNumberForMy.setText(String.valueOf(item.getBatchNum()));
                }
            }
        });

        // The input dialog writes the typed number into the same field the send button parses.
        myGiftNumberInputDialog = new MyGiftNumberInputDialog(getContext(), number -> {
            mBinding.tvGiftNumberForMy.setText(String.valueOf(number));
        });

        mHelper = new GiftHelper();

        mAdapter = new GiftAdapter(getContext());

        mTvRechargeCoin = mBinding.rechargeCoin;
        mGiIndicator = mBinding.indicator;
        mTvSend = mBinding.tvSend;
    }

    @Override
    protected void initListener() {
        // Only a tap on the item's layoutGiftNumber view changes the chosen batch count.
        mGiftNumberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.layoutGiftNumber) {
                mGiftNumberAdapter.setSelectedPosition(position);
            }
        });

        // Tab changes are passed to the helper for the matching mode, and only user clicks on a
        // valid index are tracked by English title; entries without one are skipped.
        mBinding.tabLayout.setTabSelectCallBack((position, isClick) -> {
            mTabPosition = position;
            if (mShowType == TYPE_PARTY || mShowType == TYPE_LIVE) {
                mHelper.onPartyTabSelected(position, isClick, mTabPosition, titles, mGiIndicator, myGiftList);
            }
            if (mShowType == TYPE_CALL) {
                mHelper.onCallTabSelected(position, isClick, titles, mNormals, myGiftList, mGiIndicator);
            }

            if (position >= 0 && position <= titles.size() - 1 && isClick) {
                String enTitle = titles.get(position).getEnTitle();
                if (enTitle == null) {
                    return;
                }
                HcTracker.get().trackFinalClick(this, enTitle);
            }
        });

        // Swiping to a page first clears the selection, so a selected gift never stays on a page
        // that is out of view.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPagerPosition = position;
                resetSelectGift();
                if (mShowType == TYPE_PARTY || mShowType == TYPE_LIVE) {
                    setPagerPartyType(position);
                } else if (mShowType == TYPE_CALL) {
                    setPagerCallType(position);
                } else {
                    mGiIndicator.selectedIndicator(position);
                }
            }
        });

        // Each holder registers itself under its gift's hashCode, so a rebound holder replaces the
        // older entry for that gift.
        mAdapter.setOnViewHolderCallBack((holder, code) -> mGiftMap.put(code, holder));

        // Tapping the selected holder again deselects it and hides the count list; tapping another
        // first deselects the old one and then selects the new one with its count choices and
        // hint.
        mAdapter.setOnSelectGiftListener((holder, item) -> {
            if (mGiftHolder == holder) {
                holder.setSelected(item, false);
                mGiftHolder = null;
                mGiftBean = null;
                mHelper.updateGiftHint(item, false, mContext);
                mHelper.onGiftSelectChanged(item);
                mBinding.rvGiftNumber.setVisibility(View.INVISIBLE);
            } else {
                if (mGiftHolder != null) {
                    mGiftHolder.setSelected(mGiftBean, false);
                }
                mGiftHolder = holder;
                mGiftBean = item;
                holder.setSelected(item, true);
                setGiftNumberData(item);
                mHelper.updateGiftHint(item, true, mContext);
                mHelper.onGiftSelectChanged(item);
            }
            // The send button's selected state follows the tapped gift's isSelected flag after the
            // holder update.
            mTvSend.setSelected(item.isSelected);
        });

        mBinding.tvSend.setOnClickListener(this::onViewClick);
        mBinding.rechargeCoin.setOnClickListener(this::onViewClick);
        mBinding.layoutGiftNumberForMy.setOnClickListener(this::onViewClick);
        mBinding.ivSendForMy.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initView() {
        // Opens the window from the bottom; the extra flag lets its layout reach into the screen
        // area outside the normal window insets.
        DialogUtil.bottomToUpMajor(getWindow());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        mAdapter.setStyleType(mStyleType);
        mHelper.setShowType(mShowType);
        mHelper.setBinding(mBinding);
        mBinding.tabLayout.setShowType(mShowType);

        // The three tabbed modes use grouped gifts with paging done by the helper; message mode
        // pages a flat list here.
        if (mShowType == TYPE_LIVE || mShowType == TYPE_PARTY || mShowType == TYPE_CALL) {
            if (mShowType == TYPE_LIVE) {
                mAllGifts = GiftManager.getInstance().getLiveGifts();
            } else if (mShowType == TYPE_PARTY) {
                mAllGifts = GiftManager.getInstance().getPartyGifts();
            } else {
                mAllGifts = GiftManager.getInstance().getCallGifts();
            }

            mHelper.setAllGifts(mAllGifts);
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            mHelper.initTitles(titles, mContext);
            mBinding.tabLayout.setTabs(titles);

            // setPartyPage delivers its pages on a later main-thread pass, so the mNormals
            // assigned just below for calls is in place when setViewPager reads it.
            setPartyPage();

            if (mShowType == TYPE_CALL) {
                mNormals = GiftManager.getInstance().getGiftsOfType(mAllGifts);
            }
        } else {
            mNormals = GiftManager.getInstance().getGiftsOfType(GiftManager.getInstance().getMessageGifts());
            mBinding.tabLayout.setVisibility(View.GONE);
            setPager(mNormals);
        }
        // The white text and activated look apply to the dark style and to every tabbed mode, so
        // the gray look appears only for message mode in the light style.
        if (mStyleType == STYLE_DARK || (mShowType == TYPE_PARTY || mShowType == TYPE_LIVE || mShowType == TYPE_CALL)) {
            mTvRechargeCoin.setTextColor(getContext().getResources().getColor(R.color.white));
            mBinding.clParent.setActivated(true);
            mGiIndicator.setActivated(true);
        } else {
            mTvRechargeCoin.setTextColor(getContext().getResources().getColor(R.color.gray_3));
            mBinding.clParent.setActivated(false);
            mGiIndicator.setActivated(false);
        }
    }

    /**
     * Receives gift ids posted on this RxBus tag and pulses the matching gift icon; ids not found
     * on a page are ignored.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPrivilegeGiftAnim")
    public void onBusGiftAnim(Integer giftId) {
        if (giftId == null) {
            return;
        }
        int index = mHelper.findPageIndex(mAdapter.getList(), giftId);
        List<GiftBean> item = (List<GiftBean>) mAdapter.get(index);
        GiftBean giftBean = mHelper.findGift(item, giftId);
        if (giftBean == null) {
            return;
        }
        for (int i = 0; i < mGiftMap.size(); ++i) {
            int code = mGiftMap.keyAt(i);
            GiftHolder.ViewHolder holder = mGiftMap.get(code);
            // Holders are matched by the gift's hashCode, the same key used when they registered.
            if (code == giftBean.hashCode()) {
                giftAnim(holder.mImageView);
                break;
            }
        }
    }

    /**
     * Scales the icon between 1.0 and 1.2; with three reversing repeats each axis runs up, down,
     * up, down over 4 × 900 ms = 3.6 s and ends at normal size.
     */
    private void giftAnim(ImageView imageView) {
        ObjectAnimator animX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.2f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.2f);
        animX.setRepeatMode(ValueAnimator.REVERSE);
        animX.setRepeatCount(3);
        animY.setRepeatMode(ValueAnimator.REVERSE);
        animY.setRepeatCount(3);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(900);
        animSet.playTogether(animX, animY);
        animSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume puts the count pickers back to their first choice or to "1".
        resetSelectedNumber();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.tvSend) {
            // The normal send button needs both a selected gift and a selected batch count.
            if (mGiftBean == null || mGiftNumberAdapter.getSelectedBatchNum() == null) {
                return;
            }
            int batchNum = mGiftNumberAdapter.getSelectedBatchNum();
            // Each send gets a fresh random UUID string, passed through to GiftSendInfo.
            sendGift(UUID.randomUUID().toString(), batchNum);
        } else if (v.getId() == R.id.rechargeCoin) {
            toRechargeActivity();
        } else if (v.getId() == R.id.layoutGiftNumberForMy) {
            if (mGiftBean == null) {
                return;
            }
            // 弹出我的礼物购买价格列表
            // 设置这玩意儿的高度是wrap_content
            myGiftNumberPopupWindow.getContentView().measure(0, 0);
            //给个距离View 8dp
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // The popup is drawn above the anchor with its bottom 8 dp over the anchor's top; for
            // an anchor top at y = 1500 px, 8 dp = 24 px and a content height of 300 px, y = 1500
            // − 324 = 1176.
            myGiftNumberPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.START, location[0],
                    location[1] - (SizeUtils.dp2px(8) + myGiftNumberPopupWindow.getContentView().getMeasuredHeight()));
        } else if (v.getId() == R.id.ivSendForMy) {
            if (mGiftBean == null) {
                return;
            }
            // 发我的礼物
            String number = mBinding.tvGiftNumberForMy.getText().toString();
            // The code in this class writes this field with String.valueOf of a number or "1", so
            // parseInt reads that number back.
            int batchNumForMy = Integer.parseInt(number);
            sendGift(UUID.randomUUID().toString(), batchNumForMy);
        }
    }

    /**
     * 获取钻石余额
     */
    @SuppressLint("CheckResult")
    private void getCoin() {
        // Asks the server for the "DIAMOND" balance; failures are dropped and the cached value
        // from show stays on screen, and the request is cut off when the dialog is destroyed.
        ServiceApiRepo.get().coin(new CoinRequest("DIAMOND"))
                .compose(bindUntilEventDestroy())
                .subscribe(coinBean -> {
                    updateCoinView(coinBean);
                }, throwable -> {
                });
    }

    // 通话时有背包礼物则默认切换到背包页
    @SuppressLint("CheckResult")
    private void initTabPosition() {
        // Only call mode opens on a default tab; other modes keep whatever the pager restores.
        if (mShowType == TYPE_CALL) {
            if (myGiftList.size() <= 0) {
                return;
            }
            int position;
            // A first backpack entry with a nonzero id counts as real backpack content and opens
            // the backpack; otherwise the first normal page is shown.
            if (myGiftList.get(0).getId() != 0) {
                mBinding.tabLayout.setTabSelect(1, false);
                // With 20 normal gifts, ceil(20 / 8) = 3, so the pager is sent to item 3.
                position = (int) Math.ceil(mNormals.size() / 8.0f);
            } else {
                mBinding.tabLayout.setTabSelect(0, false);
                position = 0;
            }
            final int finalPosition = position;
            // The page jump waits 200 ms on the main thread, which gives the pages built by
            // setPartyPage time to arrive.
            RxUtil.waitMain(200).compose(bindUntilEventDestroy())
                    .subscribe(aLong -> {
                        mBinding.viewPager.setCurrentItem(finalPosition, false);
                    });
        }
    }

    @SuppressLint("CheckResult")
    public void setCurrentPage(int privilegeId) {
        // After 300 ms it scrolls to the page holding the privilege's gifts and places the guide
        // image at the margins the helper computes for that page.
        RxUtil.waitMain(300).subscribe(aLong -> {
            int index = mHelper.getPrivilegePageIndex(mAllGifts, privilegeId);
            mBinding.viewPager.setCurrentItem(index, true);
            int[] position = mHelper.getGuideMargin(mHelper.getPageGifts(index));

            ViewUtil.setMargin(mBinding.imgPrivilegeGuideGift, position[0], position[1], -1, -1);
            mHelper.showPrivilegeGuide(position, privilegeId);
        });
    }

    /**
     * A null bean means the cached balance from UserUtil is shown instead of a server value; with
     * no selection the gift hint is hidden.
     */
    private void updateCoinView(CoinBean coinBean) {
        if (coinBean != null) {
            mTvRechargeCoin.setText(String.format(Locale.getDefault(), "%d", coinBean.getRechargeCoin()));
        } else {
            mTvRechargeCoin.setText(String.format(Locale.getDefault(), "%d", UserUtil.getRechargeCoin()));
        }
        if (mGiftHolder == null) {
            mBinding.layoutGiftHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps tab strip, indicator and send controls in step with the page swiped to, based on
     * whether the page's first gift is a backpack gift.
     */
    private void setPagerPartyType(int position) {
        List<GiftBean> giftListOfPage = (List<GiftBean>) mAdapter.getList().get(position);
        if (giftListOfPage == null || giftListOfPage.size() == 0) {
            return;
        }
        // 我的背包里面的礼物用不同样式的分页标志器显示. 且在切换背包礼物的时候使用另外一个按钮赠送或购买.
        GiftBean giftBean = giftListOfPage.get(0);
        if (giftBean.isMyGift()) {
            // 是我的背包
            mBinding.tabLayout.onCleanPoint();
            // The backpack tab index equals the number of gift groups, because the tabs for normal
            // pages run 0 to mAllGifts.size() − 1 in the loop below.
            mBinding.tabLayout.setTabSelect(mAllGifts.size(), false);

            // Indicator dots are counted per tab, not for the whole pager: 17 backpack gifts give
            // ceil(17 / 8) = 3 dots.
            int mgIndicatiorCount = (int) Math.ceil(myGiftList.size() / 8.0f);
            mGiIndicator.updateIndicator(mgIndicatiorCount);
            mGiIndicatorPosition = mHelper.getMyGiftIndicatorPosition(giftBean.getId(), myGiftList);
            mGiIndicator.selectedIndicator(mGiIndicatorPosition);

            mBinding.rvGiftNumber.setVisibility(View.INVISIBLE);
            // Backpack pages swap the normal send button and count list for the backpack count
            // field and its own send button.
            mBinding.tvSend.setVisibility(View.INVISIBLE);
            // 我的背包礼物的赠送.
            mBinding.layoutGiftNumberForMy.setVisibility(View.VISIBLE);
            mBinding.ivSendForMy.setVisibility(View.VISIBLE);

            // 关闭数量选择弹窗
            myGiftNumberPopupWindow.dismiss();
        } else {
            // 普通礼物的gift.
            // 根据页码找到所属的tab并选中
            int pageCount = 0;
            // Adds up each group's page count until it passes the page index; with groups of 10
            // and 5 gifts (2 + 1 pages), page 2 is reached at i = 1 and selects tab 1.
            for (int i = 0; i < mAllGifts.size(); i++) {
                pageCount += (int) Math.ceil(mAllGifts.get(i).getList().size() / 8.0f);
                if (pageCount > position) {
                    mBinding.tabLayout.setTabSelect(i, false);
                    break;
                }
            }
            // The dot count comes from the group at mTabPosition, the index last reported by the
            // tab strip.
            int mgIndicatiorCount = (int) Math.ceil(mAllGifts.get(mTabPosition).getList().size() / 8.0f);
            mGiIndicator.updateIndicator(mgIndicatiorCount);
            mGiIndicatorPosition = mHelper.getIndicatorPosition(mAllGifts, giftListOfPage.get(0).getId());
            mGiIndicator.selectedIndicator(mGiIndicatorPosition);

            mBinding.rvGiftNumber.setVisibility(View.INVISIBLE);
            mBinding.tvSend.setVisibility(View.VISIBLE);
            // 我的背包礼物的赠送.
            mBinding.layoutGiftNumberForMy.setVisibility(View.INVISIBLE);
            mBinding.ivSendForMy.setVisibility(View.INVISIBLE);
        }

    }

    // 通话时普通礼物与背包礼物各占一个tab, 每页8个礼物
    private void setPagerCallType(int position) {
        // Call mode has two tabs: every normal page comes first, then the backpack pages.
        List<GiftBean> giftBeanList = (List<GiftBean>) mAdapter.getList().get(position);
        if (giftBeanList == null || giftBeanList.size() == 0) {
            return;
        }
        GiftBean giftBean = giftBeanList.get(0);
        if (giftBean.isMyGift()) {
            // 是我的背包
            mBinding.tabLayout.onCleanPoint();
            // 我的背包的界面是最后一页.
            mBinding.tabLayout.setTabSelect(titles.size() - 1, false);

            int mgIndicatiorCount = (int) Math.ceil(myGiftList.size() / 8.0f);
            mGiIndicator.updateIndicator(mgIndicatiorCount);
            mGiIndicatorPosition = mHelper.getMyGiftIndicatorPosition(giftBean.getId(), myGiftList);
            mGiIndicator.selectedIndicator(mGiIndicatorPosition);

            mBinding.rvGiftNumber.setVisibility(View.INVISIBLE);
            mBinding.tvSend.setVisibility(View.INVISIBLE);
            // 我的背包礼物的赠送.
            mBinding.layoutGiftNumberForMy.setVisibility(View.VISIBLE);
            mBinding.ivSendForMy.setVisibility(View.VISIBLE);

            // 关闭数量选择弹窗
            myGiftNumberPopupWindow.dismiss();
        } else {
            int mgIndicatiorCount = (int) Math.ceil(mNormals.size() / 8.0f);
            // A page index past the last normal page belongs to tab 1; with 20 normal gifts (3
            // pages), position 3 gives 4 > 3 and selects tab 1.
            if (position + 1 > mgIndicatiorCount) {
                mBinding.tabLayout.setTabSelect(1, false);
            } else {
                mBinding.tabLayout.setTabSelect(0, false);
            }
            mGiIndicator.updateIndicator(mgIndicatiorCount);
            // The dot index is the raw page index, which for normal pages is also the position
            // inside tab 0.
            mGiIndicator.selectedIndicator(position);

            mBinding.rvGiftNumber.setVisibility(View.INVISIBLE);
            mBinding.tvSend.setVisibility(View.VISIBLE);
            // 我的背包礼物的赠送.
            mBinding.layoutGiftNumberForMy.setVisibility(View.INVISIBLE);
            mBinding.ivSendForMy.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Clears the selection; the holder is unselected only while the bean still carries the
     * selected flag, and both fields are nulled either way.
     */
    private void resetSelectGift() {
        if (mGiftHolder != null) {
            if (mGiftBean.isSelected) {
                mGiftHolder.setSelected(mGiftBean, false);
            }
            mGiftHolder = null;
            mGiftBean = null;
        }
    }

    // 每个礼物需要设置自己可以选择的数量
    private void setGiftNumberData(GiftBean item) {
        // In tabbed modes normal gifts show their batch list with the first choice preselected
        // when the list is not empty, while backpack gifts feed the popup and reset the typed
        // count to "1".
        if (mShowType == TYPE_LIVE || mShowType == TYPE_PARTY || mShowType == TYPE_CALL) {
            if (!item.isMyGift()) {
                mBinding.rvGiftNumber.setVisibility(View.VISIBLE);
                mGiftNumberAdapter.setNewData(item.getBatchNumList());
                if (!ListUtil.isEmpty(item.getBatchNumList())) {
                    mGiftNumberAdapter.setSelectedPosition(0);
                }
            } else {
                // 需要设置到我的界面里面的弹出窗口数据
                myGiftNumberPopupWindow.dismiss();
                myGiftNumberPopupWindow.setData(item.getBatchNumList());
                mBinding.tvGiftNumberForMy.setText("1");
            }
        } else {
            // 这个是以前的消息礼物，只有赠送和购买
            if (!ListUtil.isEmpty(item.getBatchNumList())) {
                mBinding.rvGiftNumber.setVisibility(View.VISIBLE);
                mGiftNumberAdapter.setSelectedPosition(0);
                mGiftNumberAdapter.setNewData(item.getBatchNumList());
            }
        }
    }

    /**
     * Shows the count list only when a normal gift is selected, and puts the picker on its first
     * entry; the backpack count always returns to "1" in tabbed modes.
     */
    private void resetSelectedNumber() {
        if (mShowType == TYPE_LIVE || mShowType == TYPE_PARTY || mShowType == TYPE_CALL) {
            if (mGiftBean == null) {
                mBinding.rvGiftNumber.setVisibility(View.INVISIBLE);
            } else {
                if (!mGiftBean.isMyGift()) {
                    // 不是我的背包礼物，告知显示数值选择器
                    mGiftNumberAdapter.setSelectedPosition(0);
                    mBinding.rvGiftNumber.setVisibility(View.VISIBLE);
                }
            }
            mBinding.tvGiftNumberForMy.setText("1");
        } else {
            if (mGiftBean == null) {
                mBinding.rvGiftNumber.setVisibility(View.INVISIBLE);
            } else {
                mGiftNumberAdapter.setSelectedPosition(0);
                mBinding.rvGiftNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the current selection by the route mShowType picks, after refusing gifts that match
     * the type 16 and isExclusive 0 check with a toast.
     */
    private void sendGift(String random, int batchNum) {
        if (mGiftBean == null) {
            return;
        }

        if (mGiftBean.getType() == 16 && mGiftBean.getIsExclusive() == 0) {
            ToastUtils.showShort(mContext.getString(R.string.cannot_send_exclusive_gifts));
            return;
        }

        if (mShowType == TYPE_PARTY || mShowType == TYPE_LIVE) {
            if (mOnGiftSendListener != null) {
                int type;
                if (isLiveRoom) {
                    // Live-room sends pass the recipient list without a check, with one code for
                    // the last tab and another for the rest.
                    type = mTabPosition == titles.size() - 1 ? 32 : 31;

                    mOnGiftSendListener.onSendGift(mGiftBean, batchNum, mBinding.giftRecipientView.getUserIds(), type);
                } else {
                    List<Long> userIds = mBinding.giftRecipientView.getUserIds();

                    // Outside a live room a party or live send with no chosen recipients does
                    // nothing and the dialog stays open.
                    if (ListUtil.isEmpty(userIds)) {
                        return;
                    }

                    mBinding.giftRecipientView.rememberRecipient();

                    type = mTabPosition == titles.size() - 1 ? 23 : 7;
                    mOnGiftSendListener.onSendGift(mGiftBean, batchNum, userIds, type);
                }
                // A send from the last tab clears the selection before closing; listener-based
                // sends close only when a listener is set.
                if (mTabPosition == titles.size() - 1) {
                    // 赠送背包礼物以后需要重置选择的礼物
                    resetSelectGift();
                }
                dismiss();
            }
        } else if (mShowType == TYPE_CALL) {
            // Call sends record a source type from the same last-tab test before validation reads
            // it.
            mSourceType = mTabPosition == titles.size() - 1 ? 24 : 12;
            sendGift(mGiftBean, random, batchNum, mTabPosition == titles.size() - 1);
            if (mTabPosition == titles.size() - 1) {
                resetSelectGift();
            }
            dismiss();
        } else {
            // Message mode goes through validation but does not close the dialog here; payGift
            // closes it on success.
            sendGift(mGiftBean, random, batchNum, mTabPosition == titles.size() - 1);
        }
    }

    @SuppressLint("CheckResult")
    public void sendGift(GiftBean item, String random, int batchNum, boolean isMyGift) {
        checkSendGift(item, random, batchNum, isMyGift)
                .subscribe(giftSendInfo -> {
                    payGift(giftSendInfo);
                }, throwable -> {
                    if (throwable instanceof ServerException && ((ServerException) throwable).getCode() == 32768) {
                        MyDialog.Builder.create(getContext())
                                .setContent(EmojiTextUtils.getEmojiString(getContext(), getContext().getResources().getString(R.string.dialog_content_diamond_not_enough_and_recharge)))
                                .setPositiveListener(getContext().getResources().getString(R.string.confirm), (dialog, which) -> {
                                    toRechargeActivity();
                                    dialog.dismiss();
                                    // Both buttons hide this dialog as well as the confirm dialog.
                                    hide();
                                })
                                .setNegativeListener(getContext().getResources().getString(R.string.cancel), (dialog, which) -> {
                                    dialog.dismiss();
                                    hide();
                                })
                                .build()
                                .show();
                    } else {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 检查是否可以赠送礼物
     */
    public Observable<GiftSendInfo> checkSendGift(GiftBean item, String random, int batchNum, boolean isMyGift) {
        // Checks the cached balance, not a fresh server value; a gift costing 10 sent 5 times
        // gives payCount 50, which fails when the balance is below 50.
        final long onLoadRechargeCoin = UserUtil.getRechargeCoin();
        long payCount = item.getCoin() * batchNum;
        // The balance check applies only to normal gifts, and the stock check only to backpack
        // gifts.
        if (!isMyGift && payCount > onLoadRechargeCoin) {
            ServerException serverException = new ServerException(32768, "Your diamonds are not enough. Would you like to recharge them?");
            return Observable.error(serverException);
        }
        if (isMyGift && batchNum > item.getCount()) {
            ServerException serverException = new ServerException(-1, getContext().getString(R.string.insufficient_gifts));
            return Observable.error(serverException);
        }
        if (mShowType == TYPE_PARTY || mShowType == TYPE_LIVE) {
            return Observable.just(new GiftSendInfo(item, random, batchNum, isMyGift, payCount, 0));
        } else {
            // Only non-party sends get the source type and the bean's own backpack flag copied
            // into the info.
            GiftSendInfo info = new GiftSendInfo(item, random, batchNum, isMyGift, payCount, 0);
            info.setSourceType(mSourceType);
            info.setMyGift(item.isMyGift());
            return Observable.just(info);
        }
    }

    /**
     * Opens the recharge dialog and then closes this one.
     */
    private void toRechargeActivity() {
        showRechargeDialog();
        dismiss();
    }

    private void showRechargeDialog() {
        mRechargeDialog = new RechargeDialog(getContext());
        mRechargeDialog.show();
        // The field is cleared on dismiss, so it only refers to a recharge dialog that is open.
        mRechargeDialog.setOnDismissListener(dialog -> {
            mRechargeDialog = null;
        });

    }

    /**
     * Scrolls to the page with the given gift and selects it as a tap would, but only if a holder
     * for that gift has already registered in mGiftMap; in every case it then resets the recipient
     * data to null.
     */
    public void setSelectSpecifyGiftId(int id) {
        int index = mHelper.findPageIndex(mAdapter.getList(), id);
        mBinding.viewPager.setCurrentItem(index, true);
        List<GiftBean> list = (List<GiftBean>) mAdapter.get(index);
        GiftBean giftBean = mHelper.findGift(list, id);
        if (giftBean == null) {
            return;
        }
        if (mGiftHolder != null) {
            mGiftHolder.setSelected(mGiftBean, false);
            mGiftHolder = null;
            mGiftBean = null;
        }
        for (int i = 0; i < mGiftMap.size(); ++i) {
            int code = mGiftMap.keyAt(i);
            GiftHolder.ViewHolder holder = mGiftMap.get(code);
            if (code == giftBean.hashCode()) {
                mGiftHolder = holder;
                mGiftBean = giftBean;
                holder.setSelected(giftBean, true);
                setGiftNumberData(giftBean);
                mHelper.updateGiftHint(giftBean, true, mContext);
                mHelper.onGiftSelectChanged(giftBean);
                break;
            }
        }
        setReceiptUserData(null);
    }

    /**
     * Must be called before initView reads mStyleType.
     */
    public void setDialogStyle(int type) {
        mStyleType = type;
    }

    /**
     * Must be called before initView, which reads mShowType to choose the gift source.
     */
    public void setDialogShowType(int showType) {
        mShowType = showType;
    }

    @SuppressLint("CheckResult")
    public void setPartyPage() {
        // The helper pages a copy of the backpack, so main-thread changes to myGiftList while it
        // runs do not alter the list being paged.
        List<GiftBean> pageSource = new ArrayList<>(myGiftList);
        // Pages are built on the computation scheduler and applied on the main thread, and nothing
        // is applied once the dialog is destroyed.
        Observable.<List<List<GiftBean>>>create(emitter -> emitter.onNext(mHelper.buildPages(pageSource)))
                .compose(bindUntilEventDestroy())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    setViewPager(list);
                });
    }

    /**
     * Splits gifts into pages of eight: 20 gifts give 8, 8 and 4, and 5 gifts close their only
     * page as soon as erm.size() equals the total.
     */
    private void setPager(List<GiftBean> gifts) {
        mAdapter.clear();
        int size = gifts.size();
        List<List<GiftBean>> lists = new ArrayList<>();
        List<GiftBean> erm = null;
        for (int i = 0; i < size; ++i) {
            if (erm == null) {
                erm = new ArrayList<>();
            }
            GiftBean giftBean = gifts.get(i);
            erm.add(giftBean);
            if (erm.size() >= 8 || erm.size() == size) {
                lists.add(erm);
                erm = null;
            }
        }
        // Adds the final short page, as in the 4-gift page of the 20-gift example; an empty list
        // yields no pages.
        if (erm != null) {
            lists.add(erm);
        }
        setViewPager(lists);
    }

    /**
     * Jumps to the last page, where the backpack sits, after 200 ms so freshly built pages are in
     * place; it does nothing without backpack entries.
     */
    public void selectMinePage() {
        if (myGiftList.size() <= 0) {
            return;
        }
        RxUtil.waitMain(200).compose(bindUntilEventDestroy())
                .subscribe(aLong -> {
                    int index = mAdapter.getCount() - 1;
                    mBinding.viewPager.setCurrentItem(index, false);
                });
    }

    private void setViewPager(List<List<GiftBean>> lists) {
        mAdapter.clear();
        mAdapter.setList(lists);
        mBinding.viewPager.setAdapter(mAdapter);
        // A limit of count − 1 keeps every page's views alive, so holders on pages that are out of
        // view stay registered in mGiftMap.
        mBinding.viewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
        if (mShowType == TYPE_PARTY || mShowType == TYPE_LIVE) {
            mBinding.viewPager.setCurrentItem(mPagerPosition, false);
            // A tab index inside the group range sizes the dots from that group, and any index
            // beyond it is the backpack tab.
            int count = mTabPosition < mAllGifts.size() ? (int) Math.ceil(mAllGifts.get(mTabPosition).getList().size() / 8.0f) : (int) Math.ceil(myGiftList.size() / 8.0f);
            mGiIndicator.updateIndicator(count);
            mGiIndicator.selectedIndicator(mGiIndicatorPosition);
            resetSelectGift();
        } else if (mShowType == TYPE_CALL) {
            mBinding.viewPager.setCurrentItem(mPagerPosition, false);
            // Tab 0 counts normal pages and tab 1 backpack pages; any other index shows one dot.
            int count = mTabPosition == 0 ? (int) Math.ceil(mNormals.size() / 8.0f) : 1;
            if (mTabPosition == 1) {
                count = (int) Math.ceil(myGiftList.size() / 8.0f);
            }
            mGiIndicator.updateIndicator(count);
            mGiIndicator.selectedIndicator(mGiIndicatorPosition);
            resetSelectGift();
        } else
            mGiIndicator.updateIndicator(lists.size());
        // Rebuilt pages start with nothing selected, so the send button is reset too.
        mTvSend.setSelected(false);
    }

    public void setOnGiftPageListener(OnGiftPageListener listener) {
        mOnGiftPageListener = listener;
    }

    public void setOnGiftSendListener(OnGiftSendListener listener) {
        mOnGiftSendListener = listener;
    }

    @Override
    public void show() {
        // When the feature is disabled the dialog closes without showing.
        if (UserUtil.isFeatureDisabled()) {
            dismiss();
            return;
        }
        super.show();
        // Shows the cached balance first; getCoin then replaces it when the server answers.
        updateCoinView(null);
        updateRecipients();
        initTabPosition();
        GiftManager.getInstance().ensureGiftsLoaded();
        getCoin();
    }

    /**
     * 消耗自己的礼物背包里面的礼物数量
     */
    public void updateMyGiftData(GiftBean myGiftBean) {
        updateMyGift(myGiftBean);
    }

    // 根据gift的id刷新我的背包的礼物
    public void updateRoseMyGiftData(GiftBean nonConsumeGift) {
        // 这里需要特殊处理同步刷新我的礼物背包界面.
        for (int i = 0; i < myGiftList.size(); i++) {
            if (myGiftList.get(i).getId() == nonConsumeGift.getId()) {
                myGiftList.get(i).setCount(nonConsumeGift.getCount());
                this.updateMyGift(myGiftList.get(i));
                break;
            }
        }
    }

    /**
     * 设置用户信息
     */
    public void setReceiptUserData(PartyBasicUserBean data) {
        // Updates the recipient bar and then its visibility.
        mBinding.giftRecipientView.setData(data);
        updateRecipients();
    }

    private void updateRecipients() {
        List<PartyBasicUserBean> recipientData = mBinding.giftRecipientView.getRecipientData();
        // The recipient bar shows only in party or live mode outside a live room and with at least
        // one recipient.
        if (recipientData != null && recipientData.size() > 0 && (mShowType == TYPE_PARTY || mShowType == TYPE_LIVE) && !isLiveRoom) {
            mBinding.giftRecipientView.setVisibility(View.VISIBLE);
            mBinding.giftRecipientSpaceView.setVisibility(View.VISIBLE);
        } else {
            mBinding.giftRecipientView.setVisibility(View.GONE);
            mBinding.giftRecipientSpaceView.setVisibility(View.GONE);
        }
    }

    /**
     * @param myGiftLists 刚获取到的我的礼物背包列表数据
     */
    public void setMyGiftData(List<GiftBean> myGiftLists) {
        // An empty list gets a placeholder bean flagged as my gift, added to the caller's list
        // itself, which is then kept by reference.
        if (myGiftLists.size() == 0) {
            GiftBean giftBean = new GiftBean();
            giftBean.setMyGift(true);
            myGiftLists.add(giftBean);
        }
        myGiftList = myGiftLists;
        // Pages are rebuilt only while the dialog is showing.
        if (isShowing()) {
            setPartyPage();
            mAdapter.notifyDataSetChanged();
        }
    }

    // 更新我的背包礼物列表, 数量用完的礼物移除
    public void updateMyGift(GiftBean myGiftBean) {
        // List.remove matches by equals, so the bean must equal an entry in myGiftList to be
        // removed.
        if (myGiftBean.getCount() < 1) {
            myGiftList.remove(myGiftBean);
        }
        if (myGiftList.size() == 0) {
            GiftBean giftBean = new GiftBean();
            giftBean.setMyGift(true);
            myGiftList.add(giftBean);
        }
        // As in setMyGiftData: pages are rebuilt only while the dialog is showing.
        if (isShowing()) {
            setPartyPage();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the cached balance, hands the info to the page listener set through
     * setOnGiftPageListener, and closes the dialog.
     */
    private void payGift(GiftSendInfo data) {
        updateCoinView(null);
        mOnGiftPageListener.onSendGift(data);
        dismiss();
    }

    public void setCleanPointListener(GiftTabLayout.CleanPointCallBack cleanPointListener) {
        mBinding.tabLayout.setCleanPointCallBack(cleanPointListener);
    }

    /**
     * Gets validated sends from the call and message routes.
     */
    public interface OnGiftPageListener {
        void onSendGift(GiftSendInfo data);
    }

    /**
     * Gets party and live sends with the chosen recipients and a numeric type code.
     */
    public interface OnGiftSendListener {
        void onSendGift(GiftBean item, int batchNum, List<Long> userIds, int type);
    }
}
