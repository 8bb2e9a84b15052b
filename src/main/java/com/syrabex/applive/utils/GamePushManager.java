/*
 * Shows game pushes one at a time. show appends to a first-in, first-out queue and starts showNext
 * when nothing is on screen; showNext replaces the container's contents with a single-line text
 * view and posts itself again after five seconds, and an empty queue ends the run with onHide. A
 * tap passes the push shown to onClick, and destroying the fragment's view clears the queue and
 * the pending post.
 */
package com.syrabex.applive.utils;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.manager.database.entity.Contents;
import com.syrabex.libservice.manager.database.entity.GamePushBean;

import java.util.ArrayDeque;
import java.util.Deque;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The room's game-win marquee: pushes queue up and show one at a time in the banner container
 * (the winner and the text in the user's language) for a few seconds each; a tap hands the push to
 * onClick, and onHide runs when the queue has run out. It stops with the fragment's view.
 */
public class GamePushManager {

    private static final long SHOW_MILLIS = 5000L;

    private final ViewGroup container;
    private final Function0<Unit> onHide;
    private final Function1<GamePushBean, Unit> onClick;
    private final Deque<GamePushBean> queue = new ArrayDeque<>();
    /**
     * Main-looper handler, so the delayed runs of showNext happen on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks in onDestroy can find the pending post.
     */
    private final Runnable nextRunnable = this::showNext;
    /**
     * True from the first push shown until showNext finds the queue empty; it keeps show from
     * cutting a push short.
     */
    private boolean showing;

    public GamePushManager(@NonNull Fragment fragment, @NonNull ViewGroup container,
                           @NonNull Function0<Unit> onHide, @NonNull Function1<GamePushBean, Unit> onClick) {
        this.container = container;
        this.onHide = onHide;
        this.onClick = onClick;
        // Observes the view lifecycle, so the fragment must already have a view when this is
        // constructed; getViewLifecycleOwner throws otherwise.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                handler.removeCallbacks(nextRunnable);
                queue.clear();
                showing = false;
            }
        });
    }

    public void addGamePush(GamePushBean bean) {
        show(bean);
    }

    /**
     * Queues the push; it shows at once when nothing else is showing.
     */
    public void show(GamePushBean bean) {
        if (bean == null) {
            return;
        }
        queue.addLast(bean);
        // While a push is showing, new ones wait their turn: with three queued at once, the last
        // appears after ten seconds.
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        GamePushBean bean = queue.pollFirst();
        container.removeAllViews();
        // An empty queue clears the banner, resets showing and calls onHide once per run.
        if (bean == null) {
            showing = false;
            onHide.invoke();
            return;
        }
        showing = true;
        TextView textView = new TextView(container.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        textView.setText((bean.getUser() == null ? "" : bean.getUser()) + " " + contentOf(bean.getContents()));
        textView.setOnClickListener(v -> onClick.invoke(bean));
        container.addView(textView);
        handler.postDelayed(nextRunnable, SHOW_MILLIS);
    }

    private static String contentOf(Contents contents) {
        if (contents == null) {
            return "";
        }
        String text;
        // Unknown language codes fall back to English, and a missing translation gives an empty
        // string.
        switch (LanguageUtil.getCurrentLanguage()) {
            case "zh_tw":
                text = contents.getZh_tw();
                break;
            case "ru":
                text = contents.getRu();
                break;
            case "pt":
                text = contents.getPt();
                break;
            case "ms":
                text = contents.getMs();
                break;
            case "ja":
                text = contents.getJa();
                break;
            case "es":
                text = contents.getEs();
                break;
            case "ar":
                text = contents.getAr();
                break;
            default:
                text = contents.getEn();
                break;
        }
        return text == null ? "" : text;
    }
}
