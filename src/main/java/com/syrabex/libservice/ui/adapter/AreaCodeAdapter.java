/*
 * Binds area-code entries into list rows, each showing a name and "+code". In grouped mode a
 * one-letter header appears only on the first row of each run of names that share a first
 * character. getPositionForLetter lets a caller jump to the first row whose name starts with a
 * given letter. Each row's click is registered on the item container through addOnClickListener.
 */
package com.syrabex.libservice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ViewItemAreaCodeBinding;
import com.syrabex.libservice.server.entity.AreaCodeBean;

import java.util.List;

public class AreaCodeAdapter extends BaseViewBindingAdapter<AreaCodeBean, AreaCodeAdapter.AreaCodeViewHolder> {

    public static final int MODE_GROUPED = 1;
    public static final int MODE_PLAIN = 2;

    /**
     * MODE_GROUPED shows letter headers; any other value, including MODE_PLAIN, hides them on
     * every row.
     */
    private int displayMode;

    public AreaCodeAdapter(@NonNull Context context, int displayMode) {
        super(context);
        this.displayMode = displayMode;
    }

    @Override
    protected void convertItem(AreaCodeViewHolder helper, AreaCodeBean item) {
        // Each row is compared only with the row before it, so headers fall into place only when
        // the data is sorted by first letter. For example, names starting A, A, B show headers on
        // rows 0 and 2. Every name must be non-empty, since charAt(0) throws on an empty string.
        if (displayMode == MODE_GROUPED) {
            helper.binding.tvTitle.setText(String.valueOf(item.getName().charAt(0)));
            if (helper.getAdapterPosition() > 0) {
                AreaCodeBean prev = getItem(helper.getAdapterPosition() - 1);
                if (prev != null && prev.getName().charAt(0) == item.getName().charAt(0)) {
                    helper.binding.tvTitle.setVisibility(View.GONE);
                } else {
                    helper.binding.tvTitle.setVisibility(View.VISIBLE);
                }
            } else {
                helper.binding.tvTitle.setVisibility(View.VISIBLE);
            }
        } else {
            helper.binding.tvTitle.setVisibility(View.GONE);
        }

        helper.binding.tvName.setText(item.getName());
        helper.binding.tvPhoneCode.setText(String.format("+%s", item.getPhoneCode()));
        helper.addOnClickListener(R.id.clItem);
    }

    /**
     * Returns the index of the first row whose name's first character, turned into a string,
     * equals letter, so letter must be a single character to match. If nothing matches or the list
     * is empty it returns 0, the top row.
     */
    public int getPositionForLetter(String letter) {
        List<AreaCodeBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            char temp = data.get(i).getName().charAt(0);
            if (String.valueOf(temp).equals(letter)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected AreaCodeViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new AreaCodeViewHolder(ViewItemAreaCodeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    static class AreaCodeViewHolder extends BaseViewHolder {

        ViewItemAreaCodeBinding binding;

        public AreaCodeViewHolder(ViewItemAreaCodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
