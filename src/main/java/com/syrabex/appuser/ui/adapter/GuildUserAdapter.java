/*
 * Lists guild users from GuildUserResult items. Each row shows the user number, nickname, online
 * state, bonus and points, and a formatted timestamp. Colors are chosen per bind: online or
 * offline picks the state color, and isConditions() picks a highlight color shared by bonus and
 * points. The holder looks up its six text views once, and convertItem fills them on every bind.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.libbase.base.adapter.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GuildUserAdapter extends BaseAdapter<GuildUserResult, GuildUserAdapter.UserViewHolder> {

    public GuildUserAdapter(@NonNull Context context) {
        super(context,R.layout.user_item_guild);
    }

    @Override
    protected void convertItem(UserViewHolder holder, GuildUserResult bean) {
        holder.idText.setText(bean.getUserNumber());

        holder.nameText.setText(bean.getNickname());
        // The name color is set on every bind, so a recycled row never keeps a color from earlier
        // styling.
        holder.nameText.setTextColor(Color.parseColor("#666666"));

        // Text and color are set in both branches, so a reused row never shows one user's state
        // with another user's color.
        if (bean.isOnline()){
            holder.stateText.setText("online");
            holder.stateText.setTextColor(ContextCompat.getColor(context,R.color.gray_3));
        }else {
            holder.stateText.setText("offline");
            holder.stateText.setTextColor(ContextCompat.getColor(context,R.color.gray_9));
        }

        holder.bonusText.setText(String.valueOf(bean.getBonus()));
        // The same isConditions() test colors both bonus and points, so the two always share a
        // color: the highlight when it is true, grey otherwise.
        holder.bonusText.setTextColor(bean.isConditions() ? Color.parseColor("#FFBE58") :Color.parseColor("#666666"));

        holder.pointsText.setText(String.valueOf(bean.getPoint()));
        holder.pointsText.setTextColor(bean.isConditions() ? Color.parseColor("#FFBE58"):Color.parseColor("#666666"));

        // Formats getTime() as epoch milliseconds into a two-digit year, month, day and 24-hour
        // time in the device locale. A new formatter is created on each bind, so rows share no
        // formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault());
        Date date = new Date();
        date.setTime(bean.getTime());
        String time = sdf.format(date);
        holder.timeText.setText(time);

    }

    /**
     * Each TextView is found once when the holder is created and then reused across binds.
     */
    class UserViewHolder extends BaseViewHolder {
        TextView idText;
        TextView nameText;
        TextView stateText;
        TextView timeText;
        TextView bonusText;
        TextView pointsText;


        public UserViewHolder(View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.tv_id);
            nameText = itemView.findViewById(R.id.tv_name);
            stateText = itemView.findViewById(R.id.tv_state);
            timeText = itemView.findViewById(R.id.tv_time);
            bonusText = itemView.findViewById(R.id.tv_bonus);
            pointsText = itemView.findViewById(R.id.tv_points);
        }
    }
}
