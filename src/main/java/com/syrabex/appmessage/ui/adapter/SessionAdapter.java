package com.syrabex.appmessage.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageItemHomeBinding;
import com.syrabex.libbase.base.adapter.BaseMultiAdapter;
import com.syrabex.libbase.utils.StringUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.constant.SystemAccountChecker;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.utils.AppInitializer;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Session rows. Every view type shares one item layout.
 */
public class SessionAdapter extends BaseMultiAdapter<SessionMessage, BaseViewHolder> {

    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_INVITE = 3;
    /**
     * Rows whose other id is in this list get the official badge instead of the attribute view.
     * setOtherIds replaces the whole list.
     */
    private List<Long> otherIds = new ArrayList<>();

    public void setOtherIds(List<Long> otherIds) {
        this.otherIds = otherIds;
    }

    public SessionAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        MessageItemHomeBinding binding = MessageItemHomeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Null items map to TYPE_INVITE, so convert returns before it touches them.
     */
    @Override
    protected int getItemType(int position) {
        SessionMessage item = getItem(position);
        if (item == null || "inviteMessage".equals(item.getAction())) {
            return TYPE_INVITE;
        } else if ("singleMessage".equals(item.getAction())) {
            return TYPE_SINGLE;
        } else if ("groupMessage".equals(item.getAction())) {
            return TYPE_GROUP;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, SessionMessage item) {
        // Invite rows are left exactly as the layout inflates them.
        int viewType = helper.getItemViewType();
        if (viewType == TYPE_INVITE) {
            return;
        }

        ViewHolder holder = (ViewHolder) helper;
        MessageItemHomeBinding binding = holder.binding;



        // Title priority is the stranger aggregate first, then the official session, then the
        // nickname. The official title falls back to customer_only when no session name is
        // configured.
        if (item.isShowStrangerSession()) {
            binding.tvTitle.setText(StringUtil.getString(R.string.message_stranger_message));
        } else if (item.isOfficialSession()) {
            binding.tvTitle.setText(TextUtils.isEmpty(AppInitializer.officialSessionName) ? context.getString(R.string.customer_only) : AppInitializer.officialSessionName);
        } else {
            binding.tvTitle.setText(item.getNickname());
        }
        // Official sessions pass a null frame, so a recycled holder does not keep another user's
        // frame.
        binding.imgAvatar.setFrameData(item.isOfficialSession() ? null : item.getAvatarFrame());

        if (item.isShowStrangerSession()) {
            binding.imgAvatar.loadCircleImage(R.drawable.message_icon_stranger);
        } else if (item.isOfficialSession()) {
            binding.imgAvatar.loadCircleImage(SystemAccountChecker.getOfficialAvatarUrl());
        } else {
            binding.imgAvatar.loadCircleImage(item.getHeadUrl());
        }

        // Stranger and official rows cannot be swiped open, so they expose no delete menu.
        if (item.isShowStrangerSession() || item.isOfficialSession()) {
            binding.swipeMenuLayout.setSwipeEnable(false);
        } else if (item.isOfficialSession() && !TextUtils.isEmpty(AppInitializer.officialSessionAvatar)) {
            binding.imgAvatar.loadCircleImage(AppInitializer.officialSessionAvatar);
        } else {
            binding.swipeMenuLayout.setSwipeEnable(true);
        }

        if (item.isOfficialSession() || otherIds.contains(item.getOtherId())) {
            binding.imgOfficial.setVisibility(View.VISIBLE);
            binding.attrView.setVisibility(View.GONE);
        } else {
            binding.imgOfficial.setVisibility(View.GONE);
            binding.attrView.setVisibility(View.VISIBLE);
        }
        // The attribute value is set even while the view is hidden. Sex 1 shows charms and every
        // other value shows riches.
        if (item.getSex() == 1) {
            binding.attrView.setView(2, AppPriceHelper.getInstance().formatCharms(item.getSenderCharms()));
        } else {
            binding.attrView.setView(3, AppPriceHelper.getInstance().formatRichs(item.getSenderRichs()));
        }
        binding.imTopUser.setVisibility(TextUtils.isEmpty(item.getTopUserLabel()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadImage(binding.imTopUser, item.getTopUserLabel());


        // Both unread indicators are hidden first and at most one is shown again. The stranger
        // aggregate with 20 or more unread shows only the dot, never a number.
        int count = item.getNewCount();
        String countStr = formatCount(count);
        binding.vUnread.setVisibility(View.GONE);
        binding.tvCount.setVisibility(View.GONE);
        if (count > 0) {
            if (MessageFlags.hasFlag(32L, item.getType())) {
                binding.tvCount.setVisibility(View.GONE);
                binding.tvContent.setText(MessageFlags.buildContentText(item, context));
            } else {
                binding.tvContent.setText(MessageFlags.buildContentText(item, context));
            }
            if (item.isShowStrangerSession() && count >= 20) {
                binding.vUnread.setVisibility(View.VISIBLE);
            } else {
                binding.tvCount.setVisibility(View.VISIBLE);
                binding.tvCount.setText(countStr);
            }
        } else {
            binding.tvCount.setVisibility(View.GONE);
            binding.tvContent.setText(MessageFlags.buildContentText(item, context));
        }
        // Runs after the content text is built, so an official session with no content falls back
        // to the contact prompt.
        if (item.isOfficialSession() && binding.tvContent.getText().length() == 0) {
            binding.tvContent.setText(context.getString(R.string.question_contact_customer));
        }
        // Type 16384 rows get red content text, the same as the stranger row.
        if (item.isShowStrangerSession() || item.getType() == 16384) {
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.red3));
        } else {
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.gray_9));
        }

