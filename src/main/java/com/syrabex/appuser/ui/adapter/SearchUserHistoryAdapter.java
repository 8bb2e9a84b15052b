/*
 * Shows the saved user-search history. Each entry's user value goes into a view-binding row, and
 * the row's delete icon is exposed as a child click. createViewBindingHolder inflates the row
 * binding and convertItem fills it. Removing the entry is left to whoever handles the child click.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserItemHistorySearchBinding;
import com.syrabex.appuser.server.entity.SearchUserBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;

/*
 * @Desc : 用户搜索历史记录
 */
public class SearchUserHistoryAdapter extends BaseViewBindingAdapter<SearchUserBean, SearchUserHistoryAdapter.HistoryViewHolder> {

    public SearchUserHistoryAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected HistoryViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the root's layout params apply while the
        // RecyclerView does the attaching.
        UserItemHistorySearchBinding binding = UserItemHistorySearchBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new HistoryViewHolder(binding);
    }

    @Override
    protected void convertItem(HistoryViewHolder helper, SearchUserBean item) {
        helper.binding.tvSearchUserId.setText(item.getUser());

        // Taps on the delete icon reach the adapter's child-click listener, which must tell
        // entries apart by position.
        helper.addOnClickListener(R.id.imgDeleteHistory);

    }

    /**
     * Keeps the row binding so convertItem can reach its views directly.
     */
    static class HistoryViewHolder extends BaseViewHolder {
        private final UserItemHistorySearchBinding binding;

        public HistoryViewHolder(UserItemHistorySearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
