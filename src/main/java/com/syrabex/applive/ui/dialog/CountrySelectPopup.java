/*
 * Full-screen popup that lets the user pick one entry from two wrapping grids, a country list and
 * a language list, or an "all" option. setCountryList tags each item with its list type (0 for
 * countries, 1 for languages) and the caller's showType, loads both adapters, and then refreshes
 * country names from LanguageManager's language list. Every pick goes through myItemClick. It
 * keeps at most one item highlighted across both grids, restyles the "all" button, posts the
 * chosen CountryBean on RxBus under "tagLiveSelectCountry", tracks the click and dismisses.
 * initListener and setCountryList use the adapters created in initView, so they rely on it having
 * run first.
 */
package com.syrabex.applive.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LivePopupCountrySelectBinding;
import com.syrabex.applive.server.entiey.CountryBean;
import com.syrabex.applive.server.entiey.CountryLanguageBean;
import com.syrabex.applive.ui.adapter.CountrySelectAdapter;
import com.syrabex.libbase.base.dialog.BasePopup;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.manager.language.LanguageManager;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;

import java.util.List;

public class CountrySelectPopup extends BasePopup<LivePopupCountrySelectBinding> {

    /**
     * Two instances of the same adapter class: one backs the country grid, the other the language
     * grid.
     */
    private CountrySelectAdapter countryAdapter, languageAdapter;

    /**
     * True while the "all" entry is the current choice. It starts true and is read by callers
     * through isSelectAll().
     */
    private boolean isSelectAll = true;
    /**
     * Last showType passed to setCountryList. It is copied into the bean built for the "all"
     * choice.
     */
    private int showType = 0;
    List<LanguageBean> languageBeanList;

    public CountrySelectPopup(@NonNull Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Loaded once, with argument 7, when the popup is built. updateCountry matches country
        // codes against this list.
        languageBeanList = LanguageManager.getInstance().getLanguageList(7);
    }

    /**
     * 自定义单击
     *
     * @param position 位置
     * @param isFirst  是否第一个
     */
    private void myItemClick(int position, boolean isFirst) {
        // Selecting in one grid clears the other by setting its selection to -1. The "all" button
        // calls with -1 and isFirst true, which clears both grids.
        if (isFirst) {
            countryAdapter.setSelectedPosition(position);
            countryAdapter.notifyDataSetChanged();
            languageAdapter.setSelectedPosition(-1);
            languageAdapter.notifyDataSetChanged();
        } else {
            countryAdapter.setSelectedPosition(-1);
            countryAdapter.notifyDataSetChanged();
            languageAdapter.setSelectedPosition(position);
            languageAdapter.notifyDataSetChanged();
        }

        // Example: the "all" button passes -1, so isSelectAll becomes true and the button is drawn
        // as selected. Tapping country item 3 makes it false and restores the normal style.
        isSelectAll = position == -1;
        setAllCountyState(isSelectAll);
        CountryBean countryBean = new CountryBean();
        // A real item posts the adapter's own bean, already tagged with type 0 or 1 by
        // setCountryList. For -1, a fresh bean with type 2 and the current showType stands for
        // "all".
        if (position >= 0) {
            if (isFirst) {
                countryBean = countryAdapter.getData().get(position);
            } else {
                countryBean = languageAdapter.getData().get(position);
            }
        } else {
            countryBean.setType(2);
            countryBean.setShowType(showType);
        }

        // Subscribers to this tag can use the bean's type field to tell country, language and
        // "all" apart.
        RxBus.get().post(countryBean, "tagLiveSelectCountry");
        HcTracker.get().trackFinalClick(this, countryBean.getName());
        dismiss();
    }

