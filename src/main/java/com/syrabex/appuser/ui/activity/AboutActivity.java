/*
 * Fills the about screen with the launcher icon drawn with rounded corners, the installed version
 * name and code, and a policy line whose two phrases each open the shared web page route with
 * their own url and title. initView sets the version views and then hands off to setupPolicyText,
 * which builds the styled, tappable text.
 */
package com.syrabex.appuser.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityAboutUsBinding;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * <p>
 * Describe 关于
 */
@Route(path = "/user/about")
public class AboutActivity extends BaseActivity<UserActivityAboutUsBinding> {

    @Override
    protected void initView() {
        ImageLoader.loadRoundedImage(binding.userIvIcon, R.mipmap.ic_launcher, 12);
        // The version name gets a "v." prefix, so 1.4.0 shows as v.1.4.0; the version code is
        // shown as a plain number.
        binding.tvVersion.setText(String.format("v.%s", AppUtils.getAppVersionName()));
        binding.tvBuildVersion.setText(String.valueOf(AppUtils.getAppVersionCode()));

        setupPolicyText();
    }

    private void setupPolicyText() {
        // Span offsets are tied to this exact text: 0 to 16 is "Terms of Service", 16 to 19 is the
        // " & " separator left unstyled, and 19 to 33 is "Privacy Policy". Editing the text means
        // recounting them.
        SpannableString message = new SpannableString("Terms of Service & Privacy Policy");
        message.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBB3D")), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBB3D")), 19, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click span covers the same range as the colour span, so the tinted words are the
        // tappable ones.
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "https://static.example/app/term.html")
                        .withInt("type", 0)
                        .withString("title", "Terms of Service")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline that ClickableSpan draws by default, after the parent has
                // applied its link styling.
                ds.setUnderlineText(false);
            }
        }, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "https://static.example/app/privicys.html")
                        .withInt("type", 0)
                        .withString("title", "Privacy Policy")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 19, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans; the
        // transparent highlight hides the pressed-link background.
        binding.tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvHint.setHighlightColor(Color.TRANSPARENT);
        binding.tvHint.setText(message);
    }
}
