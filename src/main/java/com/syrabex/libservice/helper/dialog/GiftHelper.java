package com.syrabex.libservice.helper.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.dalrivel.rxbus.RxBus;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.indicator.GiftIndicatorView;
import com.syrabex.libservice.databinding.ViewGiftPage2Binding;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.database.entity.AllGiftBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.server.entity.TableTitleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The paging of the gift panel: which gifts go on which page (eight a page; in a party or live
 * room one run of pages per gift group, in a call the normal gifts; the backpack last), which tab
 * and indicator dot a page belongs to, and the privilege-gift guide.
 */
public class GiftHelper {

    private static final int PAGE_SIZE = 8;
    private static final int COLUMNS = 4;
    private static final int TYPE_CALL = 4;

    private int mShowType;
    private ViewGiftPage2Binding mBinding;
    private List<AllGiftBean> mAllGifts = new ArrayList<>();
    private List<List<GiftBean>> mPages = new ArrayList<>();
    private int mPrivilegeId;

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public void setBinding(ViewGiftPage2Binding binding) {
        mBinding = binding;
    }

    public void setAllGifts(List<AllGiftBean> allGifts) {
        mAllGifts = allGifts == null ? new ArrayList<>() : allGifts;
    }

    /**
     * One tab per gift group (a call has a single "Gifts" tab), then the backpack.
     */
    public void initTitles(List<TableTitleBean> titles, Context context) {
        titles.clear();
        String[] names = context.getResources().getStringArray(R.array.service_gift_tab_titles);
        if (mShowType == TYPE_CALL) {
            String gifts = context.getString(R.string.service_gift_tab_gifts);
            titles.add(new TableTitleBean(gifts, gifts));
        } else {
            for (AllGiftBean group : mAllGifts) {
                int type = group.getType() == null ? 0 : group.getType();
                String name = type >= 1 && type <= names.length ? names[type - 1] : context.getString(R.string.service_gift_tab_gifts);
                titles.add(new TableTitleBean(name, name));
            }
        }
        String backpack = context.getString(R.string.service_gift_backpack);
        titles.add(new TableTitleBean(backpack, backpack));
    }

    /**
     * A tapped tab shows its first page (the backpack tab: the first backpack page).
     */
    public void onPartyTabSelected(int position, boolean isClick, int tabPosition, List<TableTitleBean> titles,
                                   GiftIndicatorView indicator, List<GiftBean> myGiftList) {
        if (!isClick) {
            return;
        }
        int page = 0;
        for (int i = 0; i < position && i < mAllGifts.size(); i++) {
            page += pageCount(mAllGifts.get(i).getList().size());
        }
        mBinding.viewPager.setCurrentItem(page, false);
    }

    public void onCallTabSelected(int position, boolean isClick, List<TableTitleBean> titles, List<GiftBean> normals,
                                  List<GiftBean> myGiftList, GiftIndicatorView indicator) {
        if (!isClick) {
            return;
        }
        int page = position == 0 ? 0 : pageCount(normals == null ? 0 : normals.size());
        mBinding.viewPager.setCurrentItem(page, false);
    }

    /**
     * The line above the gifts names the chosen gift and its price; hidden when none is chosen.
     */
    public void updateGiftHint(GiftBean item, boolean selected, Context context) {
        if (selected && item != null) {
            mBinding.giftMarqueeTV.setText(String.format(Locale.getDefault(),
                    context.getString(R.string.service_gift_hint), item.getName(), item.getCoin()));
            mBinding.layoutGiftHint.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutGiftHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Choosing a gift ends the privilege guide.
     */
    public void onGiftSelectChanged(GiftBean item) {
        mBinding.imgPrivilegeGuideGift.setVisibility(View.GONE);
    }

    public int findPageIndex(List<List<GiftBean>> pages, int giftId) {
        for (int i = 0; i < pages.size(); i++) {
            if (findGift(pages.get(i), giftId) != null) {
                return i;
            }
        }
        return 0;
    }

    public GiftBean findGift(List<GiftBean> gifts, int giftId) {
        if (gifts == null) {
            return null;
        }
        for (GiftBean gift : gifts) {
            if (gift.getId() == giftId && !gift.isMyGift()) {
                return gift;
            }
        }
        return null;
    }

    public int getPrivilegePageIndex(List<AllGiftBean> allGifts, int privilegeId) {
        mPrivilegeId = privilegeId;
        return findPageIndex(mPages, privilegeId);
    }

    public List<GiftBean> getPageGifts(int index) {
        if (index < 0 || index >= mPages.size()) {
            return new ArrayList<>();
        }
        return mPages.get(index);
    }

    /**
     * Left and top margin (px) of the privilege gift's cell within its page.
     */
    public int[] getGuideMargin(List<GiftBean> pageGifts) {
        int index = 0;
        for (int i = 0; i < pageGifts.size(); i++) {
            if (pageGifts.get(i).getId() == mPrivilegeId) {
                index = i;
                break;
            }
        }
        int cellWidth = mBinding.viewPager.getWidth() / COLUMNS;
        int cellHeight = SizeUtils.dp2px(90f);
        return new int[]{(index % COLUMNS) * cellWidth, (index / COLUMNS) * cellHeight};
    }

    /**
     * Shows the guide over the privilege gift and makes the gift pulse.
     */
    public void showPrivilegeGuide(int[] position, int privilegeId) {
        mBinding.imgPrivilegeGuideGift.setVisibility(View.VISIBLE);
        RxBus.get().post(privilegeId, "tagPrivilegeGiftAnim");
    }

    /**
     * The dot of the backpack page holding the gift.
     */
    public int getMyGiftIndicatorPosition(long giftId, List<GiftBean> myGiftList) {
        for (int i = 0; i < myGiftList.size(); i++) {
            if (myGiftList.get(i).getId() == giftId) {
                return i / PAGE_SIZE;
            }
        }
        return 0;
    }

    /**
     * The dot, within its group's pages, of the page starting with the gift.
     */
    public int getIndicatorPosition(List<AllGiftBean> allGifts, long firstGiftId) {
        for (AllGiftBean group : allGifts) {
            List<GiftBean> list = group.getList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == firstGiftId) {
                    return i / PAGE_SIZE;
                }
            }
        }
        return 0;
    }

    public List<List<GiftBean>> buildPages(List<GiftBean> myGiftList) {
        List<List<GiftBean>> pages = new ArrayList<>();
        if (mShowType == TYPE_CALL) {
            split(GiftManager.getInstance().getGiftsOfType(mAllGifts), pages);
        } else {
            for (AllGiftBean group : mAllGifts) {
                split(group.getList(), pages);
            }
        }
        split(myGiftList, pages);
        mPages = pages;
        return pages;
    }

    private static void split(List<GiftBean> gifts, List<List<GiftBean>> pages) {
        if (gifts == null) {
            return;
        }
        for (int i = 0; i < gifts.size(); i += PAGE_SIZE) {
            pages.add(new ArrayList<>(gifts.subList(i, Math.min(i + PAGE_SIZE, gifts.size()))));
        }
    }

    private static int pageCount(int size) {
        return (int) Math.ceil(size / (float) PAGE_SIZE);
    }
}
