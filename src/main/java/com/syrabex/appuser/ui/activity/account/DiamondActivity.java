/*
 * Shows a paged list of coin records that can be filtered by consumption kind and by month.
 * initBaseComponents reads the "type" extra, passes it to the presenter and builds a PageHelper on
 * rvDetail whose loader is driven by that presenter. initView then uses the same type to pick the
 * title and the adapter mode. The presenter reads the filters back through the TokenBonusView
 * methods: getType returns the picked consumption code, getTimeRange returns the month range, and
 * showConsumptions fills the list offered by the kind dialog. Every filter change calls
 * autoRefresh, so the next load reads the new values.
 */
package com.syrabex.appuser.ui.activity.account;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityGoldDiamondDetailBinding;
import com.syrabex.appuser.server.entity.CoinDetailBean;
import com.syrabex.appuser.ui.adapter.GoldDiamondDetailAdapter;
import com.syrabex.appuser.ui.presenter.CoinDetailPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.component.dialog.ConsumptionDialog;
import com.syrabex.libservice.component.dialog.YearMonthDialog;
import com.syrabex.libservice.server.entity.ConsumptionBean;
import com.syrabex.libservice.ui.dialog.DescriptionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.contract.TokenBonusContract;
import paging.PageHelper;

/**
 * Registered with ARouter under /user/diamond, so other modules open this screen by that path
 * string.
 * It is also the coin statement of /user/goldDiamondDetail: extra "type" 1 lists the diamonds
 * (history), any other the earnings with their subsidy and revenue; the records can be filtered by
 * kind and by month.
 */
@Route(path = "/user/diamond")
public class DiamondActivity extends BasePresenterActivity<UserActivityGoldDiamondDetailBinding, CoinDetailPresenter>
        implements TokenBonusContract.TokenBonusView {

    /**
     * Built in initBaseComponents; initView dereferences it, so initBaseComponents has to run
     * first.
     */
    private PageHelper<GoldDiamondDetailAdapter, CoinDetailBean> pageHelper;
    /**
     * Filled by showConsumptions and handed to each ConsumptionDialog when the kind label is
     * tapped; it stays empty until the presenter delivers a list.
     */
    private final List<ConsumptionBean> consumptions = new ArrayList<>();
    /**
     * Stays null until a kind is picked in the dialog; this is what getType returns, not the
     * screen type.
     */
    private Integer consumptionType;
    /**
     * Stays null until a month is picked, then holds "startMillis,endMillis" as built by
     * onMonthSelected.
     */
    private String timeRange;
    /**
     * Screen type from the intent: 1 gives the diamond title and adapter mode 0, and any other
     * value gives the income title and mode 2.
     */
    private int type;

    @Override
    protected UserActivityGoldDiamondDetailBinding createBinding(LayoutInflater inflater) {
        return UserActivityGoldDiamondDetailBinding.inflate(inflater);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_gold_diamond_detail;
    }

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        // A missing extra gives 0, which selects the income variant.
        type = getIntent().getIntExtra("type", 0);
        getPresenter().setType(type);
        // The comparator handed to the page loader returns 0 only when both arguments are the same
        // reference, and -1 otherwise.
        pageHelper = new PageHelper<>(binding.rvDetail, GoldDiamondDetailAdapter.class,
                PageHelper.createPageLoader(getPresenter(), (a, b) -> a == b ? 0 : -1));
    }

    @Override
    protected void initView() {
        binding.barView.setTitle(getString(type == 1 ? R.string.user_diamond_detail_title : R.string.user_income_detail_title));
        pageHelper.getAdapter().setMode(type == 1 ? 0 : 2);
        pageHelper.setEmptyText(getString(R.string.error_server_request_date_empty));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The bar's right button opens a description dialog of the intro type code.
        binding.barView.setRightListener(v -> new DescriptionDialog(this, DescriptionDialog.Companion.introTypeCode()).show());
        binding.tvType.setOnClickListener(v -> {
            // A new dialog is built on each tap, so it gets the consumption list as it stands at
            // that moment.
            ConsumptionDialog dialog = new ConsumptionDialog(this, consumptions);
            dialog.setOnConsumptionSelectedListener((code, name) -> {
                consumptionType = code;
                binding.tvType.setText(name);
                // Reloading the list makes the presenter read the new code through getType.
                binding.rvDetail.autoRefresh();
            });
            dialog.show();
        });
        binding.tvMonth.setOnClickListener(v -> {
            YearMonthDialog dialog = new YearMonthDialog(this);
            dialog.setOnYearMonthSelectedListener(this::onMonthSelected);
            dialog.show();
        });
    }

    @Override
    protected void initData() {
        // Asks for the balance, then starts the first page load.
        getPresenter().loadCoinBalance();
        binding.rvDetail.autoRefresh();
    }

    /**
     * Builds a one-calendar-month range starting at the picked millis. For a start of 1 March
     * 00:00 local time, end becomes 1 April 00:00; a December start rolls over to January of the
     * next year. The label uses the default locale and time zone.
     */
    private void onMonthSelected(long yearMonth) {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(yearMonth);
        end.add(Calendar.MONTH, 1);
        timeRange = yearMonth + "," + end.getTimeInMillis();
        binding.tvMonth.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(yearMonth)));
        binding.rvDetail.autoRefresh();
    }

    @Override
    public void showConsumptions(List<ConsumptionBean> list) {
        // Replaces the contents but keeps the same list object, so dialogs built later see the new
        // kinds.
        consumptions.clear();
        consumptions.addAll(list);
    }

    @Override
    public String getTimeRange() {
        // Returns null until a month has been chosen.
        return timeRange;
    }

    @Override
    public void hideLoading() {
        iBaseViewHideLoading();
    }

    @Override
    public Integer getType() {
        // Returns the consumption-kind filter, not the screen type read from the intent.
        return consumptionType;
    }
}