        // A zero timestamp clears the time instead of formatting the epoch.
        if (item.getTimestamp() == 0) {
            binding.tvTime.setText("");
        } else {
            binding.tvTime.setText(DateUtils.periodSessionTime(new Date(item.getTimestamp()), context));
        }

        updateLiveState(binding, item);

        // Rebound on every bind to capture the current item. The position is looked up at click
        // time through indexOfItem, so it stays right if rows have moved since binding.
        binding.tvDelete.setOnClickListener(v -> onDeleteClick(item, binding, v));

        Log.d("SessionAdapter", "ext=>" + item.getExt());
        // ext holds a ChatUserMessage as JSON. When its pay charge coin is positive, the content
        // is prefixed with an icon and turned red, and this overrides the color chosen above.
        ChatUserMessage extMessage = null;
        if (!TextUtils.isEmpty(item.getExt())) {
            extMessage = GsonUtil.fromJson(item.getExt(), ChatUserMessage.class);
        }
        if (extMessage != null && extMessage.getPayChargeCoin() > 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // This single space is the placeholder the ImageSpan replaces. The span covers exactly
            // that one character, and the icon is sized 22 wide by 12 high in dimens.
            ssb.append(" ");
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.message_item_bouns);
            if (drawable != null) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.space_dimens_12);
                drawable.setBounds(0, 0, context.getResources().getDimensionPixelSize(R.dimen.space_dimens_22), size);
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                ssb.setSpan(imageSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssb.append(" " + binding.tvContent.getText());
            binding.tvContent.setText(ssb);
            binding.tvContent.setTextColor(context.getResources().getColor(R.color.red3));
            Log.d("SessionAdapter", binding.tvContent.getText().toString());
        }
        // Lets clicks on cl_content reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.cl_content);
    }

    private void onDeleteClick(SessionMessage item, MessageItemHomeBinding binding, View v) {
        getOnItemChildClickListener().onItemChildClick(this, v, indexOfItem(item));
        binding.swipeMenuLayout.quickClose();
    }

    /**
     * Caps the badge text, so 5 gives "5" and 150 gives "99+".
     */
    private String formatCount(int count) {
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

    /**
     * State 1 means live: the badge and animation show and the dot hides. Otherwise the dot is
     * hidden for official and stranger rows and for state 0, and the animation stops so recycled
     * rows do not keep it.
     */
    private void updateLiveState(MessageItemHomeBinding binding, SessionMessage item) {
        if (item.getState() == 1) {
            binding.tvLive.setVisibility(View.VISIBLE);
            binding.vLive.setVisibility(View.VISIBLE);
            binding.animLive.setVisibility(View.VISIBLE);
            binding.imgAvatar.getStateDotView().setVisibility(View.GONE);
            binding.animLive.startAnimation();
        } else {
            if (item.isOfficialSession() || item.isShowStrangerSession()) {
                binding.imgAvatar.getStateDotView().setVisibility(View.GONE);
            } else {
                binding.imgAvatar.getStateDotView().setVisibility(item.getState() == 0 ? View.GONE : View.VISIBLE);
                binding.imgAvatar.getStateDotView().setState(item.getState());
            }

            binding.tvLive.setVisibility(View.GONE);
            binding.vLive.setVisibility(View.GONE);
            binding.animLive.setVisibility(View.GONE);
            binding.animLive.stopAnimation();
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        MessageItemHomeBinding binding;

        public ViewHolder(MessageItemHomeBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }


}
