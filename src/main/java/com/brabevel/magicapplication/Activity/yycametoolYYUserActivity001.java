/*
 * Read-only status screen: on every resume it rebuilds one text block from values read through
 * YYPaySDK and PhoneUtil, so changes made on other screens show when this page returns.
 */
package com.brabevel.magicapplication.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.wxapi.PhoneUtil;
import com.brabevel.magicapplication.wxapi.YYPaySDK;

/**
 * Debug page: shows the user state saved on this device (read only).
 */
public class yycametoolYYUserActivity001 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yy_user);
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application context is enough here, since these reads need no activity.
        Context context = getApplicationContext();
        String sessionID = YYPaySDK.getSessionID(context);
        // A null or empty session ID counts as logged out, and the session line then shows the "无"
        // placeholder instead of the ID.
        boolean login = !TextUtils.isEmpty(sessionID);
        String info = "用户ID：" + PhoneUtil.getIMEI(context) + "\n"
                + "登录状态：" + (login ? "已登录" : "未登录") + "\n"
                + "会话ID：" + (login ? sessionID : "无") + "\n"
                + "微信登录：" + (YYPaySDK.getLoginByWx(context) ? "是" : "否") + "\n"
                + "微信昵称：" + YYPaySDK.getWxNickName(context) + "\n"
                + "会员：" + (YYPaySDK.getVip(context) ? "是" : "否") + "\n"
                + "到期时间：" + YYPaySDK.getOffTime(context);
        ((TextView) findViewById(R.id.id_user_info)).setText(info);
    }
}
