/*
 * Lists the income of each day of one month and lets the user pick another month. The `month`
 * field, a "yyyy-MM" string, is the one value shared by the view code and the refresh. `initView`
 * sets it to the current month and `initData` starts a refresh. Each refresh asks the presenter
 * for that month's incomes. The presenter answers through `getIncomes` with the rows and through
 * `stopRefresh` to end the spinner.
 */
package com.syrabex.appuser.ui.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityIncomeReportBinding;
import com.syrabex.appuser.server.result.IncomeResult;
import com.syrabex.appuser.ui.adapter.IncomeReportAdapter;
import com.syrabex.appuser.ui.presenter.IncomesPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.dialog.YearMonthDialog;
import com.syrabex.libservice.router.RouterPaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import contract.IncomesContract;

/**
 * 收入报表: the income of each day of a month, the month picked with YearMonthDialog.
 */
@Route(path = RouterPaths.USER_INCOME_REPORT)
public class IncomeReportActivity extends BasePresenterActivity<UserActivityIncomeReportBinding, IncomesPresenter>
        implements IncomesContract.IncomesView {

    private IncomeReportAdapter adapter;
    /**
     * Read by every refresh, so it has to be set before the first refresh runs. `showMonth` is the
     * only place that writes it.
     */
    private String month;

    @Override
    protected UserActivityIncomeReportBinding createBinding(LayoutInflater inflater) {
        return UserActivityIncomeReportBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_income_report;
    }

    @Override
    protected void initView() {
        adapter = new IncomeReportAdapter(this);
        binding.rvReport.setLayoutManager(new MyLinearLayoutManager(this));
        binding.rvReport.setAdapter(adapter);
        // Starts on the current month, so the refresh started from `initData` has a month to load.
        showMonth(System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A pull or an `autoRefresh` reloads whatever month is stored at that moment.
        binding.rvReport.setOnRefreshListener(() -> getPresenter().loadIncomes(month));
        binding.tvMonth.setOnClickListener(v -> {
            YearMonthDialog dialog = new YearMonthDialog(this);
            dialog.setOnYearMonthSelectedListener(yearMonth -> {
                // The new month is stored before the refresh starts, so the reload asks for the
                // picked month and not the old one.
                showMonth(yearMonth);
                binding.rvReport.autoRefresh();
            });
            dialog.show();
        });
    }

    @Override
    protected void initData() {
        binding.rvReport.autoRefresh();
    }

    private void showMonth(long yearMonth) {
        // `Locale.US` keeps the digits plain whatever the device language. The format gives a
        // four-digit year, a dash and a two-digit month, so the third month comes out as "03". The
        // default time zone decides which month a timestamp falls in.
        month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(yearMonth));
        binding.tvMonth.setText(month);
    }

    @Override
    public void getIncomes(List<IncomeResult> incomes) {
        // Replaces the whole list with the loaded month's rows.
        adapter.setNewData(incomes);
    }

    @Override
    public void stopRefresh() {
        // Ends the refresh spinner whether the load succeeded or not.
        binding.rvReport.setRefreshing(false);
    }
}
