/*
 * Shows a guild member's head image, cropped to a circle by Glide with a placeholder while
 * loading. The whole view is dimmed for a member marked as exited.
 */
package com.syrabex.appuser.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.result.GuildUserResult;

/**
 * The round head of a guild member; greyed out once the member has left.
 */
public class GuildUserHeadView extends AppCompatImageView {

    public GuildUserHeadView(Context context) {
        this(context, null);
    }

    public GuildUserHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(GuildUserResult.GuildUserData data) {
        // Alpha is set on every bind, so a view first used for a member who left (0.4) returns to
        // full opacity when it is bound to a present member.
        setAlpha(data.isExit() ? 0.4f : 1f);
        Glide.with(this).load(data.getHeadUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.user_placeholder))
                .into(this);
    }
}