    /**
     * 设置所有国家展示状态
     *
     * @param isAllCounty true：为真 false：否
     */
    private void setAllCountyState(boolean isAllCounty) {
        // Switches the "all" button between the selected background with white text and the normal
        // background with gray text.
        if (isAllCounty) {
            mBinding.tvAllCounty.setBackgroundResource(R.drawable.live_shape_country_bg_select);
            mBinding.tvAllCounty.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            mBinding.tvAllCounty.setBackgroundResource(R.drawable.live_shape_country_item_bg);
            mBinding.tvAllCounty.setTextColor(ContextCompat.getColor(mContext, R.color.gray_3));
        }
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initListener() {
        // The cast picks BaseQuickAdapter's click-listener interface as the lambda's target type.
        countryAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, i) -> {
            myItemClick(i, true);
        });

        languageAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, i) -> {
            myItemClick(i, false);
        });

        // Reuses the country adapter's listener with position -1 and null adapter and view, so
        // "all" runs myItemClick(-1, true). It depends on that listener having been set just
        // above.
        mBinding.tvAllCounty.setOnClickListener(v -> countryAdapter.getOnItemClickListener().onItemClick(null, null, -1));
    }

    @Override
    protected void initView() {
        // A tap on the root layout that no child click listener consumes closes the popup without
        // posting a selection.
        mBinding.layoutRoot.setOnClickListener(v -> dismiss());

        countryAdapter = new CountrySelectAdapter(mContext);
        mBinding.rvCounty.setAdapter(countryAdapter);
        // 使用过FlexboxLayoutManager来布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // 设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        mBinding.rvCounty.setLayoutManager(flexboxLayoutManager);

        languageAdapter = new CountrySelectAdapter(mContext);
        mBinding.rvLanguage.setAdapter(languageAdapter);
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager1.setAlignItems(AlignItems.FLEX_START);
        mBinding.rvLanguage.setLayoutManager(flexboxLayoutManager1);
    }


    /**
     * 设置国家语言列表
     *
     * @param countryLanguageBean 国家语言列表
     * @param showType            展示类型
     */
    public void setCountryList(CountryLanguageBean countryLanguageBean, int showType) {
        this.showType = showType;
        // An empty list skips setNewData, so the adapter keeps its previous data.
        if (countryLanguageBean.getCountryList().size() > 0) {
            for (CountryBean item : countryLanguageBean.getCountryList()) {
                // Type 0 marks country items and type 1 language items. myItemClick posts these
                // beans unchanged.
                item.setType(0);
                item.setShowType(showType);
            }
            countryAdapter.setNewData(countryLanguageBean.getCountryList());
        }
        if (countryLanguageBean.getLanguageList().size() > 0) {
            for (CountryBean item : countryLanguageBean.getLanguageList()) {
                item.setType(1);
                item.setShowType(showType);
            }
            languageAdapter.setNewData(countryLanguageBean.getLanguageList());
        }
        // Runs after loading so the new country items get their display names refreshed.
        updateCountry();
    }

    /**
     * For each country item, finds the first entry in languageBeanList with a matching code and
     * sets the item's enName to LanguageManager's name for that language. Items with no match keep
     * their enName. Cost is countries times languages comparisons.
     */
    public void updateCountry() {
        // 国家
        List<CountryBean> data = countryAdapter.getData();
        for (int j = 0; j < data.size(); j++) {
            for (int i = 0; i < languageBeanList.size(); i++) {
                if (data.get(j).getCode() == languageBeanList.get(i).getCode()) {
                    LanguageBean language = languageBeanList.get(i);
                    String name = LanguageManager.getInstance().getLanguageName(language, "");
                    countryAdapter.getData().get(j).setEnName(name);
                    break;
                }
            }
        }
    }

    @Override
    protected LivePopupCountrySelectBinding getViewBinding(@NonNull LayoutInflater layoutInflater) {
        return LivePopupCountrySelectBinding.inflate(layoutInflater);
    }

    public CountrySelectAdapter getAdapter() {
        return countryAdapter;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * Only top is used. When it is positive, vState's top margin becomes top plus 12dp; for
     * example top 100 at density 2 gives 124px. Zero or a negative value leaves the margin
     * unchanged.
     */
    public void setSharpMarginEnd(int pos, int top) {
        if (top > 0) {
            ViewUtil.setTopMargin(mBinding.vState, top + SizeUtils.dp2px(12));
        }
    }
}
