package com.syrabex.libservice.component.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.libservice.router.RouteNavigator;

import bridge.NativeBridge;
import bridge.PageConfig;
import bridge.WebPageDelegate;
import service.BridgeRegistration;

/**
 * Shows a web page (extra "url"); a link of the app's own scheme opens its page instead. Extra "cacheMode" picks the WebView cache mode; a refresh of
 * WebCache makes the next page load skip the cache. Extra "bridge" names a class registered
 * (@BridgeRegistration) as a {@link NativeBridge}: it is attached to the page and the page reaches
 * it as the JavaScript object it names; "extraData" (JSON) and "pageType" are the page's config.
 */
@Route(path = "/service/web")
public class WebActivity extends AppCompatActivity implements WebPageDelegate {

    private WebView webView;
    private PageConfig pageConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url != null && url.startsWith(RouteNavigator.NATIVE_SCHEME + ":")) {
            // a link to a page of the app: the router opens it
            RouteNavigator.navigateByUrlDefault(url);
            finish();
            return;
        }
        webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        int cacheMode = getIntent().getIntExtra("cacheMode", WebSettings.LOAD_DEFAULT);
        settings.setCacheMode(WebCache.takeNoCache() ? WebSettings.LOAD_NO_CACHE : cacheMode);
        webView.setWebViewClient(new WebViewClient());
        pageConfig = new PageConfig(getIntent().getStringExtra("extraData"), getIntent().getStringExtra("pageType"));
        attachBridge(getIntent().getStringExtra("bridge"));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void attachBridge(String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        try {
            Class<?> type = Class.forName(className);
            BridgeRegistration registration = type.getAnnotation(BridgeRegistration.class);
            if (registration == null || registration.value() != NativeBridge.class) {
                return;
            }
            NativeBridge bridge = (NativeBridge) type.getDeclaredConstructor().newInstance();
            bridge.attach(this);
            webView.addJavascriptInterface(bridge, bridge.name());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No bridge " + className, e);
        }
    }

    @Override
    public PageConfig pageConfig() {
        return pageConfig;
    }

    @Override
    public LifecycleOwner lifecycleOwner() {
        return this;
    }

    @Override
    public void callJS(String script) {
        webView.evaluateJavascript(script, null);
    }

    @Override
    public Toolbar toolbar() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
