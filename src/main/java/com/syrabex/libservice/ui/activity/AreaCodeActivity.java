/*
 * Shows every area code from AreaCodeManager in a grouped list beside a letter index built from
 * the same list. initView fills both adapters once. initListener wires a row click that returns
 * the row's phone code with RESULT_OK and closes the page, and an index click that scrolls the
 * list to that letter's first row.
 */
package com.syrabex.libservice.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivityAreaCodeBinding;
import com.syrabex.libservice.manager.app.AreaCodeManager;
import com.syrabex.libservice.server.entity.AreaCodeBean;
import com.syrabex.libservice.server.entity.AreaCodeIndicatorBean;
import com.syrabex.libservice.ui.adapter.AreaCodeAdapter;
import com.syrabex.libservice.ui.adapter.AreaCodeIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The area-code picker (from a phone number's calling code): countries grouped by their first
 * letter, with a letter index to jump by; the chosen calling code goes back as "areaCode".
 */
@Route(path = "/service/areaCode")
public class AreaCodeActivity extends BaseRxActivity<ActivityAreaCodeBinding> {

    private AreaCodeAdapter areaCodeAdapter;
    private AreaCodeIndicatorAdapter indicatorAdapter;

    @Override
    protected void initView() {
        areaCodeAdapter = new AreaCodeAdapter(this, AreaCodeAdapter.MODE_GROUPED);
        indicatorAdapter = new AreaCodeIndicatorAdapter(this);
        binding.rvAreaCode.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAreaCode.setAdapter(areaCodeAdapter);
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(this));
        binding.rvIndicator.setAdapter(indicatorAdapter);

        List<AreaCodeBean> codes = AreaCodeManager.getInstance().getAreaCodes();
        List<AreaCodeIndicatorBean> letters = new ArrayList<>();
        // Starting from null makes the first code always open a new letter.
        String last = null;
        for (AreaCodeBean code : codes) {
            // Takes the first character as is, so the match is case-sensitive, and an empty name
            // would throw here.
            String letter = String.valueOf(code.getName().charAt(0));
            // Only a change from the previous letter adds an index entry, so the codes must come
            // sorted by name: Albania, Algeria, Belgium give A, B, while Albania, Belgium, Algeria
            // would give A, B, A.
            if (!letter.equals(last)) {
                AreaCodeIndicatorBean indicator = new AreaCodeIndicatorBean();
                indicator.setName(letter);
                letters.add(indicator);
                last = letter;
            }
        }
        areaCodeAdapter.setNewData(codes);
        indicatorAdapter.setNewData(letters);
    }

    @Override
    protected void initListener() {
        areaCodeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.clItem) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("areaCode", areaCodeAdapter.getItem(position).getPhoneCode()));
                finish();
            }
        });
        indicatorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // scrollToPositionWithOffset with offset 0 puts that first row at the top of the list
            // rather than merely into view.
            int target = areaCodeAdapter.getPositionForLetter(indicatorAdapter.getItem(position).getName());
            ((LinearLayoutManager) binding.rvAreaCode.getLayoutManager()).scrollToPositionWithOffset(target, 0);
        });
    }
}
