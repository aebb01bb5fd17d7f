/*
 * Screen that fills a title bar and two text views in onCreate from the app name resource and the
 * package version. The title bar's back item closes the screen, and its other items do nothing.
 */
package com.brabevel.magicapplication.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * About us: shows the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private TextView mIdAboutName;
    private TextView mIdAboutVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The casts assume the layout holds these ids with these view types. A mismatch fails when
        // the screen starts.
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdAboutName = (TextView) findViewById(R.id.id_about_name);
        mIdAboutVersion = (TextView) findViewById(R.id.id_about_version);
        mIdTitleBar.setTitle("关于我们");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        mIdAboutName.setText(getString(R.string.app_name));
        // PhoneUtil.getVersion gives an empty string when the package info cannot be read, so the
        // label then ends without a version.
        mIdAboutVersion.setText("当前版本" + PhoneUtil.getVersion());
    }
}
