/*
 * Renders system chat messages in a load-more list. Each row is a shared parent layout holding a
 * time label and a content container, and a body chosen by message type is added into it: types 13
 * and 14 get an image-and-title body and every other type gets a text body. getDataViewType uses
 * the message's own type, and bindItem first applies the time divider, then fills the body by
 * casting the message to the class that matches its view type. The footer row and load-more state
 * come from LoadMoreAdapter.
 */
package com.syrabex.appmessage.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageItemSystemImageBinding;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatShareMessage;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.TextLinkHelper;

import chatutil.TimeDividerHelper;

public class SystemMessageAdapter extends LoadMoreAdapter<ChatUserMessage> {

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseMessageViewHolder holder;
        // Every holder starts from the same parent layout, so timeText and messageContainer are
        // always present.
        View baseView = getItemView(R.layout.message_item_parent, parent);
        LinearLayout viewGroup = baseView.findViewById(R.id.flContent);
        switch (viewType) {
            case 13:
            case 14: {
                // Inflated without attaching, then added once by hand to the flContent container.
                viewGroup.addView(MessageItemSystemImageBinding.inflate(LayoutInflater.from(context), viewGroup, false).getRoot());
                holder = new ImageViewHolder(baseView);
                break;
            }
            case 1:
            case 2:
            // Cases 1 and 2 share the default, so any type other than 13 or 14, such as 5, gets a
            // text holder. bindItem fills only types 1, 2, 13 and 14, so such a row shows just its
            // time label.
            default: {
                viewGroup.addView(getItemView(R.layout.message_item_system_text, viewGroup));
                holder = new TextViewHolder(baseView);
                break;
            }
        }
        return holder;
    }

    @Override
    protected int getDataViewType(int position) {
        // A null item here returns 100, even though getItemType already sends null items to the
        // footer type.
        ChatUserMessage item = getItem(position);
        if (item == null) {
            return 100;
        }
        return item.getType();
    }

    @Override
    protected void bindItem(BaseViewHolder helper, ChatUserMessage item) {
        BaseMessageViewHolder holder = (BaseMessageViewHolder) helper;
        int viewType = helper.getItemViewType();
        ChatUserMessage sendMessage = item;
        // The helper is given the full data list, this row's layout position and the message
        // timestamp, and it sets the parent layout's time label.
        TimeDividerHelper.applyTimeDivider(getData(), holder.timeText, helper.getLayoutPosition(), sendMessage.getTimestamp(), context);
        switch (viewType) {
            case 1:
            case 2: {
                TextViewHolder viewHolder = (TextViewHolder) holder;
                // This cast relies on every type 1 or 2 message being a ChatTextMessage, and any
                // other class would throw ClassCastException here.
                ChatTextMessage message = (ChatTextMessage) item;
                // LinkMovementMethod makes the clickable spans produced by parseLinks respond to
                // taps.
                viewHolder.textContent.setMovementMethod(LinkMovementMethod.getInstance());
                viewHolder.textContent.setText(TextLinkHelper.parseLinks(message.getContent(), 7L));
                break;
            }
            case 13:
            case 14: {
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                ChatShareMessage message = (ChatShareMessage) item;
                String extId = message.getExtId();
                // With no extId, the title is hidden completely rather than left empty.
                if (extId != null && !extId.isEmpty()) {
                    viewHolder.titleText.setVisibility(View.VISIBLE);
                    // When linkageEvent is 2 or an ext link exists, the whole title is shown as
                    // plain opaque blue text. Otherwise links inside it are parsed and made
                    // tappable.
                    if (message.getLinkageEvent() == 2 || !TextUtils.isEmpty(message.getExtLink())) {
                        SpannableString spannableString = new SpannableString(extId);
                        // The span covers the whole string, from 0 to its length, with exclusive
                        // bounds.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000FF")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.titleText.setText(spannableString);
                    } else {
                        viewHolder.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                        viewHolder.titleText.setText(TextLinkHelper.parseLinks(extId, 7L));
                    }
                } else {
                    viewHolder.titleText.setVisibility(View.GONE);
                }
                String extPic = message.getExtPic();//图片地址
                // An empty or missing picture URL hides the image view, so the row shows only the
                // title.
                if (extPic != null && !extPic.isEmpty()) {
                    viewHolder.imageContent.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(viewHolder.imageContent, extPic);
                } else {
                    viewHolder.imageContent.setVisibility(View.GONE);
                }
                // The ext link, which may be null, is stored on the content layout as its tag so
                // it can be read back from the view later.
                viewHolder.contentLayout.setTag(message.getExtLink());
                break;
            }
        }
    }

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    /**
     * These holders are inner, non-static classes, so each one is tied to its adapter instance.
     */
    public class BaseMessageViewHolder extends BaseViewHolder {
        TextView timeText;
        LinearLayout messageContainer;

        public BaseMessageViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tvTime);
            messageContainer = (LinearLayout) view.findViewById(R.id.flContent);
        }
    }

    public class TextViewHolder extends BaseMessageViewHolder {
        TextView textContent;

        public TextViewHolder(View view) {
            super(view);
            textContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    public class ImageViewHolder extends BaseMessageViewHolder {
        ImageView imageContent;
        TextView titleText;
        ConstraintLayout contentLayout;

        public ImageViewHolder(View view) {
            super(view);
            imageContent = (ImageView) view.findViewById(R.id.img_content);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            contentLayout = (ConstraintLayout) view.findViewById(R.id.content);
        }
    }

}
