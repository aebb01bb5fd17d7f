// Stand-in for the web view library's YYWebView (com.brabevel.yywebviewlibrary): a WebView that loads a page and reports to its listener.
package com.brabevel.yywebviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class YYWebView extends WebView {

    public YYWebView(Context context) {
        super(context);
    }

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads url; http(s) links stay in the view, other schemes go to the listener and, if it does not take them, to the phone. */
    public void init(final Activity activity, String url, final OnWebListener listener) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                if (!listener.onUrlSchemeBack(link)) {
                    openUrlByPhone(link);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                listener.onPageStarted(view, link, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                listener.onPageFinished(view, link);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleBack(title);
            }
        });
        if (url != null) {
            loadUrl(url);
        }
    }

    public void fresh() {
        reload();
    }

    /** Opens url in another app (the browser for web pages). */
    public void openUrlByPhone(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "没有可打开该链接的应用", Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnWebListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onTitleBack(String title);

        boolean onUrlSchemeBack(String url);
    }
}
