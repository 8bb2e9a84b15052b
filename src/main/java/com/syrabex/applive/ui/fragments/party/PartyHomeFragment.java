package com.syrabex.applive.ui.fragments.party;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveFragmentPartyHomeBinding;
import com.syrabex.applive.helper.ViewScrollHider;
import com.syrabex.applive.server.entiey.JoinPartyBean;
import com.syrabex.applive.server.entiey.SelectCountryBean;
import com.syrabex.applive.server.entiey.SelectLanguageBean;
import com.syrabex.applive.server.result.NewPersonGuideResult;
import com.syrabex.applive.ui.model.RecommendPartyInfoBean;
import com.syrabex.applive.ui.presenter.PartyHomePresenter;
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
 * that sets up the user's own party. The buttons slide away while the list scrolls.
 */
@Route(path = RouterPaths.LIVE_HOME_PARTY)
public class PartyHomeFragment extends BasePresenterFragment<LiveFragmentPartyHomeBinding, PartyHomePresenter>
        implements PartyHomeContract.PartyHomeView {

    private FragmentPagerTabAdapter<Fragment> mAdapter;

    @Override
    protected void findView() {
        super.findView();
        mAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected void initView() {
        Fragment fragment = (Fragment) ARouter.getInstance().build(RouterPaths.LIVE_HOME_PARTY_COMMON).navigation();
        mAdapter.addFragment(fragment, getString(R.string.live_party_home_all));
        mBinding.partyViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mBinding.partyViewPager.setAdapter(mAdapter);
        mBinding.partyTabLayout.setViewPager(mBinding.partyViewPager);
        mBinding.partyTabLayout.setHomeTitleLayout(new ArrayList<>(mAdapter.getTabList()));
        mBinding.tvPartyFunction.setText(R.string.live_party_quick_join);
    }

    @Override
    protected void initListener() {
        mBinding.tvPartyFunction.setOnClickListener(v -> getPresenter().requestQuickParty());
        mBinding.tvPartyStart.setOnClickListener(v -> ARouter.getInstance().build(RouterPaths.LIVE_PARTY_CONFIG).navigation());
        mBinding.bottomBtnLayout.measure(0, 0);
        new ViewScrollHider(mBinding.bottomBtnLayout, mAdapter.getList());
    }

    /**
     * Joins the first open party.
     */
    @Override
    public void IViewQuickParty(List<JoinPartyBean> item) {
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
    }

    @Override
    public void IViewCountryListFail(Throwable error) {
    }

    @Override
    public void IViewLanguageList(List<SelectLanguageBean> data) {
    }

    @Override
    public void IViewLanguageListFail(Throwable error) {
    }

    @Override
    public void IViewGuideSuccess(NewPersonGuideResult result) {
    }
}
