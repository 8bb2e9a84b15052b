package com.syrabex.libservice.component.web;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

/**
 * A web game over the current page. Its address is the url, or the link with its signed
 * parameters; in game mode the game id goes along as "gameId".
 */
public class WebGameDialog extends Dialog {

    private String url;
    private boolean gameMode;
    private int gameId;
    private boolean halfScreen;
    private WebView webView;

    public WebGameDialog(@NonNull Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The game link with its signed parameters, as the address to open.
     */
    public void setEncryptedParams(String linkWithParams) {
        this.url = linkWithParams;
    }

    public void setGameMode(boolean gameMode) {
        this.gameMode = gameMode;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * The game takes the lower half of the screen, leaving the room above it in sight.
     */
    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(url)) {
            String address = url;
            if (gameMode) {
                address = address + (address.contains("?") ? "&" : "?") + "gameId=" + gameId;
            }
            webView.loadUrl(address);
        }
        Window window = getWindow();
        if (halfScreen && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    getContext().getResources().getDisplayMetrics().heightPixels / 2);
        }
    }

    @Override
    public void dismiss() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.dismiss();
    }
}
