/*
 * Shows a web page from the "url" extra in a WebView that is built in code and added to the
 * container layout. onCreate sets up the title bar and an icon that opens the current page
 * externally, configures settings, cookies and clients, and then loads the URL. The chrome client
 * drives the progress bar and copies page titles into the title bar. onDestroy destroys the
 * WebView and clears the field, and findView caches view lookups by id.
 */
package com.jallero.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.IntentUtils;
import com.jallero.util.ViewKt;
import com.jallero.widget.TitleBar;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class WebActivity extends BaseActivity {
    /**
     * Intent factory whose newIntent stores the URL under the key that onCreate reads.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Exists from onCreate until onDestroy sets it to null, and every reader checks for null.
     */
    private WebView webView;
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments must be non-null, and the result is an explicit intent for this activity.
         */
        public final Intent newIntent(Context context, String url) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(url, "url");
            return IntentUtils.createIntent(context, WebActivity.class, new Pair[]{TuplesKt.to("url", url)});
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        setupTitleBar(titleBar);
        // Function0 adapter for the end icon, whose invoke opens the page externally.
        final class OpenInBrowserAction extends Lambda implements Function0 {
            OpenInBrowserAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                openInBrowser();
                return Unit.INSTANCE;
            }

            /**
             * Uses the URL the WebView shows now, which can differ from the extra after link
             * navigation, and does nothing when there is no view or no URL. The VIEW intent lets
             * the system pick an app for the URI.
             */
            public final void openInBrowser() {
                WebView view = WebActivity.this.webView;
                if (view != null) {
                    String url = view.getUrl();
                    if (url != null) {
                        Uri uri = Uri.parse(url);
                        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(this)");
                        if (uri != null) {
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            WebActivity.this.startActivity(intent);
                        }
                    }
                }
            }
        }
        ((TitleBar) findView(R.id.titleBar)).addEndIcon(R.drawable.ic_explore, new OpenInBrowserAction());
        // Destroys any WebView already held before a new one replaces it.
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.destroy();
        }
        // The WebView is built with this activity as its context and added to webContainerLayout
        // with default layout parameters.
        this.webView = new WebView(this);
        ((FrameLayout) findView(R.id.webContainerLayout)).addView(this.webView);
        WebView webView3 = this.webView;
        WebSettings settings = webView3 != null ? webView3.getSettings() : null;
        if (settings != null) {
            // JavaScript and DOM storage are turned on, while pages loaded from file URLs may not
            // read other files or other origins.
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }
        if (settings != null) {
            settings.setAllowFileAccessFromFileURLs(false);
        }
        if (settings != null) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // The mixed content mode and third-party cookie settings need API 21, so older devices
        // keep the defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (settings != null) {
                // Secure pages may not load insecure resources.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        WebView webView4 = this.webView;
        if (webView4 != null) {
            webView4.setWebViewClient(new DefaultWebViewClient());
        }
        WebView webView5 = this.webView;
        if (webView5 != null) {
            webView5.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    ProgressBar progressBar = (ProgressBar) WebActivity.this.findView(R.id.progressBar);
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                    }
                    ProgressBar visibleProgressBar = (ProgressBar) WebActivity.this.findView(R.id.progressBar);
                    if (visibleProgressBar != null) {
                        ViewKt.setVisibleOrGone(visibleProgressBar, newProgress != 100);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    ((TitleBar) WebActivity.this.findView(R.id.titleBar)).setTitle(title);
                }
            });
        }
        // The page loads only after the clients are set, so the progress and title callbacks from
        // the first load are seen.
        String stringExtra = getIntent().getStringExtra("url");
        WebView webView6 = this.webView;
        if (webView6 != null) {
            webView6.loadUrl(stringExtra);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy, and setting the field to null makes a later
        // openInBrowser call do nothing.
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.destroy();
        }
        this.webView = (WebView) null;
        super.onDestroy();
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
