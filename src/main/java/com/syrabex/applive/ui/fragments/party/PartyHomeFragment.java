/*
 * Builds the party tab around one PartyCommonFragment, which it gets through the router and puts
 * in a one-page pager. It also keeps that fragment as a typed reference, so that it can set the
 * list's filter and hear each list the list loads. The presenter's country and language lists fill
 * both the strip and the drop-down. A pick in either place ends up in select, which turns the
 * chosen item into a country or language filter and reloads the list. The join buttons ask the
 * presenter for a quick party and open the first one it returns. The hosts' covers from each
 * loaded list feed the quick-match avatars.
 */
package com.syrabex.applive.ui.fragments.party;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveFragmentPartyHomeBinding;
import com.syrabex.applive.helper.ViewScrollHider;
import com.syrabex.applive.server.entiey.JoinPartyBean;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.entiey.SelectCountryLanguageBean;
import com.syrabex.applive.server.entiey.SelectCountryBean;
import com.syrabex.applive.server.entiey.SelectLanguageBean;
import com.syrabex.applive.server.result.NewPersonGuideResult;
import com.syrabex.applive.ui.model.RecommendPartyInfoBean;
import com.syrabex.applive.ui.adapter.PartySelectCountryLanguageAdapter;
import com.syrabex.applive.ui.presenter.PartyHomePresenter;
import com.syrabex.applive.ui.widget.PartySelectCountryView;
import com.syrabex.libbase.base.adapter.FragmentPagerTabAdapter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.router.RouterHelper;
import com.syrabex.libservice.router.RouterPaths;
import com.syrabex.libservice.server.entity.BannerBean;

import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.PartyHomeContract;

/**
 * The home screen's party tab: the list of open parties, a button that joins one at once and one
 * that sets up the user's own party. The buttons slide away while the list scrolls. Above the list
 * the recommended countries and the languages narrow it (a strip, and all of them under "More");
 * the quick match button shows the open parties' hosts and joins one at once.
 */
