/*
 * Shows a web page in the library web view, taking the URL and title from the "url" and "title"
 * extras of the launching intent. Views are bound first because initTitle and getIntentData both
 * use the bound fields. onNewIntent runs getIntentData again, so an instance that is reused loads
 * the new page. The title bar's back button finishes the activity, and its menu button opens a
 * popup of page actions that act on the web view.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class ByWebViewActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_yy_webview)
    YYWebView mYyWebView;
    private String mUrl;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_webview);
        // Must follow setContentView and come before initTitle and getIntentData, which use
        // mIdTitleBar and mYyWebView.
        ButterKnife.bind(this);
        initTitle();
        getIntentData(getIntent());
    }


    /**
     * 初始化title
     */
    private void initTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
                showMenu(v);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reuses the first-launch path, so the title and the web view are set up again from the
        // new extras.
        getIntentData(intent);
    }

    private void getIntentData(Intent intent) {
        // A missing extra yields null for mUrl or mTitle; these values are passed on unchanged.
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        mIdTitleBar.setTitle(mTitle);

        // Each call initialises the web view again with the current URL; every callback of the
        // listener is left empty.
        mYyWebView.init(this, mUrl, new YYWebView.OnWebListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onTitleBack(String title) {

            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                return false;
            }
        });

    }


    private void showMenu(View v) {
        // The order of these labels fixes the index in onSelect: 0 refresh, 1 copy link, 2 back, 3
        // forward, 4 system browser.
        String[] values = new String[]{"刷新页面", "复制链接", "页面后退", "页面前进", "自带浏览器"};
        YYSDK.getInstance().showPopup(this, values, null, v, new OnSelectListener() {
            @Override
            public void onSelect(int index, String key) {

                switch (index) {
                    case 0:
                        mYyWebView.fresh();
                        break;
                    case 1:
                        // Index 1 shows the current URL in an info toast.
                        YYSDK.toast(YYSDK.YToastEnum.info, mYyWebView.getUrl());

                        break;
                    case 2:
                        mYyWebView.goBack();
                        break;
                    case 3:
                        mYyWebView.goForward();
                        break;
                    case 4:
                        // Index 4 passes the current URL to openUrlByPhone.
                        mYyWebView.openUrlByPhone(mYyWebView.getUrl());
                        break;
                }

            }
        });
    }

}
