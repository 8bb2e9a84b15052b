package com.syrabex.libservice.helper.atUser;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ViewTiktokControllerBinding;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.UserCommonBean;

import java.util.List;

/**
 * Builds the text of a short video's title with its mentioned users ("@nickname") as links to
 * their home pages.
 */
public class AtUserHelper {

    private static final String ELLIPSIS = "...";

    private final Context mContext;

    public AtUserHelper(Context context) {
        mContext = context;
    }

    /**
     * Each "@nickname" of a user in atUsers becomes a link to that user's home. When the text is
     * the folded form (expanded false) and ends with "...", the "..." becomes a link that unfolds
     * the full title, as the unfold button of the overlay does.
     */
    public CharSequence buildAtUserText(List<UserCommonBean> atUsers, String text, boolean expanded,
                                        ViewTiktokControllerBinding binding) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        String content = builder.toString();
        // The helper may be made before its owner has a context (an adapter's field): the views'
        // context serves then.
        Context context = mContext != null || binding == null ? mContext : binding.getRoot().getContext();
        int linkColor = ContextCompat.getColor(context, R.color.video_progress);
        if (atUsers != null) {
            for (UserCommonBean user : atUsers) {
                if (user == null || user.getNickname() == null || user.getNickname().isEmpty()) {
                    continue;
                }
                String mention = "@" + user.getNickname();
                long userId = user.getUserId();
                int start = content.indexOf(mention);
                while (start >= 0) {
                    builder.setSpan(new LinkSpan(linkColor) {
                        @Override
                        public void onClick(@NonNull View widget) {
                            RouteNavigator.navigateToUserHome(userId);
                        }
                    }, start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = content.indexOf(mention, start + mention.length());
                }
            }
        }
        if (!expanded && binding != null && content.endsWith(ELLIPSIS)) {
            builder.setSpan(new LinkSpan(linkColor) {
                @Override
                public void onClick(@NonNull View widget) {
                    binding.imgUnfold.performClick();
                }
            }, content.length() - ELLIPSIS.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * A link drawn in the link colour, not underlined.
     */
    private abstract static class LinkSpan extends ClickableSpan {

        private final int color;

        LinkSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