@Route(path = RouterPaths.LIVE_HOME_PARTY)
public class PartyHomeFragment extends BasePresenterFragment<LiveFragmentPartyHomeBinding, PartyHomePresenter>
        implements PartyHomeContract.PartyHomeView {

    /**
     * Holds the pager's single list page.
     */
    private FragmentPagerTabAdapter<Fragment> mAdapter;
    /**
     * The same object as the pager's page, kept typed so that filters and the parties listener can
     * be set on it.
     */
    private PartyCommonFragment mPartyList;
    private PartySelectCountryView mSelectCountryView;

    @Override
    protected void findView() {
        super.findView();
        mAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected void initView() {
        // The route must resolve to a PartyCommonFragment, as the cast two lines down requires.
        Fragment fragment = (Fragment) ARouter.getInstance().build(RouterPaths.LIVE_HOME_PARTY_COMMON).navigation();
        mAdapter.addFragment(fragment, getString(R.string.live_party_home_all));
        mPartyList = (PartyCommonFragment) fragment;
        mSelectCountryView = new PartySelectCountryView(mContext);
        mBinding.flSelectCountry.addView(mSelectCountryView);
        // The limit equals the page count, so every page stays alive.
        mBinding.partyViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mBinding.partyViewPager.setAdapter(mAdapter);
        mBinding.partyTabLayout.setViewPager(mBinding.partyViewPager);
        mBinding.partyTabLayout.setHomeTitleLayout(new ArrayList<>(mAdapter.getTabList()));
        mBinding.tvPartyFunction.setText(R.string.live_party_quick_join);
    }

    @Override
    protected void initListener() {
        // Both buttons send the same request, and the answer comes to IViewQuickParty.
        mBinding.tvPartyFunction.setOnClickListener(v -> getPresenter().requestQuickParty());
        mBinding.quickMatchView.setOnClickListener(v -> getPresenter().requestQuickParty());
        mPartyList.setOnPartiesListener(parties -> {
            List<String> heads = new ArrayList<>();
            for (PartyHomeBean party : parties) {
                // The party's cover image is used as its host's avatar.
                heads.add(party.getCoverUrl());
            }
            mBinding.quickMatchView.setVisibility(heads.isEmpty() ? View.GONE : View.VISIBLE);
            // the avatars keep turning while hidden, so they keep the last list that had any
            if (!heads.isEmpty()) {
                mBinding.quickMatchView.setData(heads);
                // Called after setData, so the turning starts again from the new list.
                mBinding.quickMatchView.reset();
            }
        });
        mBinding.tvCountryMore.setOnClickListener(v -> mBinding.dropDownCountryView.setVisibility(
                mBinding.dropDownCountryView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        PartySelectCountryLanguageAdapter strip = mSelectCountryView.getAdapter();
        // Strip taps select in place. Drop-down taps go through pick, which first moves the item
        // into the strip.
        strip.setOnItemClickListener((adapter, view, position) -> select(strip, position));
        PartySelectCountryLanguageAdapter countries = mBinding.dropDownCountryView.getCountryAdapter();
        countries.setOnItemClickListener((adapter, view, position) -> pick(countries.getItem(position)));
        PartySelectCountryLanguageAdapter languages = mBinding.dropDownCountryView.getLanguageAdapter();
        languages.setOnItemClickListener((adapter, view, position) -> pick(languages.getItem(position)));
        mBinding.tvPartyStart.setOnClickListener(v -> ARouter.getInstance().build(RouterPaths.LIVE_PARTY_CONFIG).navigation());
        // Measured with unspecified specs so that it has a measured size before its first layout,
        // ready for the hider built next.
        mBinding.bottomBtnLayout.measure(0, 0);
        new ViewScrollHider(mBinding.bottomBtnLayout, mAdapter.getList());
    }

    @Override
    protected void initData() {
        super.initData();
        // The answers come to IViewCountryList and IViewLanguageList.
        getPresenter().loadCountryLanguage();
    }

    /**
     * A country or language picked under "More" comes to the strip's front (after the world) and
     * is chosen there.
     */
    private void pick(SelectCountryLanguageBean item) {
        mBinding.dropDownCountryView.setVisibility(View.GONE);
        // contains and indexOf go by equals, so an item already in the strip is moved instead of
        // added twice.
        if (mSelectCountryView.getData().contains(item)) {
            mSelectCountryView.moveItem(item);
        } else {
            mSelectCountryView.addItem(item);
        }
        // Looks up the index again, because moveItem or addItem has just changed its place.
        select(mSelectCountryView.getAdapter(), mSelectCountryView.getData().indexOf(item));
    }

    /**
     * Marks the strip's item and narrows the list to its country or language; the world (code
     * 999) shows every party.
     */
    private void select(PartySelectCountryLanguageAdapter strip, int position) {
        SelectCountryLanguageBean item = strip.getItem(position);
        // A stale position gives no item and is ignored.
        if (item == null) {
            return;
        }
        strip.setSelectedPosition(position);
        // Redraws the whole strip so that the old mark goes away too.
        strip.notifyDataSetChanged();
        mSelectCountryView.scrollToPosition(position);
        String country = null;
        String language = null;
        if (item.getSelectCountryBean() != null) {
            // Only the group's first country is read, and a country pick leaves the language null,
            // so only one filter is set at a time.
            SelectCountryBean first = item.getSelectCountryBean().get(0);
            // For example, the world item (code 999) gives country null and language null, so
            // setFilter(null, null) loads every party.
            country = first.getCode() != null && first.getCode() == 999 ? null : first.getCountry();
        } else if (item.getSelectLanguageBean() != null) {
            language = item.getSelectLanguageBean().getLanguageCode();
        }
        mPartyList.setFilter(country, language);
    }

    /**
     * Joins the first open party.
     */
    @Override
    public void IViewQuickParty(List<JoinPartyBean> item) {
        // A null or empty answer shows a toast instead of joining.
        if (ListUtil.isEmpty(item)) {
            iBaseViewShowToast(R.string.live_party_quick_none);
            return;
        }
        JoinPartyBean party = item.get(0);
        RouterHelper.getCallService().openPartyRoomSimple(party.getPartyId(), party.getPartyType());
    }

    @Override
    public void IViewBannerData(List<BannerBean> data) {
    }

    @Override
    public void IViewRecommendPartyInfoSuccess(RecommendPartyInfoBean data) {
    }

    @Override
    public void IViewRecommendPartyInfoFail(Throwable error) {
    }

    @Override
    public void IViewCountryList(List<List<SelectCountryBean>> list) {
        // The strip and the drop-down get the same list.
        mSelectCountryView.setCountryList(list);
        mBinding.dropDownCountryView.setCountryList(list);
    }

    @Override
    public void IViewCountryListFail(Throwable error) {
    }

    @Override
    public void IViewLanguageList(List<SelectLanguageBean> data) {
        // The same language list goes to both, as countries do.
        mSelectCountryView.setLanguageList(data);
        mBinding.dropDownCountryView.setLanguageList(data);
    }

    @Override
    public void IViewLanguageListFail(Throwable error) {
    }

    @Override
    public void IViewGuideSuccess(NewPersonGuideResult result) {
    }
}
