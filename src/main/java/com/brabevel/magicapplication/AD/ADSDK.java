/*
 * Shows the splash ad before a caller goes on, or skips it for VIP users. showAD stores a one-shot
 * wrapper in the static mOnADResultListener and then starts TouTiaoSplashActivity. That screen
 * later calls the wrapper, which clears itself and passes the outcome to the caller's
 * OnADFinishListener. The other static fields are app-wide settings that other screens read
 * directly.
 */
package com.brabevel.magicapplication.AD;

import android.app.Activity;
import android.content.Intent;

import com.brabevel.magicapplication.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.magicapplication.wxapi.YYPaySDK;

/**
 * Ad entry point: when the splash ad screen (TouTiaoSplashActivity) closes, the result goes back to
 * the caller through mOnADResultListener.
 */
public class ADSDK {
    /**
     * GDT channel build: login, logout and account deletion are hidden and no ads are shown (each
     * caller checks this flag itself).
     */
    public static boolean mIsGDT = false;
    /**
     * Address of the agreement pages (server.html, private.html); the pages ship with the app in
     * assets.
     */
    public static final String HOST = "file:///android_asset";
    /**
     * This app's marker on the account server. HttpUtilXYPro.getUserName removes it from user names
     * (it is used as a regex, so it holds letters only).
     */
    public static final String appFlag = "magicapp";
    /**
     * Pangle splash ad slot ID.
     */
    public static final String T_SPLASH_ID = "887000001";
    /**
     * Result callback of the current ad, called when the splash screen ends. Only one ad screen is
     * in the foreground at a time, so it is static.
     */
    public static OnADResultListener mOnADResultListener;

    /**
     * Singleton created once at class load; the private constructor keeps others from making a
     * second one, while the ad callback itself lives in a static field.
     */
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    /**
     * Shows the splash ad and calls listener after the ad screen closes (only once). VIP users see
     * no ad, and listener is called right away.
     *
     * @param isVideo whether it is a rewarded video; this app only has splash ads, so both values
     *                open the splash screen (all callers pass false)
     */
    public void showAD(Activity activity, boolean isVideo, final OnADFinishListener listener) {
        // The VIP check runs first, so mOnADResultListener is left untouched and no screen starts;
        // the caller gets true as though the ad had finished.
        if (YYPaySDK.getVip(activity)) {
            if (listener != null) {
                listener.result(true);
            }
            return;
        }
        // Replacing the field makes an older pending wrapper stale: if wrapper A is stored and
        // showAD runs again with wrapper B, a late A.result finds the field holding B and does
        // nothing.
        mOnADResultListener = new OnADResultListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                // The splash screen may reach its closing code more than once: only the first time
                // calls back.
                if (mOnADResultListener == this) {
                    // Cleared before calling back, so a listener that starts another ad inside
                    // result() stores its new wrapper without having it wiped right after.
                    mOnADResultListener = null;
                    if (listener != null) {
                        listener.result(isSuccess);
                    }
                }
            }
        };
        // The wrapper has to be stored before this start, so that the splash screen finds it when
        // it closes.
        activity.startActivity(new Intent(activity, TouTiaoSplashActivity.class));
    }

    /**
     * 广告页的结果
     */
    public interface OnADResultListener {
        /**
         * msg is dropped by the wrapper in showAD, which forwards only isSuccess.
         */
        void result(boolean isSuccess, String msg);
    }

    /**
     * The ad is over, and the caller goes on with the rest of its flow.
     */
    public interface OnADFinishListener {
        /**
         * isFinish carries the splash result, or true when a VIP user skipped the ad.
         */
        void result(boolean isFinish);
    }
}
