package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages a video post opens inside its WebView instead of handing them to a browser.
 */
public class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
