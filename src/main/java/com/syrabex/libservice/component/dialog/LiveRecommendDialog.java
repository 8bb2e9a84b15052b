/*
 * A dialog that shows up to four recommended users in fixed item views and starts a voice call
 * with whichever one is tapped. The recommendations are copied into a private list in the
 * constructor and again on each update. initView collects the four bound item views and renders
 * them, and later updates re-render through the same method. Dismissing the dialog records the
 * call source, which this dialog reports as 11.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.live.DialogRecommendItemView;
import com.syrabex.libservice.databinding.LiveDialogRecommendBinding;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.entity.RecommendBean;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendDialog extends BaseDialog<LiveDialogRecommendBinding> {

    private static final int MAX_VISIBLE_ITEMS = 4;

    /**
     * 推荐数据
     */
    private List<RecommendBean> recommendList;
    private List<DialogRecommendItemView> itemViews;

    public LiveRecommendDialog(@NonNull Context context, List<RecommendBean> recommendList) {
        super(context, R.style.dialogStyle);
        // The caller's list is copied, so later changes to it do not affect what is shown.
        this.recommendList = new ArrayList<>();
        this.recommendList.addAll(recommendList);
    }

    private void setData() {
        // When isCreated reports false nothing is drawn; the copied list is kept for a later call.
        if (!isCreated()) {
            return;
        }

        // Every slot is hidden and cleared first, so slots beyond a shorter new list do not keep
        // the previous users.
        for (DialogRecommendItemView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
            itemView.clearData();
        }

        // Example: five recommendations show only the first four, while two show slots one and two
        // and leave three and four hidden.
        int count = Math.min(recommendList.size(), MAX_VISIBLE_ITEMS);
        for (int i = 0; i < count; i++) {
            DialogRecommendItemView itemView = itemViews.get(i);
            RecommendBean bean = recommendList.get(i);
            itemView.setVisibility(View.VISIBLE);
            itemView.setData(bean);
            // The bean is captured on each pass, so each slot calls its own user.
            itemView.setOnClickListener(v -> onRecommendItemClick(bean, v));
        }

        ImageLoader.loadRoundedImage(mBinding.imgBg, R.drawable.live_recommend_dialog_bg, 12);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.imgClose.setOnClickListener(v -> dismiss());
        setOnDismissListener(this::onDialogDismissed);
    }

    @Override
    protected void initView() {
        itemViews = new ArrayList<>();
        itemViews.add(mBinding.item1);
        itemViews.add(mBinding.item2);
        itemViews.add(mBinding.item3);
        itemViews.add(mBinding.item4);
        setData();
    }

    public void updateRecommendList(List<RecommendBean> recommendList) {
        this.recommendList.clear();
        this.recommendList.addAll(recommendList);
        setData();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        setLastCallSource();
    }

    private void onRecommendItemClick(RecommendBean data, View view) {
        CallManager.getInstance().startVoiceCall(getContext(), data.getUserId());
    }

    @Override
    protected int getCallSource() {
        return 11;
    }
}
