/*
 * Login screen with two buttons. The device button shows a loading dialog, calls
 * HttpUtilXYPro.regist with "phone" and closes the screen on success. The other button only shows
 * a warning. The callback hides the loading dialog before either branch.
 */
package com.brabevel.magicapplication.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brabevel.magicapplication.AD.OnBasicListener;
import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Login page: device login registers this device with the server; WeChat login is not available and
 * only shows a notice.
 */
public class LoginActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private Button mIdLoginPhone;
    private Button mIdLoginWx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdLoginPhone = (Button) findViewById(R.id.id_login_phone);
        mIdLoginWx = (Button) findViewById(R.id.id_login_wx);
        mIdTitleBar.setTitle("登录");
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
        mIdLoginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginByPhone();
            }
        });
        mIdLoginWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("微信登录暂不可用，请使用本机登录！");
            }
        });
    }

    private void loginByPhone() {
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, false, "登录中……");
        HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
            @Override
            public void result(boolean success, String message) {
                // Hidden before the branch, so the dialog does not stay up after a failed login.
                LoadingDialog.hidden();
                if (success) {
                    ToastUtil.success("登录成功！");
                    // Closing returns to the screen that opened this one. YYPaySDK.checkLogin
                    // opens this screen when the session id is empty.
                    finish();
                } else {
                    // The callback's message is appended to the fixed failure text.
                    ToastUtil.err("登录失败：" + message);
                }
            }
        });
    }
}
