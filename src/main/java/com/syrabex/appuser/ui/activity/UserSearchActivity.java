/*
 * Searches for a user by a typed or tapped number. search parses the number as a long, records the
 * text in searching and asks the presenter. The presenter answers through showUser, which shows
 * the name that opens foundUserId's home page, through showUserId, which moves the number to the
 * top of the history, or through showSearchEmpty. The history is a JSON array kept under one
 * key-value store key, loaded once in initView and rewritten in full after each change.
 */
package com.syrabex.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivitySearchUserBinding;
import com.syrabex.appuser.server.entity.SearchUserBean;
import com.syrabex.appuser.ui.adapter.SearchUserHistoryAdapter;
import com.syrabex.appuser.ui.presenter.UserSearchPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.constant.CacheKeys;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

import app.contract.UserHomeContract;

/**
 * Search of a user by number (from the "me" tab). The user found shows by name and opens the
 * user's page; the numbers searched are kept as history (CacheKeys.USER_SEARCH_HISTORY), newest
 * first, a tap searches again and the delete icon takes one out.
 */
@Route(path = "/user/searchUser")
public class UserSearchActivity extends BasePresenterActivity<UserActivitySearchUserBinding, UserSearchPresenter>
        implements UserHomeContract.UserHomeView {

    private SearchUserHistoryAdapter historyAdapter;
    /**
     * Text of the latest search sent; showUserId stores this text in the history.
     */
    private String searching;
    /**
     * Set by showUserId and opened when the shown name is tapped.
     */
    private long foundUserId;

    @Override
    protected void initView() {
        historyAdapter = new SearchUserHistoryAdapter(this);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(historyAdapter);
        historyAdapter.setNewData(loadHistory());
    }

    @Override
    protected void initListener() {
        // Spaces around the typed number are trimmed before the search.
        binding.tvSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString().trim()));
        binding.tvResultName.setOnClickListener(v -> RouteNavigator.navigateToUserHome(foundUserId));
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String number = historyAdapter.getData().get(position).getUser();
            binding.etSearch.setText(number);
            search(number);
        });
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A child click, the delete icon, removes that entry, redraws the list and saves what
            // is left.
            historyAdapter.getData().remove(position);
            historyAdapter.notifyDataSetChanged();
            saveHistory(historyAdapter.getData());
        });
    }

    private void search(String number) {
        // Empty text sends nothing. Text that is not a long, such as "12a", shows the empty notice
        // without a request.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        long userNumber;
        try {
            userNumber = Long.parseLong(number);
        } catch (NumberFormatException e) {
            showSearchEmpty();
            return;
        }
        searching = number;
        // The old result and the empty notice are hidden while the answer is awaited.
        binding.tvEmpty.setVisibility(View.GONE);
        binding.tvResultName.setVisibility(View.GONE);
        getPresenter().searchUser(userNumber);
    }

    @Override
    public void showUser(UserBean userBean) {
        binding.tvResultName.setText(userBean.getNickname());
        binding.tvResultName.setVisibility(View.VISIBLE);
    }

    /**
     * The number was found: it goes to the top of the history.
     */
    @Override
    public void showUserId(long userId) {
        foundUserId = userId;
        // Builds the new history with the searched number first and any older copy of it dropped,
        // e.g. ["7","42","9"] with "42" searched becomes ["42","7","9"].
        List<SearchUserBean> history = new ArrayList<>();
        history.add(new SearchUserBean(searching));
        for (SearchUserBean bean : historyAdapter.getData()) {
            if (!bean.getUser().equals(searching)) {
                history.add(bean);
            }
        }
        historyAdapter.setNewData(history);
        saveHistory(history);
    }

    @Override
    public void showSearchEmpty() {
        binding.tvResultName.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    private static List<SearchUserBean> loadHistory() {
        List<SearchUserBean> history = GsonUtil.fromJsonArray(KVUtil.get(CacheKeys.USER_SEARCH_HISTORY, ""), SearchUserBean.class);
        // A null from the parser becomes an empty mutable list, because the delete handler removes
        // entries straight from the adapter's data.
        return history == null ? new ArrayList<>() : history;
    }

    private static void saveHistory(List<SearchUserBean> history) {
        KVUtil.put(CacheKeys.USER_SEARCH_HISTORY, GsonUtil.toJson(history));
    }
}
