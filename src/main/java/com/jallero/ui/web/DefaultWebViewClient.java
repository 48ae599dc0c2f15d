package com.jallero.ui.web;

import android.webkit.WebViewClient;

/**
 * Plain client so that pages and followed links load inside the WebView.
 */
public final class DefaultWebViewClient extends WebViewClient {
    /**
     * Package-private constructor, so instances are created from this package.
     */
    DefaultWebViewClient() {
    }
}
