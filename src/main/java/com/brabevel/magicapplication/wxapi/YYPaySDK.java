/*
 * Keeps login, membership and WeChat profile state in one private SharedPreferences file through
 * static getters and setters. It also builds random strings and prefixed time-based ids. As a
 * singleton it holds a lazily created WeChat API object and shows confirmation dialogs. The
 * getters fall back to an empty string or false when a key is absent. checkLogin and loginOut
 * share the session_id key, so clearing it makes the next checkLogin open LoginActivity.
 */
package com.brabevel.magicapplication.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.Util.TimeUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Login and membership state: the session id, VIP, expiry time and WeChat details are kept in
 * SharedPreferences. VIP is set only from the server's query result (logout clears it).
 */
public class YYPaySDK {
    private static final String SP_NAME = "yy_pay";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Alphabet of 62 letters and digits for getRandomString. SecureRandom picks each character
     * independently.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final YYPaySDK ourInstance = new YYPaySDK();
    private IWXAPI mApi;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getSessionID(Context context) {
        return sp(context).getString("session_id", "");
    }

    public static void setSessionID(Context context, String id) {
        sp(context).edit().putString("session_id", id).apply();
    }

    public static void setUserHasRegist(Context context, boolean regist) {
        sp(context).edit().putBoolean("has_regist", regist).apply();
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("is_vip", false);
    }

    public static void setVip(Context context, boolean vip) {
        sp(context).edit().putBoolean("is_vip", vip).apply();
    }

    /**
     * Membership expiry time; an empty string when there is none.
     */
    public static String getOffTime(Context context) {
        return sp(context).getString("off_time", "");
    }

    public static void setOffTime(Context context, String offTime) {
        // A null offTime is stored as an empty string, which matches the getter's default.
        sp(context).edit().putString("off_time", offTime == null ? "" : offTime).apply();
    }

    public static boolean getLoginByWx(Context context) {
        return sp(context).getBoolean("login_by_wx", false);
    }

    public static String getWxID(Context context) {
        return sp(context).getString("wx_id", "");
    }

    public static String getWxNickName(Context context) {
        return sp(context).getString("wx_nick_name", "");
    }

    public static String getWxImg(Context context) {
        return sp(context).getString("wx_img", "");
    }

    /**
     * Example: length 8 draws 8 characters, each one of 62. A length of 0 gives an empty string,
     * and a negative length throws from the StringBuilder constructor.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getCurrentTime() {
        return TimeUtils.getCurrentTime();
    }

    private static String createID(String prefix) {
        // The id is the prefix, then 17 digits of local date and time down to milliseconds, then 8
        // random characters. Ids made in the same millisecond still differ by the random part.
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + getRandomString(8);
    }

    public static String createSessionID() {
        return createID("S");
    }

    public static String createWxPayID() {
        return createID("WX");
    }

    public static String createZfbPayID() {
        return createID("ZFB");
    }

    /**
     * When not logged in, opens the login page and returns true; when logged in, returns false.
     */
    public boolean checkLogin(Context context) {
        if (getSessionID(context).isEmpty()) {
            Intent intent = new Intent(context, LoginActivity.class);
            // A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
            // needed to start the login screen from it.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // true tells the caller the login page was opened, so it can stop its own action.
            return true;
        }
        return false;
    }

    /**
     * Logout: clears the session, membership and WeChat details.
     */
    public void loginOut() {
        // All keys change in a single editor and are applied together. has_regist is left
        // untouched.
        sp(MyApp.getContext()).edit()
                .remove("session_id")
                .putBoolean("is_vip", false)
                .remove("off_time")
                .putBoolean("login_by_wx", false)
                .remove("wx_id")
                .remove("wx_nick_name")
                .remove("wx_img")
                .apply();
    }

    public IWXAPI getApi() {
        // Created on first use with the application context and registered with the app id. Later
        // calls return the same object.
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(MyApp.getContext(), WX_APP_ID, false);
            mApi.registerApp(WX_APP_ID);
        }
        return mApi;
    }

    /**
     * 确认对话框
     *
     * @param lock when true, the dialog can only be closed with its buttons
     */
    public void showSureDialog(Context context, boolean lock, String title, String msg, boolean showCancel, boolean showSure, String cancelText, String sureText, OnResultClickListener listener) {
        // Only an Activity can be checked for finishing. Other contexts go straight to building
        // the dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(!lock);
        // When lock is true, at least one of showCancel or showSure must be true, since only the
        // buttons can then close the dialog.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.result(false);
                    }
                }
            });
        }
        if (showSure) {
            builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.result(true);
                    }
                }
            });
        }
        // Builder.show creates and shows the dialog in one step.
        builder.show();
    }

    /**
     * Same shape as LayoutDialogUtil.OnResultClickListener but a separate type, so the two cannot
     * be swapped.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
