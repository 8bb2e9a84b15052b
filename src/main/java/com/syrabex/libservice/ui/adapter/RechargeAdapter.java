/*
 * Binds recharge price items into list rows, each drawn in one of two layouts: a compact dialog
 * card, or a fuller product card that can instead show a promotional image linking to a web page.
 * A tap on a row either records it as the selected item and redraws the list, or, in product
 * layout, only reports the tap. Both paths send a select_gear tracking event and forward the tap
 * to the listener set through setItemClickListener. Selection is held as two indices into the
 * adapter data: a user choice and a flagged default found while binding. setNewData clears both,
 * so neither can point into a replaced list.
 */
package com.syrabex.libservice.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogRechargeItemBinding;
import com.syrabex.libservice.server.entity.RechargeItemBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;

import java.util.List;

public class RechargeAdapter extends BaseViewBindingAdapter<RechargeItemBean, RechargeAdapter.ViewHolder> {

    /**
     * These values are passed as type. With TYPE_DEFAULT_SELECT, an item whose isDefault is 1
     * becomes the fallback selection when its row is bound. Any other value, including
     * TYPE_ONE_CLICK, leaves no default.
     */
    public static final int TYPE_ONE_CLICK = 1;
    public static final int TYPE_DEFAULT_SELECT = 2;

    private String pageName;
    /**
     * Index of the last bound item flagged as default, or -1. Only convertItem fills it in, so it
     * stays -1 until such a row has been bound.
     */
    private int defaultPosition = -1;
    /**
     * Index the user tapped in dialog layout, or -1. When set, it takes precedence over
     * defaultPosition.
     */
    private int selectedPosition = -1;
    private int type;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private boolean dialogMode = true; // 是否采用弹窗样式

    /**
     * Keeps the dialog card layout, because dialogMode starts as true.
     */
    public RechargeAdapter(@NonNull Context context, int type,String pageName) {
        super(context);
        this.type = type;
        this.pageName = pageName;
    }

