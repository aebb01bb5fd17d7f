package com.brabevel.magicapplication.AD;

import android.app.Activity;
import android.content.Intent;

import com.brabevel.magicapplication.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.magicapplication.wxapi.YYPaySDK;

/**
 * 广告入口：开屏广告页（TouTiaoSplashActivity）关闭时，经 mOnADResultListener 回到调用方
 */
public class ADSDK {
    /**
     * GDT渠道包：隐藏登录、退出登录和注销，不展示广告（调用方各自判断）
     */
    public static boolean mIsGDT = false;
    /**
     * 协议页（server.html、private.html）所在的地址，页面随应用打包在assets中
     */
    public static final String HOST = "file:///android_asset";
    /**
     * 本应用在账号服务器上的标记，HttpUtilXYPro.getUserName 会把它从用户名中去掉（按正则使用，只含字母）
     */
    public static final String appFlag = "magicapp";
    /**
     * 穿山甲开屏广告位ID
     */
    public static final String T_SPLASH_ID = "887000001";
    /**
     * 当前广告的结果回调，开屏页结束时调用；只有一个广告页在前台，所以为静态
     */
    public static OnADResultListener mOnADResultListener;

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    /**
     * 展示开屏广告，广告页关闭后调用 listener（只调用一次）。VIP用户不看广告，直接回调。
     *
     * @param isVideo 是否激励视频；本应用只接入了开屏广告，两种都打开开屏页（调用方都传false）
     */
    public void showAD(Activity activity, boolean isVideo, final OnADFinishListener listener) {
        if (YYPaySDK.getVip(activity)) {
            if (listener != null) {
                listener.result(true);
            }
            return;
        }
        mOnADResultListener = new OnADResultListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                // 开屏页可能多次走到关闭逻辑：第一次之后不再回调
                if (mOnADResultListener == this) {
                    mOnADResultListener = null;
                    if (listener != null) {
                        listener.result(isSuccess);
                    }
                }
            }
        };
        activity.startActivity(new Intent(activity, TouTiaoSplashActivity.class));
    }

    /**
     * 广告页的结果
     */
    public interface OnADResultListener {
        void result(boolean isSuccess, String msg);
    }

    /**
     * 广告结束，调用方继续后面的流程
     */
    public interface OnADFinishListener {
        void result(boolean isFinish);
    }
}
