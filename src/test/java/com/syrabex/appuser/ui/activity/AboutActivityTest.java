package com.syrabex.appuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;

import com.syrabex.appuser.databinding.UserActivityAboutUsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "About": the page shows the app's version name and code, and its terms link opens the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheTerms() throws InterruptedException {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        UserActivityAboutUsBinding binding = UserActivityAboutUsBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals("v.1.0", binding.tvVersion.getText().toString());
        assertEquals("1", binding.tvBuildVersion.getText().toString());

        Spanned hint = (Spanned) binding.tvHint.getText();
        ClickableSpan[] terms = hint.getSpans(0, 16, ClickableSpan.class);
        assertEquals(1, terms.length);
        terms[0].onClick(binding.tvHint);

        // ARouter runs its interceptors on a thread of its own, then starts the page on the main thread
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertTrue(opened != null && "https://static.example/app/term.html".equals(opened.getStringExtra("url")));
    }
}
