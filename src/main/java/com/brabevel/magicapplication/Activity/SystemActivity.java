/*
 * Shows a settings screen whose rows clear cached data, open the privacy and service documents in
 * a web view, check for an upgrade, share a link to the app and exit. onCreate sets the layout,
 * binds the views and then wires each row's click in initView. onResume recomputes the cache size
 * shown on the clear row, so the figure is current whenever the screen comes back to the front.
 * Clearing goes through a confirmation dialog whose confirm callback wipes the cache and then
 * calls the same refresh.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.bugly.beta.Beta;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.MyDataCleanManager;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class SystemActivity extends BaseActivity {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_clear)
    MyNameDetailView mIdClear;
    @Bind(R.id.id_privata)
    MyNameDetailView mIdPrivata;
    @Bind(R.id.id_server)
    MyNameDetailView mIdServer;
    @Bind(R.id.id_version)
    MyNameDetailView mIdVersion;
    @Bind(R.id.id_share)
    MyNameDetailView mIdShare;
    @Bind(R.id.id_exit)
    MyNameDetailView mIdExit;
    /**
     * Shared by both document rows; each click replaces it with a fresh intent before starting the
     * web view activity.
     */
    private Intent mIntent;
    private static final String TAG = "SystemActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        // Must follow setContentView, because binding looks up views in the layout just set;
        // initView then relies on every bound field being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getAppVersionName returns null when the package lookup throws, and that null is passed
        // here as is.
        mIdVersion.setDetail(getAppVersionName(this));
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        mIdClear.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                showDialog();

            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdPrivata.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Both document rows open ByWebViewActivity with a "title" and a "url" extra; the
                // url points at an HTML file bundled in the app's assets.
                mIntent = new Intent(SystemActivity.this, ByWebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", "file:///android_asset/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(SystemActivity.this, ByWebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", "file:///android_asset/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdVersion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Only triggers the upgrade check; this activity receives no result from the call.
                Beta.checkUpgrade();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                shareapk();

            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdExit.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Exit is delegated to the MyApp instance, and this activity does not call
                // finish() itself.
                MyApp.getInstance().exit();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });


    }

    private void shareapk() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);            // 设置分享行为
                // The shared text is a fixed web address that ends in apkName= followed by
                // getPackageName(), so the package id selects the page.
                intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());

                intent.setType("text/plain"); // 设置分享内容的类型
                startActivity(Intent.createChooser(intent, "分享到"));      //  设置分享列表的标题，并且每次都显示分享列表

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate means the size is computed on first display and
        // again after returning from any other screen.
        refreshData();
    }

    private void refreshData() {
        // Any exception from measuring the cache is printed and swallowed, which leaves the clear
        // row's previous detail text unchanged.
        try {
            String num = MyDataCleanManager.getTotalCacheSize(this.getApplicationContext());
            Log.d(TAG, "数据" + num);
            mIdClear.setDetail(num);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        String title = "温馨提示";
        String content = "是否要清除数据";
        String cancel = "取消";
        String Sure = "确定";

        // Only the confirm listener does work; the cancel listener is empty, so declining leaves
        // the cache untouched.
        YYSDK.getInstance().showSure(this, title, content, cancel, Sure, true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                MyDataCleanManager.clearAllCache(SystemActivity.this);
                Toast.makeText(SystemActivity.this, "清除数据成功", Toast.LENGTH_SHORT).show();
                // Re-reading the size right after clearing shows the post-clear figure at once
                // instead of waiting for the next onResume.
                refreshData();

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });

    }


    /**
     * Reads versionName from PackageManager for the context's own package with flags 0. Any
     * exception, such as NameNotFoundException, is logged and null is returned.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
