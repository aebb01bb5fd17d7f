/*
 * Shows a full-screen splash ad from the Bytedance open ad SDK and then closes. onCreate sets up
 * the window and the ad client, then requests one ad with a 5000 ms timeout. A load error, a
 * timeout, a skip, the end of the countdown or an unusable splash view each lead to
 * goToMainActivity. That method reports true through the shared ADSDK listener, clears the
 * container and finishes the activity. mForceGoMain is set in onStop, so coming back to this
 * activity after anything has covered it ends the splash on the next onResume.
 */
package com.brabevel.magicapplication.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.LogUtil;

/**
 * 开屏广告页
 */
public class TouTiaoSplashActivity extends Activity {
    private static final String TAG = "TouTiaoSplashActivity";
    /**
     * Passed as the last argument of loadSplashAd, in milliseconds; if no ad arrives within it,
     * onTimeout fires and the activity exits.
     */
    private static final int AD_TIME_OUT = 5000; //超时时间设置 默认5秒
    private FrameLayout mSplashContainer;
    /**
     * False until the first onStop; after that, any resume finishes the activity instead of
     * showing the ad again.
     */
    private boolean mForceGoMain; //是否强制跳到主页面
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView or Android throws, so the window
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏


        setContentView(R.layout.activity_splash_toutiao);
        mSplashContainer = findViewById(R.id.splash_container); //开屏广告
        // Created before loadSplashAd, which calls mTTAdNative straight away.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        loadSplashAd();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume; for example, if the user opens a page from the ad and then
        // returns, onStop has set the flag and the splash closes here.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }


    /*
     * 加载穿山甲开屏广告
     * */
    private void loadSplashAd() {
        //设置参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getSpashID())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int i, String s) {
                // The SDK error code i is ignored; any load error sends the user on at once.
                showToast(s);
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad returns without calling goToMainActivity, so this path does not close
                // the splash.
                if (ttSplashAd == null) return;
                View view = ttSplashAd.getSplashView();
                // The ad view is attached only when the container exists and the activity is not
                // already finishing; otherwise the user is sent on at once, though the listeners
                // below are still set.
                if (view != null && mSplashContainer != null && !TouTiaoSplashActivity.this.isFinishing()) {
                    // Clears any earlier view so the container holds just this ad.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                // Only skip and countdown end close the splash here; a click does not, and leaving
                // after a click is handled by the onStop and onResume pair.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        showToast("开屏广告跳过");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });

                // The download listener is attached only for ads whose interaction type is an app
                // download.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Keeps the "downloading" message to the first progress callback, because
                        // onDownloadActive can be called again with new byte counts.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }




    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Reports true with an empty message whichever path led here, including load errors and
        // timeouts.
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(true, "");
        }
        // mSplashContainer is set in onCreate, so this method relies on onCreate having finished.
        mSplashContainer.removeAllViews();

        finish();
    }

    private void showToast(String msg) {
        ADSDK.OnADResultListener listener = ADSDK.mOnADResultListener;
    }


    /**
     * Static, so the slot ID can be read without an instance; it logs the ad type on every call.
     */
    public static String getSpashID() {
        LogUtil.d(TAG, "AD类型———————————TT开屏");
        return ADSDK.T_SPLASH_ID;
    }
}
