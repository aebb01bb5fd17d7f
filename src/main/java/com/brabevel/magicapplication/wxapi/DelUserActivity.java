/*
 * A button press first checks for a stored session, then asks for confirmation in a dialog. After
 * a confirm, it sends an edit of the dev_enable field and, on success, clears local login state
 * and closes the screen. The request is only sent when the session id is non-empty and the confirm
 * button was pressed.
 */
package com.brabevel.magicapplication.wxapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.AD.OnBasicListener;
import com.brabevel.magicapplication.Activity.BaseActivity;
import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Account deletion: once confirmed, asks the server to set dev_enable to false for this device's
 * user, and on success logs out locally.
 */
public class DelUserActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private Button mIdDelSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_user);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDelSure = (Button) findViewById(R.id.id_del_sure);
        mIdTitleBar.setTitle("注销账号");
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
        mIdDelSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty session id counts as not logged in. The warning is shown and no dialog
                // opens.
                if (TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                    ToastUtil.warning("当前未登录！");
                    return;
                }
                // lock false lets the back key and outside touches close the dialog without
                // calling the listener. Both buttons are shown.
                YYPaySDK.getInstance().showSureDialog(DelUserActivity.this, false, "温馨提示", "注销后账号信息和会员权益将被清除且无法恢复，是否继续？", true, true, "取消", "确定注销", new YYPaySDK.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            delUser();
                        }
                    }
                });
            }
        });
    }

    private void delUser() {
        // The value is sent as the text "false", not as a boolean.
        HttpUtilXYPro.getInstance().editUser("dev_enable", "false", new OnBasicListener() {
            @Override
            public void result(boolean success, String message) {
                if (success) {
                    // Local state is cleared only after the server reports success. On failure the
                    // session stays, and the callback's message is shown.
                    YYPaySDK.getInstance().loginOut();
                    ToastUtil.success("账号已注销！");
                    finish();
                } else {
                    ToastUtil.err(message);
                }
            }
        });
    }
}