    public RechargeAdapter(@NonNull Context context, int type,boolean dialogMode, String pageName) {
        super(context);
        this.type = type;
        this.dialogMode = dialogMode;
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Stores the choice and redraws every row, so the previously selected card loses its selected
     * state. It then tracks the newly selected item and forwards the tap with the bound position.
     */
    private void onItemSelected(int position, View view) {
        selectedPosition = position;
        notifyDataSetChanged();

        trackSelected();
        if (itemClickListener != null) {
            this.itemClickListener.onItemClick(this, view, position);
        }
    }

    /**
     * Handles a tap in product layout. Unlike onItemSelected, it leaves the selection unchanged
     * and tracks the tapped item directly.
     */
    private void onContentClick(RechargeItemBean item, int position, View view) {
        trackGearSelect(item);
        if (itemClickListener != null) {
            this.itemClickListener.onItemClick(this, view, position);
        }
    }

    /**
     * Tracks the user choice, or the default when nothing was tapped. It does nothing when neither
     * exists.
     */
    public void trackSelected() {
        RechargeItemBean item = getSelectedItem();
        if (item == null) return;
        trackGearSelect(item);
    }

    @Override
    public void setNewData(@Nullable List<RechargeItemBean> data) {
        // Both indices are reset before the new list is installed, so an index from the old list
        // cannot pick the wrong item or run past the end of the new list.
        selectedPosition = -1;
        defaultPosition = -1;
        super.setNewData(data);
    }

    @Override
    protected void convertItem(ViewHolder holder, RechargeItemBean item) {
        // Captured at bind time and reused by the click lambdas below.
        int position = holder.getAbsoluteAdapterPosition();
        // When several items are flagged, whichever was bound last becomes the default.
        if (item.getIsDefault() == 1 && type == TYPE_DEFAULT_SELECT){
            defaultPosition = position;
        }

        if(item.isOnlyOne()){
            // 仅此一次
            holder.binding.tvOnlyOne.setVisibility(View.VISIBLE);
            holder.binding.ivOffRecharge.setVisibility(View.VISIBLE);
            // Lifts the badge above the card. The icon shifts horizontally by -8dp in
            // left-to-right layouts and by +8dp in right-to-left ones, so it leans toward the
            // start edge in both.
            holder.binding.tvOnlyOne.setY(-ConvertUtils.dp2px(8));
            holder.binding.ivOffRecharge.setX(ConvertUtils.dp2px(ActivityUtil.isLTR() ? -8 : 8));
            holder.binding.ivOffRecharge.setY(-ConvertUtils.dp2px(10));
            
            // 取消父布局裁剪，避免角标被遮挡
            if (position == 0) {
                // Posted so it runs after layout, when the widths that setClipChildrenUp compares
                // are known. Only the first row gets this call.
                holder.binding.getRoot().post(() -> adjustClipForScreen(holder));
            }
        }else{
            holder.binding.tvOnlyOne.setVisibility(View.GONE);
            holder.binding.ivOffRecharge.setVisibility(View.GONE);
        }

        // Both the user choice and the default count as selected here.
        holder.itemView.setSelected(position == getSelectedPosition());

        if (dialogMode){
            // 弹窗样式
            holder.binding.flOffHint.setVisibility(View.GONE);
            holder.binding.ivMockContent.setVisibility(View.GONE);
            holder.binding.clContent.setVisibility(View.GONE);
            holder.binding.clContentDialog.setVisibility(View.VISIBLE);

            holder.binding.tvDialogCount.setText(String.format("%s",item.getCoin()));
            holder.binding.tvDialogPrice.setText(String.format("$%s",item.getPrice()));

            // Shown only for a positive give amount; INVISIBLE rather than GONE keeps the card's
            // spacing. Amounts above 10000 get the second background, so 15000 uses reward_2 while
            // exactly 10000 uses reward_1.
            if (item.getGiveAmount() > 0) {
                holder.binding.tvGiveToken.setVisibility(View.VISIBLE);
                if (item.getGiveAmount() > 10000) {
                    holder.binding.tvGiveToken.setBackgroundResource(R.drawable.ic_recharge_reward_2);
                } else {
                    holder.binding.tvGiveToken.setBackgroundResource(R.drawable.ic_recharge_reward_1);
                }
                holder.binding.tvGiveToken.setText("+" + item.getGiveAmount());
            } else {
                holder.binding.tvGiveToken.setVisibility(View.INVISIBLE);
            }
    
            // The call card count appears only when the user is male and the count is positive.
            if(item.getCallCardCount() > 0 && UserUtil.isMale()){
                holder.binding.tvDialogCallCard.setVisibility(View.VISIBLE);
                holder.binding.tvDialogCallCard.setText("+" + item.getCallCardCount());
            }else{
                holder.binding.tvDialogCallCard.setVisibility(View.INVISIBLE);
            }

            holder.binding.clContentDialog.setOnClickListener(v -> onItemSelected(position, v));
            
            // buyType 1 switches the amount icon; any other value keeps the diamond icon.
            if(item.getBuyType() == 1){
                holder.binding.ivDialogCountIcon.setImageResource(R.drawable.recharge_dialog_match_card);
            }else{
                holder.binding.ivDialogCountIcon.setImageResource(R.drawable.diamonds_pink1);
            }
        }else{
            // 商品处理
            if(item.getMockPicRechargeItemBean() != null){
                holder.binding.ivMockContent.setVisibility(View.VISIBLE);
                holder.binding.clContent.setVisibility(View.GONE);
                holder.binding.clContentDialog.setVisibility(View.GONE);
    
                ImageLoader.loadPic(holder.binding.ivMockContent,item.getMockPicRechargeItemBean().getPicUrl());
                // Opens the web route with the item's skip URL. A mock item gets no selection and
                // no tracking.
                holder.binding.ivMockContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/service/web")
                                .withString("url", item.getMockPicRechargeItemBean().getSkipUrl())
                                .navigation();
                    }
                });
            }else{
                holder.binding.ivMockContent.setVisibility(View.GONE);
                holder.binding.clContent.setVisibility(View.VISIBLE);
                holder.binding.clContentDialog.setVisibility(View.GONE);
                holder.binding.tvCount.setText(String.format("%s",item.getCoin()));
                holder.binding.tvPrice.setText(String.format("$%s",item.getPrice()));
    
                // A non-empty discount shows the off hint and the struck-through original coin
                // count in place of the llReward block.
                if (!TextUtils.isEmpty(item.getDiscount())) {
                    holder.binding.flOffHint.setVisibility(View.VISIBLE);
                    holder.binding.tvOldCount.setVisibility(View.VISIBLE);
                    holder.binding.ivOldCountIcon.setVisibility(View.VISIBLE);
                    holder.binding.llReward.setVisibility(View.GONE);
        
                    holder.binding.tvOffInfo.setText(item.getDiscount());
                    // setFlags replaces all paint flags, which is why anti-aliasing is turned back
                    // on right after.
                    holder.binding.tvOldCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.binding.tvOldCount.getPaint().setAntiAlias(true);
                    holder.binding.tvOldCount.setText(item.getOriginalCoin() + "");
                } else {
                    holder.binding.flOffHint.setVisibility(View.GONE);
                    holder.binding.tvOldCount.setVisibility(View.GONE);
                    holder.binding.ivOldCountIcon.setVisibility(View.GONE);
                    holder.binding.llReward.setVisibility(View.VISIBLE);
                }
    
                // In right-to-left layouts both views are mirrored horizontally.
                if (!ActivityUtil.isLTR()) {
                    holder.binding.flOffHint.setScaleX(-1);
                    holder.binding.tvOffInfo.setScaleX(-1);
                }
    
                if (item.getRewardCoin() > 0) {
                    holder.binding.llLimitReword.setVisibility(View.VISIBLE);
                    holder.binding.tvLimitReward.setText(item.getRewardCoin() + "(" + item.getRewardRate() + ")");
                } else {
                    holder.binding.llLimitReword.setVisibility(View.GONE);
                }
    
                // Both reward slots are hidden first, because a recycled holder may still show one
                // from an earlier item. The give amount goes to llReward1 when the limited reward
                // row is visible, and otherwise to llReward2. A zero amount leaves both hidden.
                holder.binding.llReward1.setVisibility(View.GONE);
                holder.binding.llReward2.setVisibility(View.GONE);
                if (item.getGiveAmount() > 0) {
                    if (holder.binding.llLimitReword.getVisibility() == View.VISIBLE) {
                        holder.binding.llReward1.setVisibility(View.VISIBLE);
                        holder.binding.tvReward1.setText(item.getGiveAmount() + "");
                    } else {
                        holder.binding.llReward2.setVisibility(View.VISIBLE);
                        holder.binding.tvReward2.setText(item.getGiveAmount() + "");
                    }
                }
                
                if(item.getCallCardCount() > 0 && UserUtil.isMale()){
                    holder.binding.llCard.setVisibility(View.VISIBLE);
                    holder.binding.tvCallCard.setText("+" + item.getCallCardCount());
                }else{
                    holder.binding.llCard.setVisibility(View.GONE);
                }
    
                if(item.getBuyType() == 1){
                    holder.binding.ivCountIcon.setImageResource(R.drawable.user_wallet_call_card);
                }else{
                    holder.binding.ivCountIcon.setImageResource(R.drawable.diamonds_pink1);
                }
    
                // The product card reports taps without changing the selection.
                holder.binding.clContent.setOnClickListener(v -> onContentClick(item, position, v));
            }
        }
    }
    
    private void adjustClipForScreen(ViewHolder holder) {
        setClipChildrenUp(holder.binding.getRoot(), ScreenUtils.getScreenWidth(), true);
    }
    
    /**
     * Turns off child and padding clipping on the group, then walks up through its parents. Each
     * step passes on whether the current group is narrower than the screen, so the walk clears the
     * parent of the first view at least as wide as the screen and then stops. For example, with a
     * 300px row in a 1080px-wide list on a 1080px screen, the row, the list and the list's parent
     * are all cleared.
     */
    private void setClipChildrenUp(ViewGroup group, int screenWidth, boolean isFirstLevel) {
        group.setClipChildren(false);
        group.setClipToPadding(false);
        if (group.getParent() instanceof ViewGroup && isFirstLevel) {
            setClipChildrenUp((ViewGroup) group.getParent(), screenWidth, group.getWidth() < screenWidth);
        }
    }
    
    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's XML layout_ attributes apply.
        return new ViewHolder(DialogRechargeItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Returns the user choice first, then the default, then null. Both indices are read directly
     * against the adapter data.
     */
    public RechargeItemBean getSelectedItem() {
        if(selectedPosition >= 0){
            return getData().get(selectedPosition);
        }else if(defaultPosition >= 0){
            return getData().get(defaultPosition);
        }
        return null;
    }

    /**
     * Uses the same order as getSelectedItem and gives -1 when neither index is set.
     */
    public int getSelectedPosition() {
        return selectedPosition<0 ? defaultPosition : selectedPosition;
    }

    /**
     * Sends a select_gear click event under pageName, with the item's priceId as extra JSON.
     */
    public void trackGearSelect(RechargeItemBean item) {
        HcTracker.get().track(pageName, "select_gear", "click", -1,
                TrackUtils.getTrackExtJsonStr(new TrackExtBean("priceId", item.getPriceId())));
    }

    /**
     * dialog_recharge_item.xml 对应ViewHolder
     */
    public static class ViewHolder extends BaseViewHolder {

        /**
         * Holds the row's inflated views. It is set once in the constructor and read by
         * convertItem.
         */
        DialogRechargeItemBinding binding;

        public ViewHolder(DialogRechargeItemBinding viewBinding) {
            super(viewBinding.getRoot());

            binding = viewBinding;
        }
    }
}
