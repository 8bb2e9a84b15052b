/*
 * Lists agent users from ProxyUserBean items, showing avatar, nickname, country name and flag. The
 * WhatsApp icon appears only when the bean has a non-empty WhatsApp value. The message and
 * WhatsApp icons are registered as child-click views, so taps on them go to whatever child-click
 * listener the host sets on the adapter, not to this class. The holder finds its views once, and
 * convertItem refreshes them on each bind.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libservice.component.image.FlagRectView;
import com.syrabex.libservice.server.entity.ProxyUserBean;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * 经纪人适配器
 * 本类负责展示代理用户列表，支持显示用户头像、名称、国家等信息，并允许用户发送消息或通过 WhatsApp 联系代理。
 */
public class ProxyUserAdapter extends BaseAdapter<ProxyUserBean, ProxyUserAdapter.ProxyUserViewHolder> {

    /**
     * 构造函数，初始化适配器并设置上下文。
     *
     * @param context 上下文，用于布局的创建和管理。
     */
    public ProxyUserAdapter(@NonNull Context context) {
        // The layout is inflated by the base adapter and passed to ProxyUserViewHolder.
        super(context, R.layout.user_item_proxy_user);
    }

    @Override
    protected void convertItem(ProxyUserViewHolder holder, ProxyUserBean bean) {
        ImageLoader.loadAvatar(holder.avatarImage, bean.getHeadUrl());  // 加载用户头像
        holder.nameText.setText(bean.getNickName());  // 设置用户昵称

        // 检查用户是否填写了 WhatsApp 号码，若有则显示 WhatsApp 图标
        if (!TextUtils.isEmpty(bean.getWhatsApp())) {
            // TextUtils.isEmpty treats null and "" alike, so both leave the icon hidden.
            holder.whatsAppIcon.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because a recycled holder keeps the visibility of
            // the row it last showed.
            holder.whatsAppIcon.setVisibility(View.GONE);
        }

        // 添加点击事件监听器到消息和 WhatsApp 图标
        holder.addOnClickListener(R.id.ivWhatsApp);
        // Registration runs on every bind, even while the WhatsApp icon is GONE. A GONE view
        // receives no touches, so only a visible icon can raise a click.
        holder.addOnClickListener(R.id.ivMessage);

        holder.countryText.setText(bean.getCountry());  // 设置国家名称
        // The same country value feeds both the text label and the flag view, so the two always
        // match.
        holder.flagView.setFlag(bean.getCountry());  // 设置国旗
    }

    /**
     * ViewHolder 类，负责缓存每个代理用户项的视图组件。
     */
    static class ProxyUserViewHolder extends BaseViewHolder {
        ImageView avatarImage;  // 头像图像视图
        TextView nameText;  // 显示用户昵称的文本视图
        FlagRectView flagView;  // 用户国家国旗的视图
        TextView countryText;  // 显示国家名称的文本视图
        ImageView messageIcon;  // 用于发送消息的图标视图
        ImageView whatsAppIcon;  // WhatsApp 联系图标视图

        /**
         * ViewHolder 构造函数，初始化视图组件。
         *
         * @param itemView 代理用户项的根视图。
         */
        public ProxyUserViewHolder(View itemView) {
            // Each view is looked up once here. The ids must exist in the user_item_proxy_user
            // layout, or the fields stay null.
            super(itemView);
            avatarImage = itemView.findViewById(R.id.ivAvatar);  // 初始化头像视图
            nameText = itemView.findViewById(R.id.tvName);  // 初始化昵称视图
            flagView = itemView.findViewById(R.id.ivFlag);  // 初始化国旗视图
            countryText = itemView.findViewById(R.id.tvCountry);  // 初始化国家名称视图
            messageIcon = itemView.findViewById(R.id.ivMessage);  // 初始化消息图标
            whatsAppIcon = itemView.findViewById(R.id.ivWhatsApp);  // 初始化 WhatsApp 图标
        }
    }
}
