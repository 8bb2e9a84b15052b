/*
 * Lets the user pick a bank from the list passed in through the route and returns that bank's code
 * to the caller. Route injection fills bankInfoAndRate, and initData copies its banks into a full
 * list and a displayed list. Typed text narrows the displayed list by bank name, going through a
 * debounced subject. Tapping a row sets result code 100 with the bank code and closes the screen.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.databinding.UserActivityBankCodeSelectBinding;
import com.syrabex.appuser.ui.adapter.BankCodeAdapter;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.server.entity.WithdrawBankInfo;
import com.syrabex.libservice.server.entity.WithdrawBankInfoAndRate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择银行卡
 * Describe
 */
@Route(path = "/user/activity/bankCodeSelect")
public class BankCodeSelectActivity extends BaseRxActivity<UserActivityBankCodeSelectBinding> {

    /**
     * allBankList is the unchanged source; filteredBankList is the list the adapter shows and the
     * one that row positions index into.
     */
    private List<WithdrawBankInfo> allBankList, filteredBankList;
    private BankCodeAdapter bankCodeAdapter;
    @Autowired(name = "withdrawBankInfoAndRate")
    WithdrawBankInfoAndRate bankInfoAndRate;
    private PublishSubject<String> searchSubject;

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();

        // initData, initListener and initView all use these objects, so they must exist before any
        // of those runs.
        allBankList = new ArrayList<>();
        filteredBankList = new ArrayList<>();
        searchSubject = PublishSubject.create();
        bankCodeAdapter = new BankCodeAdapter(this, filteredBankList);
    }

    @Override
    protected void initData() {
        super.initData();

        // With no injected data or an empty bank list, both lists stay empty and the screen shows
        // no rows.
        if (bankInfoAndRate != null && !ListUtil.isEmpty(bankInfoAndRate.getBankCodeVos())) {
            List<WithdrawBankInfo> bankCodeVos = bankInfoAndRate.getBankCodeVos();
            if (!ListUtil.isEmpty(bankCodeVos)) {
                allBankList.addAll(bankCodeVos);
                filteredBankList.addAll(bankCodeVos);
            }
        }

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();

        bankCodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions index filteredBankList, so after a search the tapped row maps to the
            // filtered entry, not the full list.
            WithdrawBankInfo bankInfo = filteredBankList.get(position);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("bankCode", bankInfo.getBankCode());
            // The caller reads back result code 100 and the "bankCode" extra.
            setResult(100, resultIntent);
            finish();
        });

        // Non-empty queries reach filterBankList only through searchSubject with the 500 ms
        // setting; empty text also passes through it. The chain ends with bindUntilDestroy.
        searchSubject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .subscribe(this::filterBankList,  e -> e.printStackTrace());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text replaces any pending query in searchSubject and restores the full
                // list at once, so clearing the box shows every bank with no delay.
                if (!TextUtils.isEmpty(s)) {
                    searchSubject.onNext(s.toString());
                }else {
                    searchSubject.onNext(s.toString());
                    filterBankList(s.toString());
                }
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test on the bank name: the query "ba" keeps "Alpha
     * Bank" because "alpha bank" contains "ba".
     */
    private void filterBankList(String query) {
        if (TextUtils.isEmpty(query)) {
            // An empty or null query restores every bank.
            filteredBankList.clear();
            filteredBankList.addAll(allBankList);
        } else {
            List<WithdrawBankInfo> temp = new ArrayList<>();
            for (WithdrawBankInfo bankInfo : allBankList) {
                if (bankInfo.getBankName().toLowerCase().contains(query.toLowerCase())) {
                    temp.add(bankInfo);
                }
            }
            // The displayed list is cleared and refilled in place rather than reassigned, keeping
            // the object that was handed to the adapter; notifyDataSetChanged then redraws it.
            filteredBankList.clear();
            filteredBankList.addAll(temp);
        }
        bankCodeAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initView() {
        binding.bankCodeRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.bankCodeRecyclerView.setAdapter(bankCodeAdapter);
    }

}
